/*
 * Reducer that returns a copy of MainState whose page is the Inbox page given at construction;
 * other fields stay.
 */
package com.cyvara.messages.sms.feature.main

import kotlin.jvm.internal.Lambda

internal class SetInboxPage(private val page: Inbox): Lambda<MainState>(1), (MainState) -> MainState {
    override fun invoke(state: MainState): MainState {
        return state.copy(
                page = this.page,
        )
    }


}
