package com.core.adslib.sdk;

import android.app.Application;

import com.appsflyer.adrevenue.AppsFlyerAdRevenue;

/**
 * Starts the AppsFlyer ad-revenue connector that AllAdsRevenueTracking reports to.
 */
public class AppsFlyerTracking {
    public static void initAppsFlyer(Application application) {
        AppsFlyerAdRevenue.initialize(new AppsFlyerAdRevenue.Builder(application).build());
    }
}
