/*
 * Checks that ThemePickerBottomSheet, shown for recipient 7 over a bare AppCompatActivity, stores
 * both a preset and a custom colour as that recipient's theme. The app-wide theme is read first
 * and must be the same at the end. The preset is picked with a click on the materialColors1 list;
 * the custom colour is set with raw touches on the hue track and the saturation square, read back
 * from the hex field and then applied.
 */
package com.cyvara.messages.sms.feature.themepicker

import android.graphics.Color
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager.widget.ViewPager
import com.cyvara.messages.sms.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ThemePickerTest {

    /**
     * Only a down event is sent, with no move or up, so each press sets a colour by position
     * alone.
     */
    private fun View.touch(x: Float, y: Float) =
        dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))

    @Test
    fun presetAndAppliedCustomColourAreStoredForTheRecipient() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = ThemePickerBottomSheet(recipientId = 7)
        sheet.show(activity.supportFragmentManager, "theme")
        shadowOf(Looper.getMainLooper()).idle()
        val colors = sheet.colors
        val appTheme = colors.theme().theme
        val view = sheet.requireView()

        val list = view.findViewById<RecyclerView>(R.id.materialColors1)
        // The fourth child is index 3, so it has to store colorsThemeCompose[3] for recipient 7.
        list.getChildAt(3).performClick()
        assertEquals(colors.colorsThemeCompose[3], colors.theme(7).theme)

        // The custom page: hue 0 on the track, full saturation and value at the square's top right
        view.findViewById<ViewPager>(R.id.pager1).currentItem = 1
        view.findViewById<View>(R.id.hueTrack).touch(0f, 0f)
        view.findViewById<View>(R.id.saturation).let { it.touch(it.width.toFloat(), 0f) }
        // Hue 0 at full saturation and value gives pure red, shown with no leading #.
        assertEquals("ff0000", view.findViewById<TextView>(R.id.hex).text.toString())
        view.findViewById<View>(R.id.apply).performClick()

        // The custom colour replaces the preset for recipient 7, while the app theme read before
        // any change stays as it was.
        assertEquals(Color.RED, colors.theme(7).theme)
        assertEquals(appTheme, colors.theme().theme)
    }
}
