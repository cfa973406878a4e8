/*
 * Holds a list of title strings, rebinds every row whenever the list is replaced, and reports row
 * clicks through a subject that callers subscribe to.
 */
package com.cyvara.messages.sms.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvara.messages.sms.R
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

/**
 * The rows of a MessDialog: one title each (layout menu_list_item). A click emits the row's position.
 */
class MenuItemAdapter @Inject constructor() : RecyclerView.Adapter<MenuItemAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * As a PublishSubject, it gives a subscriber only the clicks made after it subscribed.
     */
    val menuItemClicks: Subject<Int> = PublishSubject.create()

    var data: List<String> = listOf()
        set(value) {
            field = value
            /**
             * Replacing the list redraws all rows, because the old and new lists are not compared.
             */
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.menu_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.title).text = data[position]
        // adapterPosition is read at click time rather than the bound position being captured, so
        // the emitted index stays right after rows move. It is -1 (NO_POSITION) for a row already
        // removed.
        holder.itemView.setOnClickListener { menuItemClicks.onNext(holder.adapterPosition) }
    }

    override fun getItemCount() = data.size
}
