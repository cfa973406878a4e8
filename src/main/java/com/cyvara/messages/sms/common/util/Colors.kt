package com.cyvara.messages.sms.common.util

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.cyvara.messages.sms.R
import javax.inject.Inject

/**
 * The app's theme colour, kept in its preferences, and the colours the theme picker offers.
 */
class Colors @Inject constructor(private val context: Context) {

    class Theme(val theme: Int)

    val colorsThemeCompose: List<Int> = listOf("#0771E4", "#D32F2F", "#C2185B", "#7B1FA2", "#303F9F", "#0097A7",
        "#388E3C", "#F57C00", "#5D4037", "#455A64").map(Color::parseColor)

    fun theme(): Theme = Theme(context.getSharedPreferences("colors", Context.MODE_PRIVATE)
        .getInt("theme", ContextCompat.getColor(context, R.color.theme_main)))
}
