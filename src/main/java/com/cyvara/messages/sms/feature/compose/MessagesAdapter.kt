/*
 * Chooses one of two row layouts per message by whether the user sent it, and binds each body as a
 * SpannableString. When highlight is non-empty, every case-insensitive match gets a yellow
 * background span. setData swaps the whole list and redraws every row.
 */
package com.cyvara.messages.sms.feature.compose

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvara.domain.model.Message
import com.cyvara.messages.sms.R

/**
 * A thread's messages: received ones on the left, sent ones on the right. The matches of highlight, when set, are
 * marked in each message's text.
 */
class MessagesAdapter : RecyclerView.Adapter<MessagesAdapter.ViewHolder>() {

    /**
     * Read on each bind, so a change affects only rows bound afterward unless setData or another
     * refresh rebinds them.
     */
    var highlight: String? = null

    private var messages: List<Message> = listOf()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val body: TextView = view.findViewById(R.id.body)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<Message>) {
        messages = data
        notifyDataSetChanged()
    }

    /**
     * Returns 1 for the user's own messages and 0 for received ones; onCreateViewHolder maps these
     * to the out and in layouts.
     */
    override fun getItemViewType(position: Int): Int = if (messages[position].isMe()) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = if (viewType == 1) R.layout.message_list_item_out else R.layout.message_list_item_in
        return ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val text = SpannableString(messages[position].body)
        val query = highlight
        if (!query.isNullOrEmpty()) {
            // Each search restarts after the previous match's end, so matches never overlap. With
            // highlight "aa" and body "aaa", only the first two letters are marked.
            var start = text.indexOf(query, ignoreCase = true)
            while (start >= 0) {
                text.setSpan(BackgroundColorSpan(Color.YELLOW), start, start + query.length, 0)
                start = text.indexOf(query, start + query.length, ignoreCase = true)
            }
        }
        holder.body.text = text
    }

    override fun getItemCount(): Int = messages.size
}
