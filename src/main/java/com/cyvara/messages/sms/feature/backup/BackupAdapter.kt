/*
 * Binds each BackupFile to a row showing its detailed timestamp, a pluralized message count and
 * the file's formatted size. Each bound row's click listener pushes that row's file onto
 * backupSelected. Replacing data redraws the whole list.
 */
package com.cyvara.messages.sms.feature.backup

import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvara.domain.model.BackupFile
import com.cyvara.messages.sms.R
import com.cyvara.messages.sms.common.util.DateFormatter
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

/** The backup files, a row each (date, message count, size); a tapped row is emitted on backupSelected. */
class BackupAdapter @Inject constructor(private val dateFormatter: DateFormatter) :
    RecyclerView.Adapter<BackupAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    val backupSelected: Subject<BackupFile> = PublishSubject.create()

    /**
     * Assigning a list rebinds every row with no diffing, even when the new list equals the old
     * one.
     */
    var data: List<BackupFile> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.backup_list_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val backup = data[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.backupDate).text = dateFormatter.getDetailedTimestamp(backup.date)
        // backup.messages is passed twice: once to choose the plural form and once as the first
        // format argument, with the formatted size as the second. For example, 1 message picks the
        // singular form.
        view.findViewById<TextView>(R.id.backupMessages).text = view.resources.getQuantityString(
            R.plurals.backup_message_count, backup.messages, backup.messages, Formatter.formatFileSize(view.context, backup.size))
        // The listener captures this position's file, so a recycled row that is rebound sends the
        // file it now shows.
        view.setOnClickListener { backupSelected.onNext(backup) }
    }

    override fun getItemCount() = data.size
}
