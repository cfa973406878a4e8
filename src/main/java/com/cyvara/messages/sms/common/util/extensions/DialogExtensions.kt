package com.cyvara.messages.sms.common.util.extensions

import androidx.annotation.StringRes
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.subjects.Subject

/** A positive button that emits on subject when clicked. */
fun MaterialAlertDialogBuilder.setPositiveButton(@StringRes textId: Int, subject: Subject<Unit>): MaterialAlertDialogBuilder =
    setPositiveButton(textId) { _, _ -> subject.onNext(Unit) }
