/*
 * Maps a Conversation to its recipients, returning the conversation's recipients property as a
 * RealmList of Recipient, so a conversation can be turned straight into its recipient list.
 */
package com.cyvara.messages.sms.feature.main

import com.cyvara.domain.model.Conversation
import com.cyvara.domain.model.Recipient

import io.realm.RealmList

import kotlin.jvm.internal.Lambda

internal object RecipientsOfConversation: Lambda<RealmList<Recipient>>(1), (Conversation) -> RealmList<Recipient> {
    override fun invoke(conversation: Conversation): RealmList<Recipient> {
        return conversation.recipients
    }

}
