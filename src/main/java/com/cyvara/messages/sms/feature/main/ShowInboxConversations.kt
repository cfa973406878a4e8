/*
 * Reducer that sets page to a new Inbox built from the view model's
 * conversationRepo.getConversations() result; all other state fields are kept.
 */
package com.cyvara.messages.sms.feature.main

import kotlin.jvm.internal.Lambda

internal class ShowInboxConversations(private val model: MainViewModel): Lambda<MainState>(1), (MainState) -> MainState {
    override fun invoke(state: MainState): MainState {
        return state.copy(
                page = Inbox(data = model.conversationRepo.getConversations()),
        )
    }
}
