package com.cyvara.messages.sms.common.util.extensions

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyvara.messages.sms.feature.permission.hideKeyboard

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun ImageView.setTint(color: Int) {
    imageTintList = ColorStateList.valueOf(color)
}

fun View.setBackgroundTint(color: Int) {
    ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(color))
}

/** Drops the recycled rows so that every row is bound again, for example after the theme changed. */
fun RecyclerView.scrapViews() {
    recycledViewPool.clear()
    adapter?.notifyDataSetChanged()
}

/** Keeps the list at its start when rows are inserted there while it shows the first row. */
fun RecyclerView.Adapter<*>.autoScrollToStart(recyclerView: RecyclerView) {
    registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            if (positionStart == 0 && !recyclerView.canScrollVertically(-1)) recyclerView.scrollToPosition(0)
        }
    })
}

/** The onboarding's hideKeyboard, under the name MainActivity imports. */
fun Activity.dismissKeyboard() = hideKeyboard()

fun Context.resolveThemeColor(attr: Int, default: Int = 0): Int {
    val typedValue = TypedValue()
    if (!theme.resolveAttribute(attr, typedValue, true)) return default
    return if (typedValue.resourceId != 0) getColor(typedValue.resourceId) else typedValue.data
}
