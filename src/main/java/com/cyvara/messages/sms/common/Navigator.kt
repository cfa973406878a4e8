/*
 * Builds intents for the app's own screens and for system ones (the contacts editor, mail, the
 * share sheet and the default-SMS request) and launches them. Every launch except the default-SMS
 * request goes through the private startActivity, which adds FLAG_ACTIVITY_NEW_TASK. That flag is
 * required when starting an activity from a context that is not an activity.
 */
package com.cyvara.messages.sms.common

import android.app.Activity
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.provider.Telephony
import com.cyvara.messages.sms.R
import com.cyvara.messages.sms.feature.backup.BackupActivity
import com.cyvara.messages.sms.feature.compose.ComposeActivity
import javax.inject.Inject

/**
 * Starts the app's screens and the system's, from the application context (so every start is a new task's); the
 * default-SMS request goes through the asking activity, which gets its result.
 */
class Navigator @Inject constructor(private val context: Context) {

    private fun startActivity(intent: Intent) {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Asks the system to make this the default SMS app. */
    fun showDefaultSmsDialog(activity: Activity) {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android 10 the default SMS app is held through the SMS role, so the request
            // comes from RoleManager. Earlier versions use ACTION_CHANGE_DEFAULT with this
            // package's name.
            activity.getSystemService(RoleManager::class.java).createRequestRoleIntent(RoleManager.ROLE_SMS)
        } else {
            Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT)
                .putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, activity.packageName)
        }
        // The asking activity's onActivityResult receives the user's answer under this request
        // code.
        activity.startActivityForResult(intent, 42389)
    }

    fun showCompose() {
        startActivity(Intent(context, ComposeActivity::class.java))
    }

    fun showConversation(threadId: Long, query: String? = null) {
        // query may be null, and the extra is then stored as null. ComposeActivity reads both
        // extras under these keys.
        startActivity(Intent(context, ComposeActivity::class.java)
            .putExtra("threadId", threadId)
            .putExtra("query", query))
    }

    fun addContact(address: String) {
        // Opens the contacts app's new-contact form with the address filled in as the phone
        // number.
        startActivity(Intent(Intent.ACTION_INSERT)
            .setType(ContactsContract.Contacts.CONTENT_TYPE)
            .putExtra(ContactsContract.Intents.Insert.PHONE, address))
    }

    fun showBackup() {
        startActivity(Intent(context, BackupActivity::class.java))
    }

    fun showSupport() {
        // A mailto: uri built from the support_email string limits the handlers to mail apps. The
        // app name is filled in as the subject.
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.support_email)))
            .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name)))
    }

    fun showInvite() {
        // The chooser has no title and makes the user pick the app that shares the store-page
        // text.
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=com.cyvara.messages.sms"), null))
    }
}
