package com.cyvara.messages.sms.feature.main

import com.cyvara.messages.sms.common.Navigator

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to Navigator.addContact; the receiver must be a Navigator, or the cast throws.
 */
internal class AddContactReference(receiver: Any?): FunctionReferenceImpl(1, receiver, Navigator::class.java, "addContact", "addContact(Ljava/lang/String;)V", 0), (String) -> Unit {
    override fun invoke(p1: String) {
        return (receiver as Navigator).addContact(p1)
    }
}
