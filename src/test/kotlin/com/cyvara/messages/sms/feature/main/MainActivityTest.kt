/*
 * Checks the main screen's own views and links: the inbox order and title, the archived page, the
 * prompt to become the default SMS app, the sync progress view, the exit dialog on back, the
 * one-time showcase, and the drawer's rate, terms and policy items. Each test sets up the device
 * with the MainScreen helpers, stores a few messages, opens the screen, and reads its views or the
 * intents it started.
 */
package com.cyvara.messages.sms.feature.main

import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyvara.messages.sms.R
import com.cyvara.messages.sms.feature.main.MainScreen.click
import com.cyvara.messages.sms.feature.main.MainScreen.device
import com.cyvara.messages.sms.feature.main.MainScreen.idle
import com.cyvara.messages.sms.feature.main.MainScreen.open
import com.cyvara.messages.sms.feature.main.MainScreen.rows
import com.cyvara.messages.sms.feature.main.MainScreen.sms
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AndroidJUnit4::class)
class MainActivityTest {

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun inboxListsOneRowPerThreadNewestFirst() {
        device()
        sms("+15550001", "old", 1_000)
        sms("+15550002", "middle", 2_000)
        sms("+15550001", "newest", 3_000)
        val activity = open().get()

        // There is one row per address. The newest message of +15550001, at 3000, puts it ahead of
        // +15550002, even though it also holds the oldest message.
        assertEquals(listOf("+15550001", "+15550002"), activity.rows())
        assertEquals("Inbox", activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title)
        // the package-name check passes under the app's own package
        assertFalse(activity.isFinishing)
    }

    @Test
    fun archivedPageListsOnlyArchivedThreads() {
        device()
        sms("+15550001", "one", 1_000)
        sms("+15550002", "two", 2_000)
        val activity = open().get()
        // Marks thread id 1, which is +15550001's, as archived. commit() writes before returning,
        // so the set is stored by the time the Archived page opens.
        activity.getSharedPreferences("conversations", Context.MODE_PRIVATE).edit().putStringSet("archived", setOf("1")).commit()

        activity.click(R.id.archived)

        assertEquals(listOf("+15550001"), activity.rows())
        assertEquals("Archived", activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title)
        activity.click(R.id.inbox)
        // The inbox leaves the archived thread out.
        assertEquals(listOf("+15550002"), activity.rows())
    }

    @Test
    fun permissionHintAsksToBecomeTheDefaultSmsApp() {
        // The app is not the default SMS app here, so the hint snackbar is expected to show.
        device(defaultSms = false)
        val activity = open().get()

        assertEquals(activity.getString(R.string.main_default_sms_title),
            activity.findViewById<TextView>(R.id.snackbarTitle).text)
        activity.click(R.id.snackbarButton)

        // The role request is started for a result, so it is read from the shadow's for-result
        // queue.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.intent.action)
        assertEquals(RoleManager.ROLE_SMS, request.intent.getStringExtra(Intent.EXTRA_ROLE_NAME))
    }

    @Test
    fun syncProgressShowsWhileSyncing() {
        val io = TestScheduler()
        // A TestScheduler runs queued io work only when triggerActions is called, which keeps the
        // sync open so its progress view can be seen.
        RxJavaPlugins.setIoSchedulerHandler { io }
        device()
        sms("+15550001", "one", 1_000)
        val activity = open().get()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.syncing).visibility)
        // Runs the queued sync, and idle() then delivers its end to the main looper.
        io.triggerActions()
        idle()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.syncing).visibility)
    }

    @Test
    fun backWithNothingSelectedOpensTheExitDialogAndOkFinishes() {
        device()
        val activity = open().get()

        activity.onBackPressed()
        idle()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The activity is expected to finish right on this click, with no idle in between.
        dialog.findViewById<View>(R.id.btnOk).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun showcaseShowsOnTheFirstVisitOnly() {
        device()
        val first = open().get()
        assertNotNull(first.supportFragmentManager.fragments.filterIsInstance<MainShowCaseSwipe>().firstOrNull())

        // A second open in the same test is expected to show no DialogFragment of any kind.
        val second = open().get()
        assertNull(second.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull())
    }

    @Test
    fun drawerRateTermsAndPolicyOpenTheirTargets() {
        device()
        val activity = open().get()

        activity.click(R.id.rateApp)
        // The rate item opens the store page for the app's own package.
        assertEquals("market://details?id=com.cyvara.messages.sms", shadowOf(activity).nextStartedActivity.dataString)
        activity.click(R.id.termOfUse)
        assertEquals("https://terms.example/home", shadowOf(activity).nextStartedActivity.dataString)
        activity.click(R.id.policy)
        assertEquals("https://policy.example/home", shadowOf(activity).nextStartedActivity.dataString)
    }
}
