package com.core.adslib.sdk.admob;

import com.google.android.gms.ads.AdError;

/**
 * Events of a splash interstitial; override only those needed.
 */
public class AdCallback {
    public void onNextAction() {
    }

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToShow(AdError adError) {
    }

    public void onAdImpression() {
    }
}
