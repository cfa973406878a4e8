package com.cyvara.messages.sms.feature.main

import com.cyvara.domain.model.Conversation
import com.cyvara.domain.repository.ConversationRepository

import kotlin.jvm.internal.Lambda

/**
 * Bound reference to ConversationRepository.getConversation; the receiver must be a
 * ConversationRepository, or the cast in invoke throws.
 */
internal class GetConversationById(private val receiver: Any?): Lambda<Conversation?>(1), (Long) -> Conversation? {
    override fun invoke(p1: Long): Conversation? = (receiver as ConversationRepository).getConversation(p1)
}
