/*
 * An AppCompatTextView under the app's own name. @JvmOverloads gives it the two constructors that
 * XML inflation calls.
 */
package com.cyvara.messages.sms.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MessTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)
