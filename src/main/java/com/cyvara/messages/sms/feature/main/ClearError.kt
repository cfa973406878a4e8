/*
 * Reducer that returns a copy of the given MainState with hasError set to false; every other field
 * is kept.
 */
package com.cyvara.messages.sms.feature.main

import kotlin.jvm.internal.Lambda

internal object ClearError: Lambda<MainState>(1), (MainState) -> MainState {
    override fun invoke(state: MainState): MainState {
        return state.copy(
                hasError = false,
        )
    }
}
