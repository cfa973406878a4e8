package com.cyvara.messages.sms.feature.changelog

import android.app.Activity
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * The "what's new" dialog's "more" clicks, as MainActivity reads them. Nothing shows the dialog, so none are sent.
 */
class ChangelogDialog(activity: Activity) {

    val moreClicks: Subject<Unit> = PublishSubject.create()
}
