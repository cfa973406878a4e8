/*
 * Nine navigation entries, BACK through INVITE, as constants with no data.
 */
package com.cyvara.messages.sms.feature.main

enum class NavItem { BACK, INBOX, ARCHIVED, BACKUP, SCHEDULED, BLOCKING, SETTINGS, HELP, INVITE }
