/*
 * No-argument callback that asks the view to show the archived snackbar.
 */
package com.cyvara.messages.sms.feature.main

import kotlin.jvm.internal.Lambda

internal class ShowArchivedSnackbar(val view: MainView): Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        view.showArchivedSnackbar()
    }

}
