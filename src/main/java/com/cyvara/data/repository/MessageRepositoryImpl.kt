/*
 * Reads one thread's messages from the SMS content provider and sends new messages, recording each
 * sent one so that its thread id can be read back.
 */
package com.cyvara.data.repository

import android.content.ContentValues
import android.content.Context
import android.provider.Telephony
import android.telephony.SmsManager
import com.cyvara.domain.model.Message
import com.cyvara.domain.repository.MessageRepository
import javax.inject.Inject

/**
 * Messages of the SMS store. A sent message goes out through SmsManager and is written to the store's sent box,
 * which puts it in its address's thread.
 */
class MessageRepositoryImpl @Inject constructor(private val context: Context) : MessageRepository {

    /**
     * Columns are read by position, so the projection order must match the Message constructor's
     * argument order. A null cursor yields an empty list.
     */
    override fun getMessages(threadId: Long): List<Message> {
        val messages = mutableListOf<Message>()
        context.contentResolver.query(Telephony.Sms.CONTENT_URI,
            arrayOf("_id", "thread_id", "address", "body", "date", "type", "read"),
            "thread_id = ?", arrayOf(threadId.toString()), "date ASC")?.use { c ->
            while (c.moveToNext()) {
                // A null address or body becomes "". Any nonzero read value counts as read.
                messages += Message(c.getLong(0), c.getLong(1), c.getString(2).orEmpty(), c.getString(3).orEmpty(),
                    c.getLong(4), c.getInt(5), c.getInt(6) != 0)
            }
        }
        return messages
    }

    override fun sendMessage(address: String, body: String): Long {
        // The sent and delivery intents are null, so this call reports no outcome, and the record
        // below is written straight after it.
        SmsManager.getDefault().sendTextMessage(address, null, body, null, null)
        val values = ContentValues().apply {
            put("address", address)
            put("body", body)
            put("date", System.currentTimeMillis())
            put("read", 1)
        }
        // insert gives the new row's uri, or null when the provider refuses the row; 0 then stands
        // for no thread.
        val uri = context.contentResolver.insert(Telephony.Sms.Sent.CONTENT_URI, values) ?: return 0
        // The store fills in thread_id on insert, so it is queried back through the returned uri.
        // A null or empty cursor also gives 0.
        return context.contentResolver.query(uri, arrayOf("thread_id"), null, null, null)
            ?.use { c -> if (c.moveToFirst()) c.getLong(0) else 0 } ?: 0
    }
}
