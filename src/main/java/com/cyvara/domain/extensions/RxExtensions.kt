/*
 * Maps each item, dropping those mapped to null, for Flowable and Observable alike.
 */
package com.cyvara.domain.extensions

import io.reactivex.Flowable
import io.reactivex.Observable

fun <T, R: Any> Flowable<T>.mapNotNull(mapper: (T) -> R?): Flowable<R> {
    // Wrapping is needed because RxJava 2 rejects null items from map.
    return map { Optional(mapper(it)) }
        .filter { optional -> optional.notNull() }
    .map { optional -> optional.value } // unbox
}

fun <T, R: Any> Observable<T>.mapNotNull(mapper: (T) -> R?): Observable<R> {
    return map { Optional(mapper(it)) }
        .filter { optional -> optional.notNull() }
        .map { optional -> optional.value } // unbox
}
