/*
 * Shows a dimmed guide panel pinned to the top of the screen that can appear over the lock screen
 * and wake the display. onCreate sets up the window in beforeSetContentView before inflating the
 * layout. The guide then closes when the close button is tapped, when any touch reaches the
 * activity, or after three seconds.
 */
package com.cyvara.messages.sms.feature.permission

import android.os.Bundle
import android.transition.Explode
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.cyvara.messages.sms.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OverlayGuideActivity : AppCompatActivity() {
    private var layoutParams: WindowManager.LayoutParams? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        beforeSetContentView()
        setContentView(R.layout.activity_permission_guide)
        findViewById<View>(R.id.btn_close).setOnClickListener {
            finish()
        }
        // Close the guide automatically after a short delay
        CoroutineScope(Dispatchers.Main).launch {
            delay(3000)
            finish()
        }
    }

    /**
     * Called from onCreate before setContentView, so the window is set up before the layout is
     * inflated.
     */
    private fun beforeSetContentView() {

// Get the window object
        val window = window
        // Each flag is a separate bit, so adding them gives the same mask as or-ing them. Together
        // they let the window show over the lock screen, turn on and keep on the screen, and pass
        // outside touches to windows behind it.
        window?.addFlags(
            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD +
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON +
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED +
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH +
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS +
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON +
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )
        setFinishOnTouchOutside(true)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // Zero means the outgoing activity gets no animation; only the slide-in from the top
        // plays.
        overridePendingTransition(R.anim.anim_slide_in_top, 0)

        window.enterTransition = Explode()
        window.exitTransition = Explode()

// Set window layout parameters
        layoutParams = window?.attributes?.apply {
            gravity = Gravity.TOP
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            dimAmount = 0.5f
        }

// Update window layout parameters
        window.attributes = layoutParams
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sets the slide-out-to-top animation for closing; the entering side is 0, so it gets no
        // animation.
        overridePendingTransition(0, R.anim.anim_slide_out_top)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        finish()
        // The touch is still passed on, so the close button and other views receive it.
        return super.dispatchTouchEvent(ev)
    }
}
