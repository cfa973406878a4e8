/*
 * Drives the change-language dialog from the main screen's drawer. One test picks Deutsch and
 * applies it, expecting "de" stored, one restart request and the dialog dismissed. The other
 * stores "de" first and expects apply to keep it without a restart. openDialog swaps the dialog's
 * change-language callback for the restarts counter, and each test calls device() before it.
 */
package com.cyvara.messages.sms.language

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyvara.messages.sms.R
import com.cyvara.messages.sms.feature.main.MainScreen.app
import com.cyvara.messages.sms.feature.main.MainScreen.click
import com.cyvara.messages.sms.feature.main.MainScreen.device
import com.cyvara.messages.sms.feature.main.MainScreen.idle
import com.cyvara.messages.sms.feature.main.MainScreen.open
import com.cyvara.messages.sms.feature.permission.SharedPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ChangeLanguageDialogTest {
    /**
     * JUnit builds a new instance for each test, so this count starts at 0 in every test.
     */
    private var restarts = 0

    /** The drawer's Change language; the restart that MainActivity asks for ends the process, so the test counts it. */
    private fun openDialog(): ChangeLanguageDialogFragment {
        val activity = open().get()
        activity.click(R.id.changeLanguage)
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ChangeLanguageDialogFragment>().single()
        dialog.setOnChangeLanguage { restarts++ }
        return dialog
    }

    /**
     * Clicks a view found inside the dialog's own view, then calls idle() before the test reads
     * any result.
     */
    private fun ChangeLanguageDialogFragment.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun applyStoresThePickedLanguageAndAsksForTheRestart() {
        device()
        val dialog = openDialog()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rv_change_language)
        // Until it is measured and laid out, the RecyclerView binds no rows; a 1000 by 5000 box
        // lets it create enough children for the Deutsch row to be found.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 5000)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_country).text == "Deutsch" }.performClick()
        dialog.click(R.id.btn_change_language_apply)

        assertEquals("de", SharedPreference.getLanguage(""))
        assertEquals(1, restarts)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun applyWithTheCurrentLanguageChangesNothing() {
        device()
        LocaleHelper.setSelectedLanguage(app, "de")
        val dialog = openDialog()
        dialog.click(R.id.btn_change_language_apply)

        assertEquals("de", SharedPreference.getLanguage(""))
        assertEquals(0, restarts)
        assertFalse(dialog.isAdded)
    }
}
