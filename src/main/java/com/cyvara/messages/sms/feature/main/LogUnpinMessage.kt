/*
 * Logs the main_unpin_message event through the view on each call; the Unit argument is ignored.
 */
package com.cyvara.messages.sms.feature.main

import kotlin.jvm.internal.Lambda

internal class LogUnpinMessage(private val view: MainView): Lambda<Unit>(1), (Unit) -> Unit {
    override fun invoke(result: Unit) {
        view.logEventFireBase("main_unpin_message")
    }

}
