package com.cyvara.domain.model

import io.realm.RealmList

/**
 * A thread of the SMS store: its recipients, its newest message (snippet and date), whether any message is unread,
 * and the app's own flags (archived, pinned).
 */
data class Conversation(
    val id: Long = 0,
    val recipients: RealmList<Recipient> = RealmList(),
    val snippet: String = "",
    val date: Long = 0,
    val read: Boolean = true,
    val archived: Boolean = false,
    val pinned: Boolean = false
) {
    fun getTitle(): String = recipients.joinToString { it.contact ?: it.address }
}
