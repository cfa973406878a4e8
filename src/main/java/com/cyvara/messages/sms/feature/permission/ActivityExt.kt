/*
 * Extension helpers on Activity for opening links with a fallback, hiding the soft keyboard,
 * opening the app's store page and checking runtime permissions. Each helper acts on the receiver
 * activity and keeps no state.
 */
package com.cyvara.messages.sms.feature.permission

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

fun Activity.showWebWithLink(link: String) {
    // Any exception from the external view intent, not only a missing handler, falls back to
    // WebPolicyActivity, which gets the link through EXTRA_URL.
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    } catch (e: Exception) {
        val intent = Intent(this, WebPolicyActivity::class.java)
        intent.putExtra(WebPolicyActivity.EXTRA_URL, link)
        startActivity(intent)
    }
}

fun Activity.hideKeyboard() {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    currentFocus?.let {
        inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
    }
}

fun Activity.rateApp() {
    // The market: scheme needs a store app. Without one, the same listing opens as a web URL, and
    // that second start is not inside the try.
    try {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.cyvara.messages.sms")
            )
        )
    } catch (e: ActivityNotFoundException) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.cyvara.messages.sms")
            )
        )
    }
}


fun FragmentActivity.hasPermission(vararg permission: String): Boolean {
    // The result is true only when every listed permission is granted. With no arguments, all()
    // returns true.
    return permission.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }
}


fun Activity.startWebView(link: String) {
    // The view intent is started directly, with no fallback activity.
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
}
