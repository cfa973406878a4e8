package com.cyvara.messages.sms.common.util

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.cyvara.messages.sms.R
import javax.inject.Inject

/**
 * The app's theme colour and each recipient's own, kept in its preferences, and the colours the theme picker offers.
 * A recipient with no colour of its own takes the app's.
 */
class Colors @Inject constructor(private val context: Context) {

    class Theme(val theme: Int) {
        /** Text shown on the theme colour: black on light colours, white on dark ones. */
        val textPrimary: Int get() = if (ColorUtils.calculateLuminance(theme) > 0.5) Color.BLACK else Color.WHITE
    }

    private val prefs = context.getSharedPreferences("colors", Context.MODE_PRIVATE)

    val colorsThemeCompose: List<Int> = listOf("#0771E4", "#D32F2F", "#C2185B", "#7B1FA2", "#303F9F", "#0097A7",
        "#388E3C", "#F57C00", "#5D4037", "#455A64").map(Color::parseColor)

    fun theme(recipientId: Long = 0): Theme = Theme(prefs.getInt(key(recipientId),
        if (recipientId == 0L) ContextCompat.getColor(context, R.color.theme_main) else theme().theme))

    /** Stores the recipient's colour; null clears it. */
    fun setTheme(recipientId: Long, color: Int?) = prefs.edit().apply {
        if (color == null) remove(key(recipientId)) else putInt(key(recipientId), color)
    }.apply()

    private fun key(recipientId: Long) = if (recipientId == 0L) "theme" else "theme_$recipientId"
}
