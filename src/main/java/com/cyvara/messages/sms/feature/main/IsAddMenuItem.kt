package com.cyvara.messages.sms.feature.main

import kotlin.jvm.internal.Lambda

/**
 * Compares against the add id from the Facebook SDK's R, not the app's own R.
 */
internal object IsAddMenuItem: Lambda<Boolean>(1), (Int) -> Boolean {
    override fun invoke(p1: Int): Boolean {
        return p1 == com.facebook.R.id.add
    }

}
