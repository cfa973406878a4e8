/*
 * Gives Conductor screen changes a sliding transition that lasts 250 ms. On push, the new view
 * slides in from the right, drawn above the old one, while the old view moves a quarter of its
 * width to the left. Pop plays the same motion in reverse.
 */
package com.cyvara.messages.sms.common

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.changehandler.AnimatorChangeHandler
import com.cyvara.messages.sms.common.util.extensions.dpToPx

/**
 * The second argument tells Conductor to remove the from-view on push, so the covered screen does
 * not stay in the container.
 */
class MessChangeHandler : AnimatorChangeHandler(ANIMATION_DURATION, true) {
    override fun getAnimator(
        container: ViewGroup,
        from: View?,
        to: View?,
        isPush: Boolean,
        toAddedToContainer: Boolean
    ): Animator {
        val animatorSet = AnimatorSet()
        // play is called once per view with no ordering between the calls, so both animators start
        // together and share this deceleration.
        animatorSet.interpolator = DecelerateInterpolator()
        if (isPush) {
            //Push handler
            from?.run {
                // With a single value, the animator starts from the view's current translation.
                // Example: width 1080 moves the view from 0 to -270.
                animatorSet.play(
                    ObjectAnimator.ofFloat(
                        this,
                        View.TRANSLATION_X,
                        -this.width.toFloat() / 4
                    )
                )
            }
            // The 8 dp raise draws the incoming view over the outgoing one while it slides from
            // x=width to 0.
            to?.run {
                translationZ = 8.dpToPx(context).toFloat()
                animatorSet.play(
                    ObjectAnimator.ofFloat(
                        this,
                        View.TRANSLATION_X,
                        width.toFloat(),
                        0f
                    )
                )
            }
        } else {
            //Pop handler
            from?.run {
                // The outgoing view is raised so it stays on top while it slides right to its full
                // width.
                translationZ = 8.dpToPx(context).toFloat()
                animatorSet.play(
                    ObjectAnimator.ofFloat(
                        this,
                        View.TRANSLATION_X, this.width.toFloat()
                    )
                )
            }
            to?.run {
                // Starts where the push left this view. Example: width 1080 and from at 0 gives
                // -270 to 0. width / 4 is integer division, so a width of 1081 also gives 270.
                animatorSet.play(
                    ObjectAnimator.ofFloat(
                        this,
                        View.TRANSLATION_X,
                        (from?.translationX ?: 0f) - this.width / 4,
                        0f
                    )
                )
            }
        }
        return animatorSet
    }

    /**
     * Clears the offset and the raise so the view is not left shifted or raised if it is shown
     * again.
     */
    override fun resetFromView(from: View) {
        from.translationX = 0f
        from.translationZ = 0f
    }

    /**
     * Conductor copies handlers; the class has no state, so a new instance is enough.
     */
    override fun copy(): ControllerChangeHandler = MessChangeHandler()

    companion object {

        private const val ANIMATION_DURATION: Long = 250

    }

}
