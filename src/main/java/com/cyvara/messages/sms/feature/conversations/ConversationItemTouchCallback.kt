/*
 * Allows no drag and swipes to the left or right. On a swipe it looks up the row's conversation
 * through the adapter given to setAdapter and emits the conversation's id with the ItemTouchHelper
 * direction. If no adapter was set, or the position no longer maps to a row, the swipe emits
 * nothing.
 */
package com.cyvara.messages.sms.feature.conversations

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

/**
 * Swiping a conversation row either way sends its thread id and the direction.
 */
class ConversationItemTouchCallback @Inject constructor() :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    val swipes: Subject<Pair<Long, Int>> = PublishSubject.create()

    private var conversationsAdapter: ConversationsAdapter? = null

    fun setAdapter(adapter: ConversationsAdapter) {
        conversationsAdapter = adapter
    }

    /**
     * Always false, so rows are never reordered.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                        target: RecyclerView.ViewHolder): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        conversationsAdapter?.getItem(viewHolder.adapterPosition)?.let { swipes.onNext(it.id to direction) }
    }
}
