package com.cyvara.messages.sms.common.util

import android.content.Context
import android.text.format.DateFormat
import javax.inject.Inject

/**
 * Dates as the app shows them, in the device's date and time formats.
 */
class DateFormatter @Inject constructor(private val context: Context) {

    /** The date and time, e.g. "12/31/2024 18:05". */
    fun getDetailedTimestamp(date: Long): String =
        "${DateFormat.getDateFormat(context).format(date)} ${DateFormat.getTimeFormat(context).format(date)}"
}
