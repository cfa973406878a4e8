/*
 * Logs the main_unarchive_message event through the view each time it is invoked; the Unit
 * argument is ignored.
 */
package com.cyvara.messages.sms.feature.main

import kotlin.jvm.internal.Lambda

internal class LogUnarchiveMessage(private val view: MainView): Lambda<Unit>(1), (Unit) -> Unit {
    override fun invoke(result: Unit) {
        view.logEventFireBase("main_unarchive_message")
    }

}
