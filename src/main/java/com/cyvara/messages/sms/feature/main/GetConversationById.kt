/*
 * Looks up a conversation by thread id through the ConversationRepository supplied at
 * construction.
 */
package com.cyvara.messages.sms.feature.main

import com.cyvara.domain.model.Conversation
import com.cyvara.domain.repository.ConversationRepository

import kotlin.jvm.internal.Lambda

/**
 * Bound reference to ConversationRepository.getConversation.
 */
internal class GetConversationById(private val conversationRepo: ConversationRepository): Lambda<Conversation?>(1), (Long) -> Conversation? {
    /**
     * The repository's nullable result is returned unchanged, so callers must handle a missing
     * conversation.
     */
    override fun invoke(threadId: Long): Conversation? = conversationRepo.getConversation(threadId)
}
