package com.cyvara.messages.sms.feature.main

import com.cyvara.domain.model.Conversation
import com.cyvara.domain.model.SearchResult
import com.cyvara.domain.repository.SyncRepository

data class MainState(
    val hasError: Boolean = false,
    val page: MainPage = Inbox(),
    val drawerOpen: Boolean = false,
    val upgraded: Boolean = false,
    val syncing: SyncRepository.SyncProgress = SyncRepository.SyncProgress.Idle,
    val defaultSms: Boolean = true,
    val smsPermission: Boolean = true,
    val contactPermission: Boolean = true
)

sealed class MainPage

/**
 * markPinned and markRead tell which of pin/unpin and mark read/unread the selection is offered; addContact that the
 * one selected thread has one recipient who is not a contact.
 */
data class Inbox(
    val addContact: Boolean = false,
    val markPinned: Boolean = true,
    val markRead: Boolean = false,
    val selected: Int = 0,
    val data: List<Conversation>? = null
) : MainPage()

data class Archived(
    val addContact: Boolean = false,
    val markPinned: Boolean = true,
    val markRead: Boolean = false,
    val selected: Int = 0,
    val data: List<Conversation>? = null
) : MainPage()

data class Searching(val data: List<SearchResult>? = null) : MainPage()
