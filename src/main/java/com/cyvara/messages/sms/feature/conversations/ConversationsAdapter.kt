/*
 * Holds the conversation list, the selected thread ids and a flag that turns plain taps into
 * selection toggles. Click listeners are attached once per holder and resolve the row's current
 * position when the click happens. A long press sets the flag and toggles that row; plain taps
 * then keep toggling until the owner calls setStateIsLongClick(false). Each selection change is
 * emitted on selectionChanges and every row is rebound, so the activated state follows the
 * selection. An optional empty view is shown whenever the list is empty.
 */
package com.cyvara.messages.sms.feature.conversations

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvara.domain.model.Conversation
import com.cyvara.messages.sms.R
import com.cyvara.messages.sms.common.util.extensions.setVisible
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

/**
 * The conversation rows. A tap opens the conversation; a long press starts selecting, and then taps add or remove
 * rows from the selection.
 */
class ConversationsAdapter @Inject constructor() : RecyclerView.Adapter<ConversationsAdapter.ViewHolder>() {

    val itemClick: Subject<Long> = PublishSubject.create()
    /**
     * A BehaviorSubject that starts with an empty list, so a late subscriber gets the current
     * selection at once.
     */
    val selectionChanges: Subject<List<Long>> = BehaviorSubject.createDefault(listOf())

    /**
     * Setting the view applies the current emptiness immediately, so a view attached after the
     * data arrived is still shown or hidden correctly.
     */
    var emptyView: View? = null
        set(value) {
            field = value
            value?.setVisible(conversations.isEmpty())
        }

    private var conversations: List<Conversation> = listOf()
    private var selection: List<Long> = listOf()
    /**
     * Only the long-press listener sets this to true in this class, and clearSelection leaves it
     * alone. Taps go back to opening conversations only after setStateIsLongClick(false).
     */
    private var isLongClick = false

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val snippet: TextView = view.findViewById(R.id.snippet)
        val date: TextView = view.findViewById(R.id.date)
        val pinned: View = view.findViewById(R.id.pinned)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: List<Conversation>?) {
        // A null list counts as empty, so the empty view shows until data arrives.
        conversations = data ?: listOf()
        notifyDataSetChanged()
        emptyView?.setVisible(conversations.isEmpty())
    }

    /**
     * Returns null for any out-of-range position, including -1 (NO_POSITION) from a holder that is
     * no longer bound.
     */
    fun getItem(position: Int): Conversation? = conversations.getOrNull(position)

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        selection = listOf()
        selectionChanges.onNext(selection)
        notifyDataSetChanged()
    }

    fun setStateIsLongClick(longClick: Boolean) {
        isLongClick = longClick
    }

    private fun toggleSelection(threadId: Long) {
        // Toggles by membership: tapping 5 with selection [3] gives [3, 5], and tapping 3 then
        // gives [5].
        selection = if (threadId in selection) selection - threadId else selection + threadId
        selectionChanges.onNext(selection)
        // Every row is rebound, not just the tapped one, because each row's activated state is
        // recomputed from selection in onBindViewHolder.
        notifyItemRangeChanged(0, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.conversation_list_item, parent, false))
        holder.itemView.setOnClickListener {
            val conversation = getItem(holder.adapterPosition) ?: return@setOnClickListener
            // A row whose conversation is gone at click time is ignored.
            if (isLongClick) toggleSelection(conversation.id) else itemClick.onNext(conversation.id)
        }
        holder.itemView.setOnLongClickListener {
            // Returns false when the row is gone, so the long press is not consumed; true consumes
            // it, so no click follows.
            val conversation = getItem(holder.adapterPosition) ?: return@setOnLongClickListener false
            isLongClick = true
            toggleSelection(conversation.id)
            true
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val conversation = conversations[position]
        // Set from selection on every bind, so a recycled row never keeps a stale selected state.
        holder.itemView.isActivated = conversation.id in selection
        holder.title.text = conversation.getTitle()
        holder.snippet.text = conversation.snippet
        holder.date.text = DateUtils.getRelativeTimeSpanString(conversation.date)
        // Unread conversations are bold in both title and snippet. The style is set on every bind,
        // so recycled rows drop stale bolding.
        val style = if (conversation.read) Typeface.NORMAL else Typeface.BOLD
        holder.title.setTypeface(null, style)
        holder.snippet.setTypeface(null, style)
        holder.pinned.setVisible(conversation.pinned)
    }

    override fun getItemCount(): Int = conversations.size
}
