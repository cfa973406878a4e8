/*
 * Contract the backup presenter binds to: streams of user actions come in, and calls go out to ask
 * for confirmations and render each BackupState.
 */
package com.cyvara.messages.sms.feature.backup

import com.cyvara.domain.model.BackupFile
import io.reactivex.Observable

interface BackupView {

    fun activityVisible(): Observable<*>

    fun fabClicks(): Observable<*>

    fun restoreFileSelected(): Observable<BackupFile>

    fun restoreConfirmed(): Observable<*>

    fun stopRestoreClicks(): Observable<*>

    fun stopRestoreConfirmed(): Observable<*>

    fun confirmRestore()

    fun stopRestore()

    fun render(state: BackupState)
}
