package com.core.adslib.sdk;

import android.content.Context;

import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;

import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

/**
 * Reports the revenue of one AdMob impression to AppsFlyer. The adapter info is null when no
 * mediation adapter served the ad.
 */
public class AllAdsRevenueTracking {
    public static void setRevenueAdmobEvent(Context context, AdapterResponseInfo loadedAdapter, AdValue adValue, String format, String adUnitId) {
        if (adValue == null) return;
        Map<String, String> params = new HashMap<>();
        params.put("ad_type", format);
        params.put("ad_unit", adUnitId);
        params.put("ad_source", loadedAdapter != null ? loadedAdapter.getAdSourceName() : "admob");
        AppsFlyerAdRevenue.logAdRevenue("admob", MediationNetwork.googleadmob,
                Currency.getInstance(adValue.getCurrencyCode()), adValue.getValueMicros() / 1000000.0, params);
    }
}
