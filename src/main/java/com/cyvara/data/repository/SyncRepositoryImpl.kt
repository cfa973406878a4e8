package com.cyvara.data.repository

import android.content.Context
import android.provider.Telephony
import com.cyvara.domain.repository.SyncRepository
import com.cyvara.domain.repository.SyncRepository.SyncProgress
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * Walks the SMS store's threads and drops the app's flags (archived, pinned) of threads that are no longer there, for
 * example after messages were deleted by another app. The walk runs on the io scheduler and reports its progress.
 */
class SyncRepositoryImpl @Inject constructor(private val context: Context) : SyncRepository {

    override val syncProgress: BehaviorSubject<SyncProgress> = BehaviorSubject.createDefault(SyncProgress.Idle)

    override fun syncMessages() {
        if (syncProgress.value is SyncProgress.Running) return
        syncProgress.onNext(SyncProgress.Running(0, 0, true))
        Schedulers.io().scheduleDirect {
            val threads = mutableSetOf<String>()
            context.contentResolver.query(Telephony.Sms.CONTENT_URI, arrayOf("thread_id"), null, null, null)?.use { c ->
                while (c.moveToNext()) {
                    threads += c.getLong(0).toString()
                    syncProgress.onNext(SyncProgress.Running(c.count, c.position + 1, false))
                }
            }
            val prefs = context.getSharedPreferences("conversations", Context.MODE_PRIVATE)
            prefs.edit()
                .putStringSet("archived", prefs.getStringSet("archived", emptySet())!!.intersect(threads))
                .putStringSet("pinned", prefs.getStringSet("pinned", emptySet())!!.intersect(threads))
                .apply()
            syncProgress.onNext(SyncProgress.Idle)
        }
    }
}
