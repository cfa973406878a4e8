/*
 * Logs the main_add_contact event through the view each time it is invoked; the contact string is
 * not used.
 */
package com.cyvara.messages.sms.feature.main

import kotlin.jvm.internal.Lambda

internal class LogAddContact(private val view: MainView): Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(contact: String) {
        view.logEventFireBase("main_add_contact")
    }

}
