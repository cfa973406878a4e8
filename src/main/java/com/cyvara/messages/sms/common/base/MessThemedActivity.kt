package com.cyvara.messages.sms.common.base

import androidx.appcompat.app.AppCompatActivity
import com.core.adslib.sdk.FirebaseTracking
import com.cyvara.messages.sms.common.util.Colors
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Base of the app's themed screens: the injected colours, the theme as a stream, and event logging.
 */
abstract class MessThemedActivity : AppCompatActivity() {

    @Inject lateinit var colors: Colors

    // Named apart from Activity.getTheme() on the JVM
    @get:JvmName("getThemeObservable")
    val theme: Observable<Colors.Theme> by lazy { Observable.fromCallable { colors.theme() } }

    fun logEventFirebaseAct(event: String) {
        FirebaseTracking.logEventFirebase(this, event)
    }
}
