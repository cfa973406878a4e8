package com.cyvara.data.manager

import android.content.Context
import com.cyvara.domain.manager.AnalyticsManager
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import javax.inject.Singleton

/**
 * User properties go to Firebase Analytics, as the app's events do.
 */
@Singleton
class AnalyticsManagerImpl @Inject constructor(context: Context) : AnalyticsManager {

    private val firebase = FirebaseAnalytics.getInstance(context)

    override fun setUserProperty(key: String, value: Any) = firebase.setUserProperty(key, value.toString())
}
