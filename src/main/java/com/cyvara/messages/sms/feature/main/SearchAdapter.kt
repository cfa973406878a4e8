/*
 * Shows search results in conversation rows that reuse ConversationsAdapter's ViewHolder and list
 * item layout, and reports a tapped result on itemSearchClick. setData swaps in the whole list and
 * invalidates every row rather than diffing. Any attached emptyView is shown exactly while the
 * list is empty.
 */
package com.cyvara.messages.sms.feature.main

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvara.domain.model.SearchResult
import com.cyvara.messages.sms.R
import com.cyvara.messages.sms.common.util.extensions.setVisible
import com.cyvara.messages.sms.feature.conversations.ConversationsAdapter
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

/**
 * The search hits: a conversation row each, with the number of its messages that hold the query.
 */
class SearchAdapter @Inject constructor() : RecyclerView.Adapter<ConversationsAdapter.ViewHolder>() {

    val itemSearchClick: Subject<SearchResult> = PublishSubject.create()

    var emptyView: View? = null
        set(value) {
            field = value
            // Visibility is set as soon as the view is attached, so a view attached after data
            // arrived still matches the current list.
            value?.setVisible(results.isEmpty())
        }

    private var results: List<SearchResult> = listOf()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<SearchResult>) {
        results = data
        notifyDataSetChanged()
        emptyView?.setVisible(results.isEmpty())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationsAdapter.ViewHolder {
        val holder = ConversationsAdapter.ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.conversation_list_item, parent, false))
        // The position is read at click time and looked up with getOrNull, so a click while the
        // holder has no valid position (adapterPosition -1) or after the list shrank emits
        // nothing.
        holder.itemView.setOnClickListener { results.getOrNull(holder.adapterPosition)?.let(itemSearchClick::onNext) }
        return holder
    }

    override fun onBindViewHolder(holder: ConversationsAdapter.ViewHolder, position: Int) {
        val result = results[position]
        holder.title.text = result.conversation.getTitle()
        // With 3 matching messages the row shows the plural count text for 3; with 0 it falls back
        // to the conversation's snippet.
        holder.snippet.text = if (result.messages > 0) {
            holder.itemView.resources.getQuantityString(R.plurals.search_messages, result.messages, result.messages)
        } else result.conversation.snippet
        holder.date.text = null
        holder.pinned.setVisible(false)
    }

    override fun getItemCount(): Int = results.size
}
