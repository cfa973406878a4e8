package com.cyvara.messages.sms.feature.themepicker

/** The colour picked on the custom page, and the text colour shown on it. */
data class ThemePickerState(val newColor: Int = 0, val newTextColor: Int = 0)
