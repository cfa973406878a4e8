package com.cyvara.messages.sms.feature.changelog

import android.app.Activity
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * The "what's new" dialog; its "more" button sends on moreClicks. Nothing shows it yet.
 */
class ChangelogDialog(activity: Activity) {

    val moreClicks: Subject<Unit> = PublishSubject.create()
}
