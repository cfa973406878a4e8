/*
 * Pairs a stored string key with the value an experiment returns for it.
 */
package com.cyvara.domain.experiment

data class Variant<T>(
    val key: String,
    val value: T
)
