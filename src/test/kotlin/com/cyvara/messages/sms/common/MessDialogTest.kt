/*
 * Shows MessDialog over a MenuItemAdapter holding two items and reads the row titles from the
 * RecyclerView found inside the dialog's window. It then clicks the second row to check that
 * menuItemClicks emits its position and that the dialog closes.
 */
package com.cyvara.messages.sms.common

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyvara.messages.sms.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MessDialogTest {

    @Test
    fun showsTheItemsAndAClickEmitsItAndDismisses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        activity.setTheme(R.style.AppTheme)
        val adapter = MenuItemAdapter().apply { data = listOf("Copy", "Delete") }
        val clicks = adapter.menuItemClicks.test()
        MessDialog(activity, adapter).apply { setTitle("Message") }.show(activity)
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog()
        val list = findList(dialog.window!!.decorView)!!
        assertEquals(listOf("Copy", "Delete"), (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString()
        })
        list.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The click on the second row is expected to emit 1, its position, not its title.
        clicks.assertValues(1)
        assertFalse(dialog.isShowing)
    }

    /**
     * Searches the view tree depth-first and returns the first RecyclerView it meets, or null when
     * there is none. A view that is neither a RecyclerView nor a ViewGroup ends its branch.
     */
    private fun findList(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findList(group.getChildAt(it)) } }
}
