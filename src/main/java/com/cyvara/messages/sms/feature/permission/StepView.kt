/*
 * Lays out three numbered cells of equal width, each with weight 1 and zero width so they split
 * the row evenly, and go marks the cells up to a given step as activated and blue.
 */
package com.cyvara.messages.sms.feature.permission

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** The onboarding step header: steps 1 to 3, those up to the current one marked (activated, blue). */
class StepView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        gravity = Gravity.CENTER
        for (step in 1..3) {
            addView(TextView(context).apply {
                text = step.toString()
                gravity = Gravity.CENTER
                setTextColor(Color.WHITE)
                setBackgroundColor(Color.GRAY)
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun go(step: Int, animate: Boolean) {
        for (i in 0 until childCount) getChildAt(i).apply {
            // Children are indexed from 0, so go(2) activates cells 0 and 1, showing steps 1 and
            // 2, and any step of 3 or more activates all three.
            isActivated = i < step
            setBackgroundColor(if (isActivated) Color.rgb(7, 113, 228) else Color.GRAY)
        }
    }
}
