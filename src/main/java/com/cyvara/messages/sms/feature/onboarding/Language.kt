/*
 * A language entry: its display name and a mutable selected flag.
 */
package com.cyvara.messages.sms.feature.onboarding

data class Language(
    val langName: String,
    var isSelected: Boolean
)
