package com.cyvara.messages.sms.common

import android.app.Activity
import com.cyvara.messages.sms.feature.permission.SharedPreference
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Fetches Remote Config and stores the ads flags it carries in SharedPreference. The defaults are the
 * preference defaults, so a failed fetch leaves the app's behaviour as it was.
 */
object FirebaseRemoteManager {
    private const val BANNER_COLLAPSE = "banner_collapse"
    private const val SHOW_INTER_ONBOARDING = "show_inter_onboarding"

    fun getInstance() = this

    fun fetch(activity: Activity) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(mapOf(BANNER_COLLAPSE to true, SHOW_INTER_ONBOARDING to true))
        remoteConfig.fetchAndActivate().addOnCompleteListener(activity) {
            SharedPreference.setBannerCollapse(remoteConfig.getBoolean(BANNER_COLLAPSE))
            SharedPreference.setShowInterOnboarding(remoteConfig.getBoolean(SHOW_INTER_ONBOARDING))
        }
    }
}
