package com.core.adslib.sdk;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Process-wide pacing counters of the interstitial slots and the two cached native ads.
 */
public class ConstantAds {
    public static int countPreviewPhoto = 0;
    public static int countDiscard = 0;
    public static int countSaveCamera = 0;
    public static int countEditor = 0;
    public static NativeAd unifiedNativeAd;
    public static NativeAd unifiedNativeAd2;

    /**
     * Called when the splash starts, so every every-N rhythm begins again with a shown ad.
     */
    public static void resetAllCount() {
        countPreviewPhoto = 0;
        countDiscard = 0;
        countSaveCamera = 0;
        countEditor = 0;
    }
}
