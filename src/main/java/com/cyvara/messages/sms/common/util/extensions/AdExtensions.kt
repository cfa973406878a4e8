package com.cyvara.messages.sms.common.util.extensions

import com.core.adslib.sdk.AdManager
import com.core.adslib.sdk.OnAdsPopupListener

/**
 * Shows the home interstitial on its every-N rhythm when isShow is true. onDone runs once the ad
 * closes, or at once when no ad shows.
 */
fun AdManager.showInterAdmobWithCount(isShow: Boolean, onDone: () -> Unit) {
    if (!isShow) {
        onDone()
        return
    }
    showPopupHome(object : OnAdsPopupListener {
        override fun onAdsClose() = onDone()

        override fun onReloadPopupAds() = reloadPopupHome()

        override fun onAdOpened() {}
    })
}

// Another JVM name: on the JVM both forms take (AdManager, Boolean, Function0).
@JvmName("showInterAdmobWithCountOrSkip")
fun showInterAdmobWithCount(adManager: AdManager?, isShow: Boolean, onDone: () -> Unit) {
    if (adManager == null) onDone() else adManager.showInterAdmobWithCount(isShow, onDone)
}
