package com.cyvara.domain.repository

import io.reactivex.Observable

interface SyncRepository {

    sealed class SyncProgress {
        object Idle : SyncProgress()
        data class Running(val max: Int, val progress: Int, val indeterminate: Boolean) : SyncProgress()
    }

    val syncProgress: Observable<SyncProgress>

    /** Brings the app's own data (archived and pinned threads) in line with the SMS store. */
    fun syncMessages()
}
