/*
 * conversations() builds every list. It scans SMS newest first, keeps one entry per thread, adds
 * each new address as a recipient and marks the thread unread if any of its messages is.
 * getConversation, the archive filter and search all go through it. Archive and pin changes
 * rewrite a string set of thread ids in preferences, while read state and deletion go to the SMS
 * store itself.
 */
package com.cyvara.data.repository

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract
import android.provider.Telephony
import androidx.core.content.ContextCompat
import com.cyvara.domain.model.Conversation
import com.cyvara.domain.model.Recipient
import com.cyvara.domain.model.SearchResult
import com.cyvara.domain.repository.BlockingRepository
import com.cyvara.domain.repository.ConversationRepository
import io.realm.RealmList
import javax.inject.Inject

/**
 * Threads of the SMS store, grouped by thread_id (none while the app may not read SMS). Archived and pinned threads
 * are the app's own flags, kept in its preferences; changing them is announced on the store's URI, as the store
 * announces its own changes.
 */
class ConversationRepositoryImpl @Inject constructor(
    private val context: Context,
    private val blockingRepo: BlockingRepository
) : ConversationRepository {

    private val prefs get() = context.getSharedPreferences("conversations", Context.MODE_PRIVATE)

    /**
     * Runs the full scan and filters afterwards, so each call reads every message.
     */
    override fun getConversations(archived: Boolean): List<Conversation> =
        conversations(null, null).filter { it.archived == archived }

    override fun getConversation(threadId: Long): Conversation? =
        conversations("thread_id = ?", arrayOf(threadId.toString())).firstOrNull()

    /**
     * Counts, per thread, the messages whose body contains the query. A thread matched only by
     * address is kept with a count of 0.
     */
    override fun searchConversations(query: String): List<SearchResult> {
        if (!granted(Manifest.permission.READ_SMS)) return emptyList()
        // LinkedHashMap keeps threads in the order of their newest hit, since rows come date DESC.
        val counts = LinkedHashMap<Long, Int>()
        context.contentResolver.query(Telephony.Sms.CONTENT_URI, arrayOf("thread_id", "body"),
            "body LIKE ? OR address LIKE ?", arrayOf("%$query%", "%$query%"), "date DESC")?.use { c ->
            while (c.moveToNext()) {
                val hit = if (c.getString(1).orEmpty().contains(query, ignoreCase = true)) 1 else 0
                counts[c.getLong(0)] = (counts[c.getLong(0)] ?: 0) + hit
            }
        }
        // Threads that getConversation returns null for, such as blocked ones, are left out of the
        // results.
        return counts.mapNotNull { (threadId, messages) ->
            getConversation(threadId)?.let { SearchResult(query, it, messages) }
        }
    }

    override fun markArchived(threadIds: List<Long>) = setFlag("archived", threadIds, true)

    override fun markUnarchived(threadIds: List<Long>) = setFlag("archived", threadIds, false)

    override fun markPinned(threadIds: List<Long>) = setFlag("pinned", threadIds, true)

    override fun markUnpinned(threadIds: List<Long>) = setFlag("pinned", threadIds, false)

    override fun markRead(threadIds: List<Long>) = setRead(threadIds, true)

    override fun markUnread(threadIds: List<Long>) = setRead(threadIds, false)

    override fun deleteConversations(threadIds: List<Long>) {
        // The flags are cleared first, so the ids of deleted threads do not linger in preferences.
        setFlag("archived", threadIds, false)
        setFlag("pinned", threadIds, false)
        threadIds.forEach {
            context.contentResolver.delete(Telephony.Sms.CONTENT_URI, "thread_id = ?", arrayOf(it.toString()))
        }
    }

    // The newest message of each thread gives its snippet and date; blocked threads are left out
    private fun conversations(selection: String?, args: Array<String>?): List<Conversation> {
        if (!granted(Manifest.permission.READ_SMS)) return emptyList()
        // Read once per scan; the ids are kept as strings because preferences store string sets.
        val archived = prefs.getStringSet("archived", emptySet())!!
        val pinned = prefs.getStringSet("pinned", emptySet())!!
        val threads = LinkedHashMap<Long, Conversation>()
        context.contentResolver.query(Telephony.Sms.CONTENT_URI, arrayOf("thread_id", "address", "body", "date", "read"),
            selection, args, "date DESC")?.use { c ->
            while (c.moveToNext()) {
                val id = c.getLong(0)
                val address = c.getString(1).orEmpty()
                val read = c.getInt(4) != 0
                val conversation = threads[id]
                // Recipients start with this row's address; older rows of the same thread add the
                // rest.
                if (conversation == null) {
                    threads[id] = Conversation(id, RealmList(listOf(Recipient(address, contactName(address)))),
                        c.getString(2).orEmpty(), c.getLong(3), read, id.toString() in archived, id.toString() in pinned)
                } else {
                    // Each distinct address is added and looked up once per thread: a thread with
                    // three senders gets three recipients.
                    if (conversation.recipients.none { it.address == address }) {
                        conversation.recipients.add(Recipient(address, contactName(address)))
                    }
                    // copy shares the recipients list, so addresses added later still land on the
                    // stored entry.
                    if (!read) threads[id] = conversation.copy(read = false)
                }
            }
        }
        // sortedByDescending is stable, so pinned threads come first and each group keeps its
        // newest-first order.
        return threads.values
            .filter { conversation -> conversation.recipients.none { blockingRepo.isBlocked(it.address) } }
            .sortedByDescending { it.pinned }
    }

    private fun granted(permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    private fun contactName(address: String): String? {
        if (!granted(Manifest.permission.READ_CONTACTS)) return null
        // The number is encoded into the lookup path; the first matching contact's name is used,
        // or null if there is none.
        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(address))
        return context.contentResolver.query(uri, arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME), null, null, null)
            ?.use { c -> if (c.moveToFirst()) c.getString(0) else null }
    }

    private fun setFlag(flag: String, threadIds: List<Long>, on: Boolean) {
        // Copied into a new set, because the set returned by getStringSet must not be changed in
        // place.
        val ids = prefs.getStringSet(flag, emptySet())!!.toMutableSet()
        if (on) ids.addAll(threadIds.map { it.toString() }) else ids.removeAll(threadIds.map { it.toString() }.toSet())
        prefs.edit().putStringSet(flag, ids).apply()
        // Announced on the SMS URI, so observers of the store reload and see the new flags.
        context.contentResolver.notifyChange(Telephony.Sms.CONTENT_URI, null)
    }

    private fun setRead(threadIds: List<Long>, read: Boolean) {
        val values = ContentValues().apply { put("read", if (read) 1 else 0) }
        threadIds.forEach {
            // One update per thread; an empty list sends no query.
            context.contentResolver.update(Telephony.Sms.CONTENT_URI, values, "thread_id = ?", arrayOf(it.toString()))
        }
    }
}
