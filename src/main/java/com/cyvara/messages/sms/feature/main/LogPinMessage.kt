/*
 * Logs the main_pin_message event through the view on each call; the Unit argument is ignored.
 */
package com.cyvara.messages.sms.feature.main

import kotlin.jvm.internal.Lambda

internal class LogPinMessage(private val view: MainView): Lambda<Unit>(1), (Unit) -> Unit {
    override fun invoke(result: Unit) {
        view.logEventFireBase("main_pin_message")
    }

}
