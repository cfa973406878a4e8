package com.cyvara.domain.model

/**
 * A conversation that matches query, with the number of its messages whose text holds it.
 */
data class SearchResult(val query: String, val conversation: Conversation, val messages: Int)
