package com.cyvara.domain.repository

import com.cyvara.domain.model.Conversation
import com.cyvara.domain.model.SearchResult

interface ConversationRepository {

    /** The threads that are not blocked, archived or not as asked, pinned ones first, then newest first. */
    fun getConversations(archived: Boolean = false): List<Conversation>

    fun getConversation(threadId: Long): Conversation?

    fun searchConversations(query: String): List<SearchResult>

    fun markArchived(threadIds: List<Long>)

    fun markUnarchived(threadIds: List<Long>)

    fun markPinned(threadIds: List<Long>)

    fun markUnpinned(threadIds: List<Long>)

    fun markRead(threadIds: List<Long>)

    fun markUnread(threadIds: List<Long>)

    fun deleteConversations(threadIds: List<Long>)
}
