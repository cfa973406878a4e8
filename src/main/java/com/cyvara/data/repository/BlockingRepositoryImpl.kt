package com.cyvara.data.repository

import android.content.Context
import android.provider.Telephony
import com.cyvara.domain.repository.BlockingRepository
import javax.inject.Inject

/**
 * The blocked numbers, kept in the app's preferences. A change is announced on the SMS store's URI, since it changes
 * which threads the lists show.
 */
class BlockingRepositoryImpl @Inject constructor(private val context: Context) : BlockingRepository {

    private val prefs get() = context.getSharedPreferences("blocking", Context.MODE_PRIVATE)

    override fun blockNumbers(addresses: List<String>) = save(blocked() + addresses)

    override fun isBlocked(address: String): Boolean = address in blocked()

    private fun blocked(): Set<String> = prefs.getStringSet("numbers", emptySet())!!

    private fun save(numbers: Set<String>) {
        prefs.edit().putStringSet("numbers", numbers).apply()
        context.contentResolver.notifyChange(Telephony.Sms.CONTENT_URI, null)
    }
}
