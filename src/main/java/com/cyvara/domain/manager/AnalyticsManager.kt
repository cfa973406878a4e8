package com.cyvara.domain.manager

/**
 * Reports facts about the user to the analytics service (for example the variant an Experiment picked).
 */
interface AnalyticsManager {

    fun setUserProperty(key: String, value: Any)
}
