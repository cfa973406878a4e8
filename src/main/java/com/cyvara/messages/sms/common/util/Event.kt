/*
 * Immutable event record: a string key plus two optional untyped payloads.
 */
package com.cyvara.messages.sms.common.util

data class Event(
	val key: String,
	val data: Any? = null,
	val data2: Any? = null,
)
