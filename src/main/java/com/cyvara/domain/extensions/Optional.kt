package com.cyvara.domain.extensions

/**
 * A value that may be null, so that RxJava 2 can carry it.
 */
data class Optional<out T>(val value: T?) {

    fun notNull() = value != null
}
