package com.cyvara.messages.sms.feature.main

import com.cyvara.messages.sms.common.Navigator

import kotlin.jvm.internal.Lambda

/**
 * Bound reference to Navigator.addContact; the receiver must be a Navigator, or the cast throws.
 */
internal class AddContactReference(private val receiver: Any?): Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(p1: String) {
        return (receiver as Navigator).addContact(p1)
    }
}
