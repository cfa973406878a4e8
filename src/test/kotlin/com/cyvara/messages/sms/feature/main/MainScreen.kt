package com.cyvara.messages.sms.feature.main

import android.Manifest
import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Telephony
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.android.providers.telephony.SmsProvider
import com.cyvara.messages.sms.R
import com.cyvara.messages.sms.feature.permission.SharedPreference
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowTelephony

/** The device as the main screen's tests need it: the SMS store, this app as the default SMS app, SMS permission. */
object MainScreen {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    fun device(defaultSms: Boolean = true) {
        // SharedPreference keeps the preferences of the first application it was given: each test has its own
        SharedPreference::class.java.getDeclaredField("sharedPreferences").apply { isAccessible = true }
            .set(SharedPreference, app.getSharedPreferences("sms_preference", Context.MODE_PRIVATE))
        Robolectric.setupContentProvider(SmsProvider::class.java, "sms")
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS)
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(if (defaultSms) app.packageName else "com.android.messaging")
    }

    /** Puts a message into the SMS store; type 1 is received, 2 sent. */
    fun sms(address: String, body: String, date: Long, read: Boolean = true, type: Int = Telephony.Sms.MESSAGE_TYPE_INBOX) {
        app.contentResolver.insert(Telephony.Sms.CONTENT_URI, ContentValues().apply {
            put("address", address)
            put("body", body)
            put("date", date)
            put("type", type)
            put("read", if (read) 1 else 0)
        })
    }

    /** MainActivity as the language screen opens it. */
    fun open(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().also { idle() }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun MainActivity.list(): RecyclerView = findViewById(R.id.recyclerView)

    /** The titles of the rows shown, top first. */
    fun MainActivity.rows(): List<String> {
        idle()
        val list = list()
        list.measure(0, 0)
        list.layout(0, 0, 1000, 5000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
    }

    fun MainActivity.row(title: String) = list().let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title).text.toString() == title }
    }

    fun MainActivity.click(id: Int) {
        findViewById<android.view.View>(id).performClick()
        idle()
    }
}
