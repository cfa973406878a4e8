/*
 * Predicate that is true only for the pin menu item id (R.id.pinMain); every other id gives false.
 */
package com.cyvara.messages.sms.feature.main

import com.cyvara.messages.sms.R

import kotlin.jvm.internal.Lambda

internal object IsPinMenuItem : Lambda<Boolean>(1), (Int) -> Boolean {
    override fun invoke(itemId: Int): Boolean {
        return itemId == R.id.pinMain
    }

}
