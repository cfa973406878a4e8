/*
 * Looks up the conversation for the thread id in the intent and lists its messages in a list that
 * stacks from the bottom. The recipient field is shown only when no conversation is found. Send
 * picks an address, hands it and the body to the message repository, and adopts the thread id it
 * returns, so the reload after sending shows that thread.
 */
package com.cyvara.messages.sms.feature.compose

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvara.domain.repository.ConversationRepository
import com.cyvara.domain.repository.MessageRepository
import com.cyvara.messages.sms.R
import com.cyvara.messages.sms.common.util.extensions.setVisible
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * A conversation: the thread's messages, oldest first, and a field to send a new one. Opened without a thread (extra
 * "threadId"), it asks for the number to send to. The extra "query" marks its matches in the messages.
 */
class ComposeActivity : AppCompatActivity() {

    @Inject lateinit var conversationRepo: ConversationRepository
    @Inject lateinit var messageRepo: MessageRepository

    private val adapter = MessagesAdapter()
    private var threadId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.compose_activity)
        // The thread id defaults to 0 when the extra is absent. The lines below treat a null
        // conversation as a new message.
        threadId = intent.getLongExtra("threadId", 0)
        adapter.highlight = intent.getStringExtra("query")
        val conversation = conversationRepo.getConversation(threadId)
        val recipient = findViewById<EditText>(R.id.recipient)
        val message = findViewById<EditText>(R.id.message)
        recipient.setVisible(conversation == null)
        title = conversation?.getTitle() ?: getString(R.string.compose_title_new)

        findViewById<RecyclerView>(R.id.messages).let {
            // stackFromEnd fills the list from the bottom, so the newest messages sit at the
            // bottom edge.
            it.layoutManager = LinearLayoutManager(this).apply { stackFromEnd = true }
            it.adapter = adapter
        }
        findViewById<View>(R.id.send).setOnClickListener {
            // For a found conversation, only the first recipient's address is used, even if there
            // are several. The typed text is used when no conversation was found or it has no
            // recipients.
            val address = conversation?.recipients?.firstOrNull()?.address ?: recipient.text.toString().trim()
            val body = message.text.toString()
            // An empty address or a blank body sends nothing and leaves the field as is. The
            // address is trimmed, but the body is sent as typed.
            if (address.isEmpty() || body.isBlank()) return@setOnClickListener
            // The returned thread id replaces the current one. A first message to a new number
            // therefore moves this and every later reload onto that thread.
            threadId = messageRepo.sendMessage(address, body)
            message.text = null
            adapter.setData(messageRepo.getMessages(threadId))
        }
        adapter.setData(messageRepo.getMessages(threadId))
    }
}
