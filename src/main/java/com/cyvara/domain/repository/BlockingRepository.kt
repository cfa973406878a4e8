/*
 * Blocks phone addresses and checks whether a given address is blocked.
 */
package com.cyvara.domain.repository

interface BlockingRepository {

    fun blockNumbers(addresses: List<String>)

    fun isBlocked(address: String): Boolean
}
