/*
 * Tests the language-picking screen under Robolectric. setUp wipes the shared preferences so every
 * test starts as a first run, and open builds the activity as the splash starts it and keeps its
 * controller for tearDown. Tests reach rows through row, which scrolls the list so that the view
 * holder exists, and then press done or back. They check what LocaleHelper and SharedPreference
 * stored, and that MainActivity was started while this screen is finishing.
 */
package com.cyvara.messages.sms.feature.onboarding

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.cyvara.messages.sms.R
import com.cyvara.messages.sms.feature.main.MainActivity
import com.cyvara.messages.sms.feature.permission.SharedPreference
import com.cyvara.messages.sms.language.LocaleHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LanguageAdsActTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * This stays null when a test never opens the screen; the safe calls in tearDown allow for
     * that.
     */
    private var controller: ActivityController<LanguageAdsAct>? = null

    @Before
    fun setUp() {
        // commit writes synchronously, so the cleared state is in place before the activity reads
        // its flags.
        SharedPreference.getSharePreference().edit().clear().commit()
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    /**
     * idleFor advances the looper clock by ms (100 by default) and runs the tasks that fall due in
     * that time; a plain idle would run only tasks that are already due.
     */
    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The screen as the splash opens it. */
    private fun open(): LanguageAdsAct =
        Robolectric.buildActivity(LanguageAdsAct::class.java, Intent(app, LanguageAdsAct::class.java))
            .also { controller = it }.setup().get().also { idle() }

    /**
     * A RecyclerView binds only the rows it shows. Scrolling and idling brings the position on
     * screen; findViewHolderForAdapterPosition returns null otherwise, and the !! then fails the
     * test.
     */
    private fun LanguageAdsAct.row(position: Int): RecyclerView.ViewHolder {
        val list = findViewById<RecyclerView>(R.id.recyclerV)
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!
    }

    /**
     * Reading nextStartedActivity consumes the intent, so each test can make this check only once
     * per start.
     */
    private fun LanguageAdsAct.assertStartedMain() {
        assertEquals(MainActivity::class.java.name, shadowOf(this).nextStartedActivity.component?.className)
        assertTrue(isFinishing)
    }

    @Test
    fun pickingALanguageAndDoneStoresItAndOpensMain() {
        val activity = open()
        // The row is looked up by the display name for "de" in LocaleHelper's own list, so the
        // test doesn't depend on where German sits in that list.
        val deutsch = LocaleHelper.getListCountries(app).indexOf(LocaleHelper.getLanguageDisplayByCode("de"))
        activity.row(deutsch).itemView.performClick()
        activity.findViewById<ImageView>(R.id.btDone1).performClick()
        idle()
        assertEquals("de", LocaleHelper.getSelectedLanguage(app))
        assertTrue(SharedPreference.isLanguageAdsActShowed())
        activity.assertStartedMain()
    }

    @Test
    fun backOpensMain() {
        val activity = open()
        activity.onBackPressed()
        activity.assertStartedMain()
    }

    @Test
    fun onceShownItOpensMainAtOnce() {
        // The flag is set before the screen is built, so the check must pass with no interaction
        // at all.
        SharedPreference.setLanguageAdsActShowed(true)
        open().assertStartedMain()
    }

    @Test
    fun theStoredLanguageIsThePreselectedRowAndDoneKeepsIt() {
        LocaleHelper.setSelectedLanguage(app, "de")
        val activity = open()
        val names = LocaleHelper.getListCountries(app)
        // Each row is scrolled into view in turn and its checkbox drawable compared; exactly one
        // ticked row, the stored "de", is expected.
        val ticked = names.indices.filter {
            val row = activity.row(it).itemView
            shadowOf(row.findViewById<ImageView>(R.id.check_box).drawable).createdFromResId == R.drawable.ic_check_box
        }
        assertEquals(listOf(LocaleHelper.getLanguageDisplayByCode("de")), ticked.map { names[it] })
        assertEquals(names[ticked[0]], activity.row(ticked[0]).itemView.findViewById<TextView>(R.id.tv_language).text)

        // Pressing done without picking a row must keep the preselected language rather than reset
        // it.
        activity.findViewById<ImageView>(R.id.btDone1).performClick()
        idle()
        assertEquals("de", LocaleHelper.getSelectedLanguage(app))
    }
}
