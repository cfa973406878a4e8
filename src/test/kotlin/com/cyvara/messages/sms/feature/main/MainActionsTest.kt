/*
 * Checks the actions the main screen offers on a selected conversation: archive and unarchive,
 * delete, pin and unpin, mark read and unread, add contact, block, swipe to archive with undo, and
 * how selection mode starts and ends. Every test seeds two threads, opens the main screen, selects
 * a row with a long click, and acts through the action buttons, the more popup or a confirm
 * dialog. Results are checked in the visible row order and in the SMS store itself.
 */
package com.cyvara.messages.sms.feature.main

import android.content.DialogInterface
import android.content.Intent
import android.provider.ContactsContract
import android.provider.Telephony
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyvara.data.repository.BlockingRepositoryImpl
import com.cyvara.messages.sms.R
import com.cyvara.messages.sms.feature.compose.ComposeActivity
import com.cyvara.messages.sms.feature.main.MainScreen.app
import com.cyvara.messages.sms.feature.main.MainScreen.click
import com.cyvara.messages.sms.feature.main.MainScreen.device
import com.cyvara.messages.sms.feature.main.MainScreen.idle
import com.cyvara.messages.sms.feature.main.MainScreen.list
import com.cyvara.messages.sms.feature.main.MainScreen.open
import com.cyvara.messages.sms.feature.main.MainScreen.row
import com.cyvara.messages.sms.feature.main.MainScreen.rows
import com.cyvara.messages.sms.feature.main.MainScreen.sms
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(AndroidJUnit4::class)
class MainActionsTest {

    @Before
    fun setUp() {
        device()
        // This message is unread, so mark read is offered first. It is also older than the other
        // thread, so its thread lists second until pinned.
        sms("+15550001", "first", 1_000, read = false)
        sms("+15550002", "second", 2_000)
    }

    /**
     * rows() is called for its effect on the list before row(title) looks the row up, and its
     * result is dropped.
     */
    private fun MainActivity.select(title: String) {
        rows()
        row(title).performLongClick()
        idle()
    }

    private fun MainActivity.more(item: Int) {
        // Invokes the popup's click listener directly with the chosen item. The idle then lets the
        // action's work reach the screen.
        click(R.id.moreMain)
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        idle()
    }

    private fun MainActivity.confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * Returns the read flag of every stored message from one address. The list's size is that
     * address's message count, and an empty list means none remain.
     */
    private fun readColumn(address: String): List<Int> =
        app.contentResolver.query(Telephony.Sms.CONTENT_URI, arrayOf("read"), "address = ?", arrayOf(address), null)!!
            .use { c -> generateSequence { if (c.moveToNext()) c.getInt(0) else null }.toList() }

    @Test
    fun archiveMovesTheThreadToTheArchivedPageAndUnarchiveBringsItBack() {
        val activity = open().get()
        activity.select("+15550001")
        activity.click(R.id.archiveMain)
        assertEquals(listOf("+15550002"), activity.rows())

        activity.click(R.id.archived)
        assertEquals(listOf("+15550001"), activity.rows())
        activity.select("+15550001")
        activity.click(R.id.unarchiveMain)
        assertEquals(listOf<String>(), activity.rows())
        activity.click(R.id.inbox)
        // Back in the inbox, both threads return in date order, newest first.
        assertEquals(listOf("+15550002", "+15550001"), activity.rows())
    }

    @Test
    fun deleteAsksThenRemovesTheThreadsMessagesFromTheStore() {
        val activity = open().get()
        activity.select("+15550001")
        activity.click(R.id.deleteMain)
        // Delete only asks at first, so the one message is still stored until confirm().
        assertEquals(1, readColumn("+15550001").size)

        activity.confirm()
        // After confirming, no message from that address remains and its row is gone.
        assertEquals(listOf<Int>(), readColumn("+15550001"))
        assertEquals(listOf("+15550002"), activity.rows())
    }

    @Test
    fun pinPutsTheThreadFirstAndUnpinRestoresTheOrder() {
        val activity = open().get()
        // The default order is newest first: +15550002 at 2000 comes before +15550001 at 1000.
        assertEquals(listOf("+15550002", "+15550001"), activity.rows())
        activity.select("+15550001")
        activity.click(R.id.pinMain)
        assertEquals(listOf("+15550001", "+15550002"), activity.rows())

        activity.select("+15550001")
        // With a pinned thread selected, pin is hidden and unpin is used instead.
        assertFalse(activity.findViewById<View>(R.id.pinMain).isShown)
        activity.click(R.id.unpinMain)
        assertEquals(listOf("+15550002", "+15550001"), activity.rows())
    }

    @Test
    fun markReadThenUnreadFlipsTheStoresReadColumnAndTheChoiceOffered() {
        val activity = open().get()
        activity.select("+15550001")
        // The popup is opened here only to read which mark choice is visible. more() opens it
        // again to pick one.
        activity.click(R.id.moreMain)
        var menu = ShadowPopupMenu.getLatestPopupMenu().menu
        assertTrue(menu.findItem(R.id.markRead).isVisible)
        assertFalse(menu.findItem(R.id.markUnread).isVisible)
        activity.more(R.id.markRead)
        // The address's only message now has read 1, and markUnread below sets it back to 0.
        assertEquals(listOf(1), readColumn("+15550001"))

        activity.select("+15550001")
        menu = ShadowPopupMenu.getLatestPopupMenu().menu
        assertFalse(menu.findItem(R.id.markRead).isVisible)
        assertTrue(menu.findItem(R.id.markUnread).isVisible)
        activity.more(R.id.markUnread)
        assertEquals(listOf(0), readColumn("+15550001"))
    }

    @Test
    fun addContactStartsTheInsertContactIntentWithTheAddress() {
        val activity = open().get()
        activity.select("+15550001")
        activity.more(R.id.add)

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, intent.action)
        // The address is carried in the contacts insert intent's PHONE extra.
        assertEquals("+15550001", intent.getStringExtra(ContactsContract.Intents.Insert.PHONE))
    }

    @Test
    fun blockAsksThenTheNumberIsInTheBlockedStore() {
        val activity = open().get()
        activity.select("+15550001")
        activity.more(R.id.menu_block)
        // Before confirming, the number is not in the blocked store. A new BlockingRepositoryImpl
        // is built for each check.
        assertFalse(BlockingRepositoryImpl(app).isBlocked("+15550001"))

        activity.confirm()
        assertTrue(BlockingRepositoryImpl(app).isBlocked("+15550001"))
        // A blocked thread also leaves the inbox.
        assertEquals(listOf("+15550002"), activity.rows())
    }

    @Test
    fun swipeArchivesAndUndoRestores() {
        val activity = open().get()
        activity.rows()
        // Calls onSwiped with the row's view holder and LEFT, as ItemTouchHelper does at the end
        // of a swipe, with no drag gesture.
        activity.itemTouchCallback.onSwiped(activity.list().getChildViewHolder(activity.row("+15550001")),
            ItemTouchHelper.LEFT)
        idle()
        assertEquals(listOf("+15550002"), activity.rows())

        // The snackbar's action undoes the archive, and the thread returns to its place by date.
        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        assertEquals(listOf("+15550002", "+15550001"), activity.rows())
    }

    @Test
    fun bottomBarShowsOnlyWithASelection() {
        val activity = open().get()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottomView).visibility)
        activity.select("+15550002")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottomView).visibility)

        // With a selection, back is expected to clear it, which hides the bar.
        activity.onBackPressed()
        idle()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottomView).visibility)
    }

    @Test
    fun deselectingTheLastRowEndsSelectionModeSoTheNextTapOpensAndDoesNotSelect() {
        val activity = open().get()
        activity.select("+15550001")
        // A plain click on the only selected row deselects it. The navigation icon returning to
        // the menu drawable shows that selection mode has ended.
        activity.row("+15550001").performClick()
        idle()
        assertEquals(R.drawable.ic_menu_black_24dp,
            shadowOf(activity.findViewById<Toolbar>(R.id.toolbar).navigationIcon).createdFromResId)

        // With selection mode over, a plain click opens ComposeActivity instead of selecting, and
        // the bottom bar stays hidden.
        activity.row("+15550002").performClick()
        idle()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottomView).visibility)
        assertEquals(ComposeActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
