package com.cyvara.domain.repository

import com.cyvara.domain.model.Message

interface MessageRepository {

    /** The thread's messages, oldest first. */
    fun getMessages(threadId: Long): List<Message>

    /** Sends body to address and records it in the store's sent box; returns the thread it went to. */
    fun sendMessage(address: String, body: String): Long
}
