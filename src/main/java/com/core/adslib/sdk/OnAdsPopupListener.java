package com.core.adslib.sdk;

/**
 * Outcome of an interstitial request. onAdsClose is called on every path, whether the ad was
 * shown and closed, skipped or failed, so the caller continues from there.
 */
public interface OnAdsPopupListener {
    void onAdsClose();

    void onReloadPopupAds();

    void onAdOpened();
}
