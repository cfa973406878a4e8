package com.cyvara.domain.model

import android.provider.Telephony

/**
 * A message of the SMS store; type is the store's (1 received, 2 sent).
 */
data class Message(
    val id: Long = 0,
    val threadId: Long = 0,
    val address: String = "",
    val body: String = "",
    val date: Long = 0,
    val type: Int = Telephony.Sms.MESSAGE_TYPE_INBOX,
    val read: Boolean = true
) {
    fun isMe(): Boolean = type != Telephony.Sms.MESSAGE_TYPE_INBOX
}
