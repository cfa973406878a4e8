package com.cyvara.data.util

import android.content.Context
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatDelegate
import javax.inject.Inject

/**
 * Applies the stored night mode (an AppCompatDelegate.MODE_NIGHT_* value, following the system by default).
 */
class NightModeManager @Inject constructor(private val context: Context) {

    fun updateCurrentTheme() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        AppCompatDelegate.setDefaultNightMode(prefs.getInt("night", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM))
    }
}
