/* Stand-in for AppsFlyer's ad-revenue connector (not served here): records each revenue in the log, sends nothing. */
package com.appsflyer.adrevenue;

import android.content.Context;
import android.util.Log;

import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;

import java.util.Currency;
import java.util.Map;

public class AppsFlyerAdRevenue {
    private static AppsFlyerAdRevenue instance;

    private AppsFlyerAdRevenue() {
    }

    public static void initialize(AppsFlyerAdRevenue adRevenue) {
        instance = adRevenue;
    }

    public static void logAdRevenue(String monetizationNetwork, MediationNetwork mediationNetwork, Currency currency, Double revenue, Map<String, String> params) {
        Log.d("AppsFlyerAdRevenue", (instance == null ? "not initialized: " : "") + monetizationNetwork + " " + mediationNetwork
                + " " + revenue + " " + currency + " " + params);
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public AppsFlyerAdRevenue build() {
            return new AppsFlyerAdRevenue();
        }
    }
}
