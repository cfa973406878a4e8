/*
 * Gives each user one experiment variant, picked at random on first access, saved in default
 * shared preferences and reported to analytics; later reads reuse the saved key. Users who don't
 * qualify, or whose saved key matches no variant, get the default.
 */
package com.cyvara.domain.experiment

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.cyvara.domain.manager.AnalyticsManager
import java.util.Locale
import java.util.Random

abstract class Experiment<T: Any>(val context: Context, val analytics: AnalyticsManager) {

    protected abstract val default: T

    protected abstract val variants: List<Variant<T>>

    /**
     * Open so subclasses can change eligibility; being lazy, the device language is read only
     * once.
     */
    protected open val qualifies by lazy {
        val deviceLanguage = Locale.getDefault().language
        deviceLanguage.startsWith("en")
    }

    protected abstract val key: String

    val variant by lazy {
        if (qualifies) {
            if (prefs.contains(prefKey)) {
                variants
                    .find { it.key == prefs.getString(prefKey, null) }
                    ?.value
            } else {
                // Throws if variants is empty, since nextInt needs a positive bound.
                val random = variants[Random().nextInt(variants.size)]
                analytics.setUserProperty("Experiment: $key", random.key)
                prefs.edit().putString(prefKey, random.key).apply()
                random.value
            }
        } else {
            null
        } ?: default
    }

    private val prefs: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(context) }
    private val prefKey get() = "experiment_" + key
}
