/*
 * Forwards ad revenue to AppsFlyer from two sources: AdMob paid events and IronSource impression
 * data. Both methods send the amount in US dollars with a map of extra parameters, and do nothing
 * when given null. The IronSource path also passes the same impression on to Firebase.
 */
package com.core.adslib.sdk

import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork
import com.google.android.gms.ads.AdValue
import com.ironsource.mediationsdk.impressionData.ImpressionData

import java.util.Currency
import java.util.HashMap
import java.util.Locale

object AdjustTracking {
    fun setRevenueAdmobEvent(
        adValue: AdValue?,
        type: String
    ) {
        adValue?.let {
            val extraParams: MutableMap<String, String> = HashMap()
            extraParams["country"] = it.currencyCode
            extraParams["ad_type"] = type
            extraParams["ad_platform"] = "ADMOD"
            extraParams["ad_source"] = "admob"
            extraParams["event_revenue_currency"] = "USD"
            // The amount is converted from micros to whole units, so 2,500,000 micros is logged as
            // 2.5. The currency passed is always US dollars.
            AppsFlyerAdRevenue.logAdRevenue(
                "admob",
                MediationNetwork.googleadmob,
                Currency.getInstance(Locale.US),
                it.valueMicros / (1000 * 1000.0),
                extraParams
            )
        }
    }

    fun setRevenueIronSouceEvent(impressionData: ImpressionData?) {
        // Nothing is sent to AppsFlyer or Firebase when the impression is null.
        impressionData?.let {
            val extraParams: MutableMap<String, String> = HashMap()
            extraParams["mediation_network"] = it.adNetwork
            extraParams["ad_unit"] = it.adUnit
            extraParams["placement"] = it.instanceName
            extraParams["event_revenue_currency"] = "USD"
            // Impression data without a revenue value is logged as no revenue.
            AppsFlyerAdRevenue.logAdRevenue(
                "IronSouce",
                MediationNetwork.ironsource,
                Currency.getInstance(Locale.US),
                it.revenue ?: 0.0,
                extraParams
            )
            // Firebase gets the impression only after the AppsFlyer call returns.
            FirebaseTracking.sentEventRevalueIronMediation(it)
        }
    }
}
