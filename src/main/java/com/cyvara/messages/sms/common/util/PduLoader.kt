/*
 * Loads a message's multimedia PDU on demand: each call gets a PduPersister from the formatter's
 * Context, loads the message URI and casts the result.
 */
package com.cyvara.messages.sms.common.util

import com.cyvara.domain.model.Message
import com.google.android.mms.pdu_alt.MultimediaMessagePdu
import com.google.android.mms.pdu_alt.PduPersister

private class PduLoader(private val message: Message, private val formatter: MessageDetailsFormatter) :
    () -> MultimediaMessagePdu? {
    override fun invoke() = formatter.run {
        // Null when load returns null or a non-multimedia PDU.
        PduPersister.getPduPersister(context).load(message.uri) as? MultimediaMessagePdu
    }
}
