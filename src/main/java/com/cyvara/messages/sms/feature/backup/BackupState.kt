/*
 * Immutable snapshot the backup screen renders: backup and restore progress, both idle by default,
 * and the listed files.
 */
package com.cyvara.messages.sms.feature.backup

import com.cyvara.domain.model.BackupFile
import com.cyvara.domain.repository.BackupRepository.Progress

data class BackupState(
    val backupProgress: Progress = Progress.Idle,
    val restoreProgress: Progress = Progress.Idle,
    val backups: List<BackupFile> = listOf()
)
