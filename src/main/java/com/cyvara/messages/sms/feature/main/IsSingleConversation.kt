/*
 * True only when the list holds exactly one id; an empty list or two or more ids give false.
 */
package com.cyvara.messages.sms.feature.main

import kotlin.jvm.internal.Lambda

internal object IsSingleConversation: Lambda<Boolean>(1), (List<Long>) -> Boolean {
    override fun invoke(conversations: List<Long>): Boolean {
        return conversations.size == 1
    }

}
