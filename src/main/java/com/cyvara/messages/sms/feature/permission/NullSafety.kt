/*
 * Reports whether the receiver, of any nullable type, is null.
 */
package com.cyvara.messages.sms.feature.permission

fun Any?.isNull(): Boolean {
    return this == null
}
