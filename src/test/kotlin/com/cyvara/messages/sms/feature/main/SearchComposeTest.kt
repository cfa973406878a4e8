/*
 * Drives the main screen under Robolectric against a seeded SMS store. setUp resets the ad state,
 * prepares the device through MainScreen and inserts four messages across three addresses, with
 * rising dates. Each test opens MainActivity and acts on it through the search field, a row or the
 * compose button. It then takes the intent the main screen started from the shadow application and
 * builds it into a real ComposeActivity so that its message list can be read. Every action is
 * followed by an idle of the main looper, so work the screens post has run before anything is
 * asserted.
 */
package com.cyvara.messages.sms.feature.main

import android.provider.Telephony
import android.telephony.SmsManager
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.core.adslib.sdk.ConstantAds
import com.core.adslib.sdk.openbeta.AppOpenManager
import com.cyvara.messages.sms.R
import com.cyvara.messages.sms.feature.compose.ComposeActivity
import com.cyvara.messages.sms.feature.main.MainScreen.app
import com.cyvara.messages.sms.feature.main.MainScreen.device
import com.cyvara.messages.sms.feature.main.MainScreen.idle
import com.cyvara.messages.sms.feature.main.MainScreen.open
import com.cyvara.messages.sms.feature.main.MainScreen.row
import com.cyvara.messages.sms.feature.main.MainScreen.rows
import com.cyvara.messages.sms.feature.main.MainScreen.sms
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(AndroidJUnit4::class)
class SearchComposeTest {

    @Before
    fun setUp() {
        // a new process, as the splash leaves it: no ad shown yet, the every-N counts at 0
        AppOpenManager.setLastTimeShowAds(0)
        ConstantAds.resetAllCount()
        // device() has to come before the sms() calls, because it registers the SMS provider those
        // inserts go to; with no argument it also makes this app the default SMS app.
        device()
        // Dates 1000 to 4000 fix the inbox order, newest first: +15550003, +15550002, +15550001.
        // +15550001 holds two messages, and the second of them is a sent one.
        sms("+15550001", "Lunch at noon?", 1_000)
        sms("+15550001", "Yes, see you", 2_000, type = Telephony.Sms.MESSAGE_TYPE_SENT)
        sms("+15550002", "Meeting moved", 3_000)
        // This one has a lowercase "lunch" and the first has a capital "Lunch"; the search test
        // expects both threads, so it checks that matching ignores case.
        sms("+15550003", "lunch tomorrow", 4_000)
    }

    /**
     * The query is set straight on the toolbar field, and idle lets whatever the text change posts
     * finish before rows() reads the list.
     */
    private fun MainActivity.search(text: String) {
        findViewById<EditText>(R.id.toolbarSearch).setText(text)
        idle()
    }

    /** The conversation screen that the main screen asked to open, and the texts of its messages. */
    private fun openedConversation(): Pair<ComposeActivity, List<CharSequence>> {
        // nextStartedActivity takes the started intent out of the shadow application's queue, so
        // each call sees a start only once.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ComposeActivity::class.java.name, intent.component!!.className)
        // Replaying the intent into a real activity means its extras alone decide which thread,
        // and which query, the conversation screen shows.
        val compose = Robolectric.buildActivity(ComposeActivity::class.java, intent).setup().get()
        val list = compose.findViewById<RecyclerView>(R.id.messages)
        // Without a window the list has no size; measuring it and laying it out at 1000 by 5000 px
        // makes it create its row views.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 5000)
        return compose to (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.body).text }
    }

    @Test
    fun typingAWordListsTheThreadsThatHoldItAndClearingReturnsToTheInbox() {
        val activity = open().get()
        // "lunch" hits the messages dated 4000 and 1000, so newest first gives +15550003 and then
        // +15550001. The sent "Yes, see you" doesn't match, which leaves that thread's snippet at
        // "1 message".
        activity.search("lunch")
        assertEquals(listOf("+15550003", "+15550001"), activity.rows())
        assertEquals("1 message", activity.row("+15550001").findViewById<TextView>(R.id.snippet).text.toString())

        // Clearing the query brings back all three threads and turns the toolbar's navigation icon
        // back into the menu drawable.
        activity.search("")
        assertEquals(listOf("+15550003", "+15550002", "+15550001"), activity.rows())
        assertEquals(R.drawable.ic_menu_black_24dp,
            shadowOf(activity.findViewById<Toolbar>(R.id.toolbar).navigationIcon).createdFromResId)
    }

    @Test
    fun tappingARowOpensTheConversationWithItsMessagesOldestFirst() {
        val activity = open().get()
        // rows() is called for its layout pass, because row() only searches children that already
        // exist.
        activity.rows()
        activity.row("+15550001").performClick()
        idle()

        // the interstitial (the stand-in's) was shown before the conversation opened
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseAnalytics").count { it.msg == "MainAct_ADS_DISPLAYED" })
        val (compose, messages) = openedConversation()
        // Oldest first: 1000 and then 2000, with the sent reply included. The recipient field is
        // hidden because the thread already has an address.
        assertEquals(listOf("Lunch at noon?", "Yes, see you"), messages.map { it.toString() })
        assertEquals(View.GONE, compose.findViewById<View>(R.id.recipient).visibility)
    }

    @Test
    fun aSearchHitOpensItsThreadWithTheQueryMarked() {
        val activity = open().get()
        // "noon" appears only in the first message of +15550001.
        activity.search("noon")
        activity.row("+15550001").performClick()
        idle()

        val (_, messages) = openedConversation()
        // The cast needs the first body to carry spans. Each BackgroundColorSpan is turned back
        // into the text it covers, so the assert passes only with a single mark over exactly
        // "noon".
        val marks = (messages[0] as Spanned).let { text ->
            text.getSpans(0, text.length, BackgroundColorSpan::class.java).map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) }
        }
        assertEquals(listOf("noon"), marks)
    }

    @Test
    fun composeSendsAnSmsThatTheStoreAndTheInboxShow() {
        val main = open()
        // The compose button opens a conversation with no thread, so the recipient field is shown
        // and the list is empty.
        main.get().findViewById<View>(R.id.compose).performClick()
        idle()
        val (compose, messages) = openedConversation()
        assertEquals(View.VISIBLE, compose.findViewById<View>(R.id.recipient).visibility)
        assertTrue(messages.isEmpty())

        compose.findViewById<EditText>(R.id.recipient).setText("+15550009")
        compose.findViewById<EditText>(R.id.message).setText("Hello there")
        compose.findViewById<View>(R.id.send).performClick()

        // The shadow SmsManager records the parameters of the last sendTextMessage, which shows
        // the send went through the platform API.
        val sent = shadowOf(SmsManager.getDefault()).lastSentTextMessageParams
        assertEquals("+15550009", sent.destinationAddress)
        assertEquals("Hello there", sent.text)
        // Pausing and resuming makes MainActivity reload. The new thread must come first, ahead of
        // the seeded dates, with the sent text as its snippet.
        main.pause().resume()
        assertEquals(listOf("+15550009", "+15550003", "+15550002", "+15550001"), main.get().rows())
        assertEquals("Hello there", main.get().row("+15550009").findViewById<TextView>(R.id.snippet).text.toString())
    }
}
