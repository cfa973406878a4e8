/*
 * Reducer that returns a copy of MainState whose page is the Archived page given at construction.
 */
package com.cyvara.messages.sms.feature.main

import kotlin.jvm.internal.Lambda

internal class SetArchivedPage(private val page: Archived): Lambda<MainState>(1), (MainState) -> MainState {
    override fun invoke(state: MainState): MainState {
        return state.copy(page = page)
    }
}
