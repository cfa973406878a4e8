package com.cyvara.domain.repository

interface BlockingRepository {

    fun blockNumbers(addresses: List<String>)

    fun unblockNumbers(addresses: List<String>)

    fun isBlocked(address: String): Boolean
}
