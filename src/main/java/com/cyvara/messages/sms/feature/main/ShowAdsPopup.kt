/*
 * Forwards each thread id it receives to the view's showAdsPopup and returns nothing.
 */
package com.cyvara.messages.sms.feature.main

import kotlin.jvm.internal.Lambda

internal class ShowAdsPopup(private val view: MainView): Lambda<Unit>(1), (Long) -> Unit {
    override fun invoke(threadId: Long) {
        view.showAdsPopup(threadId)
    }
}
