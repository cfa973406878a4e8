/*
 * Shows a list of menu items in a Material dialog with an optional title. The title is stored by
 * either setTitle and read only when show builds the dialog. show closes the dialog on the first
 * item click and ends that subscription when the dialog is dismissed.
 */
package com.cyvara.messages.sms.common

import android.app.Activity
import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyvara.messages.sms.common.util.extensions.dpToPx
import com.cyvara.messages.sms.common.util.extensions.setPadding
import com.cyvara.messages.sms.injection.appComponent
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class MessDialog(private val context: Context, val adapter: MenuItemAdapter) {

	init {
		appComponent.inject(this)
	}

	private var title: String? = null

	fun setTitle(title: String?) {
		this.title = title
	}

	/**
	 * Each call builds a new list and dialog; the adapter instance is shared with any earlier
	 * dialog.
	 */
	fun show(activity: Activity) {
		val recyclerView = RecyclerView(activity)
		recyclerView.run {
			layoutManager = LinearLayoutManager(this@MessDialog.context)
			adapter = this@MessDialog.adapter
			setPadding(top = 8.dpToPx(this@MessDialog.context), bottom = 8.dpToPx(this@MessDialog.context))
		}

		val dialog = MaterialAlertDialogBuilder(activity)
			.setTitle(title)
			.setView(recyclerView)
			.create()

		// Any click in the adapter's stream closes this dialog.
		val disposable = adapter.menuItemClicks.subscribe { dialog.dismiss() }
		// Disposing on dismiss, whether from a click, back or an outside tap, stops the adapter's
		// stream from holding on to a dialog that is gone.
		dialog.setOnDismissListener { disposable.dispose() }
		dialog.show()
	}

	/**
	 * Resolves the resource right away with the constructor's context, not the activity later
	 * passed to show.
	 */
	fun setTitle(title: Int) {
		this.title = context.getString(title)
	}
}
