package com.cyvara.messages.sms.feature.main

import com.cyvara.domain.model.Recipient

import io.realm.RealmList

import kotlin.jvm.internal.Lambda

internal object SingleRecipientAddress: Lambda<String?>(1), (RealmList<Recipient>) -> String? {
    // Address of the only recipient, or null when there is more than one
    override fun invoke(recipients: RealmList<Recipient>): String? {
        // Index 0 is read before the size check, so callers must pass a non-empty list.
        return recipients[0]?.address.takeIf { recipients.size == 1 }
    }

}
