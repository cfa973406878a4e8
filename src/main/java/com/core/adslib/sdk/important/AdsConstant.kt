/*
 * Holds ad display counters that both start at 1; only the detail counter can be read from
 * outside.
 */
package com.core.adslib.sdk.important

object AdsConstant {
    private var countToShowAdsSentMail = 1
    var countToShowAdsDetail = 1
}
