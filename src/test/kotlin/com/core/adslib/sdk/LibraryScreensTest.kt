/*
 * Drives the ads library's cross-promotion home and list screens, its five-star rating dialog and
 * its exit-ads dialog under Robolectric, with BaseOpenApplication as the application. Each test
 * clicks views and dialog buttons, then checks the intent that was started and whether the
 * activity finishes. setUp puts AppPreferences, LoggerSync and the ads-test switch into a known
 * state before every test. Dialogs are fetched with ShadowDialog.getLatestDialog, so each lookup
 * must come after the call that shows the dialog it expects. idle() drains work that is due now,
 * and idleFor covers work posted with a delay.
 */
package com.core.adslib.sdk

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.core.adslib.sdk.crossads.ActivityCrossHomeTest
import com.core.adslib.sdk.crossads.ActivityCrossMoreList
import com.core.adslib.sdk.crossads.CrossEntity
import com.core.adslib.sdk.crossads.CrossRespose
import com.core.adslib.sdk.crossads.CrossUtils
import com.core.adslib.sdk.crossads.widget.CrossMoreView
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.core.adslib.sdk.openbeta.BaseOpenApplication
import com.core.adslib.sdk.rate.FiveStarsDialog
import com.core.adslib.sdk.viewcustom.OneDialogExitAdsUtils
import com.core.adslib.sdk.viewcustom.OneNativeContainer
import com.core.support.baselib.AppPreferences
import com.core.support.baselib.LoggerSync
import com.google.android.adslib.R
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.security.Permission
import java.time.Duration

/** The ads library's own screens and dialogs, opened as a host app would open them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseOpenApplication::class)
class LibraryScreensTest {
    /**
     * Intents started from the application context are read from this object's shadow. The rate
     * dialog's intents are read from the activity's shadow instead.
     */
    private val app = ApplicationProvider.getApplicationContext<BaseOpenApplication>()

    @Before
    fun setUp() {
        // Clears the cached AppPreferences instance. Robolectric keeps static fields between tests
        // in one sandbox, so without this a test would see the instance the previous test left
        // behind.
        AppPreferences.mInstance = null
        LoggerSync.init(app)
        AdsTestUtils.setIsAdsTest(false)
    }

    /**
     * Runs only the main-looper tasks that are due now. Delayed work needs idleFor, which moves
     * the looper clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun crossHomeOpensWithItsPlacementsHiddenAndExitsThroughItsDialog() {
        // setup() takes the activity through create, start, resume and visible, so its layout is
        // inflated before any view is looked up.
        val activity = Robolectric.buildActivity(ActivityCrossHomeTest::class.java).setup().get()
        // No cross data is stored in this test, and each of these four placement views is expected
        // to be GONE.
        for (id in intArrayOf(R.id.crossNative, R.id.crossBanner, R.id.crossIconView, R.id.showCrossMore)) {
            assertEquals(View.GONE, activity.findViewById<View>(id).visibility)
        }
        // Back is expected to open an exit AlertDialog rather than finish at once. Finishing is
        // only checked after that dialog's positive button is clicked.
        activity.onBackPressed()
        val exit = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(exit.isShowing)
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Moves the clock 300 ms so that anything the positive button posted with a delay up to
        // then has run before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun crossHomeExitDialogShowsItsEntryWhoseButtonOpensTheStore() {
        // Stores one entry with id 7 and lists 7 in homeExit, so the exit dialog opened below has
        // exactly that entry to show.
        CrossUtils.storeDataInfo(app, CrossRespose().apply {
            adsdata = arrayListOf(CrossEntity().apply { id = 7; appName = "Notes"; link = ""; appId = "com.example.notes" })
            homeExit = arrayListOf(7)
        })
        val activity = Robolectric.buildActivity(ActivityCrossHomeTest::class.java).setup().get()
        activity.findViewById<View>(R.id.showCrossExit).performClick()
        val exit = ShadowDialog.getLatestDialog()
        assertEquals(View.VISIBLE, exit.findViewById<View>(R.id.crossExitView).visibility)
        assertEquals("Notes", exit.findViewById<TextView>(R.id.tvHeadline).text)
        exit.findViewById<View>(R.id.tvActionCall).performClick()
        // The expected market URI carries the entry's appId after details?id=.
        assertEquals("market://details?id=com.example.notes", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun crossMoreListOpensAndItsBackButtonCloses() {
        val activity = Robolectric.buildActivity(ActivityCrossMoreList::class.java).setup().get()
        // The view under this id must be the CrossMoreView widget, not just any view.
        assertTrue(activity.findViewById<View>(R.id.crossMoreView) is CrossMoreView)
        activity.findViewById<View>(R.id.btnCrossBack).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fiveStarsGoodOpensTheStoreAndNotGoodTheFeedbackMail() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // This is the counted prompt, and it is expected to show on this first call.
        FiveStarsDialog.showDialogRateApp(activity, 1, "support@example.com", "Feedback")
        val good = ShadowDialog.getLatestDialog()
        assertTrue(good.isShowing)
        good.findViewById<View>(R.id.tv_ok).performClick() // "good" is chosen from the start
        // Choosing good is expected to open the store page for the host's own package and to
        // dismiss the dialog.
        assertEquals("market://details?id=${app.packageName}", shadowOf(activity).nextStartedActivity.dataString)
        assertFalse(good.isShowing)

        // Once the user went to rate, the counted prompt stays away; the forced one still shows.
        FiveStarsDialog.showDialogRateApp(activity, 1, "support@example.com", "Feedback")
        // No new dialog was created, so the latest dialog is still the first one.
        assertSame(good, ShadowDialog.getLatestDialog())
        FiveStarsDialog.forceShowDialogRateApp(activity, 1, "support@example.com", "Feedback")
        val notGood = ShadowDialog.getLatestDialog()
        // Picking not good before tv_ok sends that same button to the feedback mail instead of the
        // store.
        notGood.findViewById<View>(R.id.view_not_good).performClick()
        notGood.findViewById<View>(R.id.tv_ok).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The mail intent sits inside the chooser's EXTRA_INTENT. The address passed to
        // forceShowDialogRateApp must be its first EXTRA_EMAIL entry.
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("support@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
    }

    @Suppress("DEPRECATION") // the security manager only keeps System.exit from ending the test run
    @Test
    fun exitAdsDialogShowsANativeAdAndYesFinishesTheActivity() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // idle() lets the native ad view be added to the dialog before the dialog is inspected.
        OneDialogExitAdsUtils(activity, activity.lifecycle, "Leave?", null).showDialog()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        val container = dialog.findViewById<OneNativeContainer>(R.id.dialog_container_native)!!
        // The native ad view is expected as the container's first child. An empty container
        // returns null here, which also fails the check.
        assertTrue(container.getChildAt(0) is NativeAdView)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Yes also ends the process with System.exit(0): keep the test's JVM alive.
        val previous = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            // The empty checkPermission lets every other permission through, so only checkExit
            // refuses, and it turns the exit into a SecurityException.
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            // runCatching swallows the SecurityException from the refused exit, so the assertions
            // below still run.
            runCatching { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) }
        } finally {
            // Runs whatever happened while idling, so the earlier security manager is always put
            // back.
            System.setSecurityManager(previous)
        }
        assertFalse(dialog.isShowing)
        assertTrue(activity.isFinishing)
    }
}
