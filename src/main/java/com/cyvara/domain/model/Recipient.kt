package com.cyvara.domain.model

/**
 * An address of a thread; contact is the name it has in the phone's contacts, or null when it is not a contact.
 */
data class Recipient(val address: String = "", val contact: String? = null)
