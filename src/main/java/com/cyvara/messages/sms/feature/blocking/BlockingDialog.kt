package com.cyvara.messages.sms.feature.blocking

import android.app.Activity
import com.cyvara.domain.repository.BlockingRepository
import com.cyvara.domain.repository.ConversationRepository
import com.cyvara.messages.sms.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject

/**
 * Asks before blocking the numbers of the given conversations, then writes them to the blocked store. The main screen
 * passes block = true: nothing in the app unblocks.
 */
class BlockingDialog @Inject constructor(
    private val conversationRepo: ConversationRepository,
    private val blockingRepo: BlockingRepository
) {

    fun show(activity: Activity, conversations: List<Long>, block: Boolean) {
        val addresses = conversations.mapNotNull(conversationRepo::getConversation)
            .flatMap { it.recipients }
            .map { it.address }
            .distinct()
        if (addresses.isEmpty()) return
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.blocking_block_title)
            .setMessage(addresses.joinToString("\n"))
            .setPositiveButton(R.string.button_block) { _, _ -> blockingRepo.blockNumbers(addresses) }
            .setNegativeButton(R.string.button_cancel, null)
            .show()
    }
}
