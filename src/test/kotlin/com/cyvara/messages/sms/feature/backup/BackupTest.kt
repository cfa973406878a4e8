/*
 * Drives the backup screen as opened from the main screen's drawer. Each test fills the SMS store
 * with three messages, runs a backup, and checks the JSON file written and the row that lists it.
 * Other tests restore that file into an emptied store, once to the end and once stopped part way.
 * A trampoline io scheduler makes backup and restore run to completion on the test thread. The
 * exception is the stop test, where HoldingSmsProvider's latches pause the restore on a background
 * thread so stop can be pressed mid-run.
 */
package com.cyvara.messages.sms.feature.backup

import android.content.ContentValues
import android.content.DialogInterface
import android.net.Uri
import android.provider.Telephony
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.providers.telephony.SmsProvider
import com.cyvara.messages.sms.R
import com.cyvara.messages.sms.feature.main.MainScreen.app
import com.cyvara.messages.sms.feature.main.MainScreen.click
import com.cyvara.messages.sms.feature.main.MainScreen.device
import com.cyvara.messages.sms.feature.main.MainScreen.idle
import com.cyvara.messages.sms.feature.main.MainScreen.open
import com.cyvara.messages.sms.feature.main.MainScreen.sms
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(AndroidJUnit4::class)
class BackupTest {

    @Before
    fun setUp() {
        device()
        // Three messages on two addresses, dated 1000, 2000 and 3000, so date order is first,
        // second, third. The second has type 2, Telephony's sent type, and the third is unread.
        sms("+15550001", "first", 1_000)
        sms("+15550002", "second", 2_000, type = 2)
        sms("+15550001", "third", 3_000, read = false)
        // a backup and a restore run where they are started, their progress reaches the screen on the main looper
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    /**
     * Set by backupScreen(). The recreate test rebuilds the screen through it, so backupScreen()
     * must run first.
     */
    private lateinit var screenController: ActivityController<BackupActivity>

    /** The backup screen as the drawer's Backup item opens it. */
    private fun backupScreen(): BackupActivity {
        // The screen under test is built from the intent that the drawer click started, not from a
        // fresh intent.
        open().get().click(R.id.backup)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(BackupActivity::class.java.name, intent.component!!.className)
        screenController = Robolectric.buildActivity(BackupActivity::class.java, intent).setup()
        return screenController.get().also { idle() }
    }

    private fun BackupActivity.backUp() {
        findViewById<View>(R.id.fab1).performClick()
        idle()
    }

    private fun BackupActivity.rows(): List<View> {
        idle()
        val list = findViewById<RecyclerView>(R.id.files)
        // A RecyclerView creates child views only once it is laid out. Laying it out at 1000 by
        // 5000 pixels leaves room for the few rows these tests make, so childCount counts them
        // all.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 5000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Returns every stored body, oldest date first. An empty store gives an empty list.
     */
    private fun bodies(): List<String> = app.contentResolver.query(Telephony.Sms.CONTENT_URI, arrayOf("body"),
        null, null, "date ASC")!!.use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    private fun latestAlert() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun AlertDialog.confirm() {
        getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun backupWritesEveryMessageAndTheListShowsIt() {
        val screen = backupScreen()
        assertEquals("Backup", screen.title)

        screen.backUp()

        // single() fails unless exactly one file was written to the Backups folder.
        val file = File(app.getExternalFilesDir(null), "Backups").listFiles()!!.single()
        val messages = JSONObject(file.readText()).getJSONArray("messages")
        assertEquals(listOf("first" to "+15550001", "second" to "+15550002", "third" to "+15550001"),
            (0 until messages.length()).map { messages.getJSONObject(it).run { getString("body") to getString("address") } })
        // Index 1 is the second message and keeps type 2. Index 2 is the third and keeps read 0.
        assertEquals(2, messages.getJSONObject(1).getInt("type"))
        assertEquals(0, messages.getJSONObject(2).getInt("read"))
        val row = screen.rows().single()
        assertTrue(row.findViewById<TextView>(R.id.backupMessages).text.startsWith("3 messages"))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tvLastBackup).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.noBackupYet).visibility)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun restoreIntoAnEmptiedStoreAsksFirstThenPutsTheMessagesBack() {
        backupScreen().backUp()
        val screen = screenController.recreate().get().also { idle() } // the screen turned: a new activity and view
        // After the store is emptied, any message found later can only have come from the restore.
        app.contentResolver.delete(Telephony.Sms.CONTENT_URI, null, null)

        screen.rows().single().performClick()
        val confirm = latestAlert()
        assertTrue(confirm.isShowing)
        // The question is showing and nothing has been restored yet, so the restore waits for the
        // positive button.
        assertEquals(emptyList<String>(), bodies())
        confirm.confirm()

        assertEquals(listOf("first", "second", "third"), bodies())
        val progress = ShadowDialog.getLatestDialog()
        // 3/3 means all three messages in the file were put back.
        assertEquals("3/3", progress.findViewById<TextView>(R.id.countMessages).text)
        assertEquals(app.getString(R.string.backup_restore_messages_completed),
            progress.findViewById<TextView>(R.id.tvFinish).text)
        // A completed restore is expected to finish the backup screen. The stopped restore below
        // does not.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun stoppingARestoreAsksThenEndsItWithFewerMessages() {
        val screen = backupScreen()
        screen.backUp()
        app.contentResolver.delete(Telephony.Sms.CONTENT_URI, null, null)
        // the restore runs on its own thread and waits in the store after its second message
        RxJavaPlugins.setIoSchedulerHandler(null)
        // Registered under the same sms authority, so the restore's inserts now go through this
        // provider, and bodies() still reads back what it inserts.
        Robolectric.setupContentProvider(HoldingSmsProvider::class.java, "sms")

        screen.rows().single().performClick()
        latestAlert().confirm()
        // Waits up to 5 seconds for the restore to reach its second insert. If it never gets
        // there, the test fails here instead of hanging.
        assertTrue(HoldingSmsProvider.held.await(5, TimeUnit.SECONDS))
        idle()
        val progress = ShadowDialog.getLatestDialog()
        progress.findViewById<View>(R.id.stopRestore).performClick()
        idle()
        val stop = latestAlert()
        assertTrue(stop.isShowing)
        // The stop question opens on top of the progress dialog, which stays up until the stop is
        // answered.
        assertTrue(progress.isShowing)
        stop.confirm()
        // The held insert is released only after the stop is confirmed, so the restore resumes
        // with the stop already requested and ends after two messages.
        HoldingSmsProvider.release.countDown()

        // Polls for at most about 5 seconds, 500 rounds of 10 ms. Each round idles the main looper
        // so that results posted from the restore thread get handled, and polling stops once the
        // progress dialog has closed.
        repeat(500) { if (progress.isShowing) { Thread.sleep(10); idle() } }
        assertFalse(progress.isShowing)
        assertEquals(listOf("first", "second"), bodies())
        assertFalse(screen.isFinishing)
    }

    @Test
    fun withNoBackupsTheEmptyTextShows() {
        val screen = backupScreen()

        assertEquals(emptyList<View>(), screen.rows())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.noBackupYet).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tvLastBackup).visibility)
    }

    /** The SMS store, holding its caller after the second insert until the test lets it go on. */
    class HoldingSmsProvider : SmsProvider() {
        /**
         * Counts inserts on this provider instance, and only the second one blocks.
         */
        private var inserts = 0

        override fun insert(uri: Uri, values: ContentValues): Uri {
            val inserted = super.insert(uri, values)
            if (++inserts == 2) {
                held.countDown()
                // Blocks the inserting thread until release counts down or 5 seconds pass. The row
                // is already inserted either way.
                release.await(5, TimeUnit.SECONDS)
            }
            return inserted
        }

        companion object {
            /**
             * These latches belong to the class and each counts down once without resetting, so
             * they can hold only one restore per class load.
             */
            val held = CountDownLatch(1)
            val release = CountDownLatch(1)
        }
    }
}
