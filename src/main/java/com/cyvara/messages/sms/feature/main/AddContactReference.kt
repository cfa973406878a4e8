/*
 * Wraps Navigator.addContact as a one-argument function, so an address string can be passed to it
 * wherever a (String) -> Unit is expected.
 */
package com.cyvara.messages.sms.feature.main

import com.cyvara.messages.sms.common.Navigator

import kotlin.jvm.internal.Lambda

/**
 * Bound reference to Navigator.addContact.
 */
internal class AddContactReference(private val navigator: Navigator): Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(address: String) {
        return navigator.addContact(address)
    }
}
