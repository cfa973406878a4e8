package com.cyvara.domain.repository

import com.cyvara.domain.model.BackupFile
import io.reactivex.Observable

interface BackupRepository {

    sealed class Progress(val running: Boolean) {
        object Idle : Progress(false)
        /** count messages of max are done; a restore reports count = max - 1 once its last message is in the store. */
        data class Running(val max: Int, val count: Int) : Progress(true)
    }

    fun getBackupProgress(): Observable<Progress>

    /** Writes every message of the SMS store to a new file in the backup folder. */
    fun performBackup()

    /** The backup folder's files, newest first. */
    fun getBackups(): List<BackupFile>

    fun getRestoreProgress(): Observable<Progress>

    /** Puts the messages of the backup at path into the SMS store. */
    fun performRestore(path: String)

    /** Ends a running restore after the message being written. */
    fun stopRestore()
}
