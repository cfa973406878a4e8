/*
 * Holds the Context, kept internal so PduLoader can read it, and a DateFormatter.
 */
package com.cyvara.messages.sms.common.util

import android.content.Context
import javax.inject.Inject

class MessageDetailsFormatter @Inject constructor(
    internal val context: Context,
    private val dateFormatter: DateFormatter,
)
