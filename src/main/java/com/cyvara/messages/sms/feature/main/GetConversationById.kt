package com.cyvara.messages.sms.feature.main

import com.cyvara.domain.model.Conversation
import com.cyvara.domain.repository.ConversationRepository

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to ConversationRepository.getConversation; the receiver must be a
 * ConversationRepository, or the cast in invoke throws.
 */
internal class GetConversationById(receiver: Any?): FunctionReferenceImpl(1, receiver, ConversationRepository::class.java, "getConversation", "getConversation(J)Lcom/cyvara/domain/model/Conversation;", 0), (Long) -> Conversation? {
    override fun invoke(p1: Long): Conversation? = (receiver as ConversationRepository).getConversation(p1)
}
