/*
 * Callback that clears the view's selection each time a list of thread ids is passed in; the ids
 * are ignored.
 */
package com.cyvara.messages.sms.feature.main

import kotlin.jvm.internal.Lambda

internal class ClearSelectionOnChange(private val view: MainView):
        Lambda<Unit>(1), (List<Long>) -> Unit {
    override fun invoke(threadIds: List<Long>) {
        view.clearSelection()
    }

}
