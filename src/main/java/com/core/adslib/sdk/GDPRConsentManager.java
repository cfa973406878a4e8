package com.core.adslib.sdk;

import android.app.Activity;
import android.app.Application;

import com.core.adslib.sdk.nonecopy.AdsIdConstants;
import com.core.adslib.sdk.openbeta.GoogleMobileAdsConsentManager;
import com.google.android.gms.ads.MobileAds;

/**
 * Asks for ad consent where it is required and starts the ads SDK once ads may be requested.
 */
public class GDPRConsentManager {
    public void checkConsentAndShowDlg(Application application, Activity activity) {
        GoogleMobileAdsConsentManager consentManager = GoogleMobileAdsConsentManager.getInstance(application);
        consentManager.gatherConsentRechecktoShow(activity, AdsIdConstants.Admob_APP_ID, error -> {
            if (consentManager.canRequestAds()) MobileAds.initialize(application);
        });
    }
}
