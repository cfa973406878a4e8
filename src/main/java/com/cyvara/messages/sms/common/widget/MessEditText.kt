/*
 * An AppCompatEditText under the app's own name. @JvmOverloads gives it the two constructors that
 * XML inflation calls.
 */
package com.cyvara.messages.sms.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class MessEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs)
