/*
 * Returns the first id in the list; an empty list makes first() throw NoSuchElementException.
 */
package com.cyvara.messages.sms.feature.main

import kotlin.jvm.internal.Lambda

internal object FirstConversationId: Lambda<Long>(1), (List<Long>) -> Long {
    override fun invoke(conversations: List<Long>): Long = conversations.first()

}
