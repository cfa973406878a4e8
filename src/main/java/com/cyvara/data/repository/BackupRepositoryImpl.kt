/*
 * Each operation publishes its state on its own BehaviorSubject, so a new subscriber sees the
 * current state at once, and a call made while one is running is ignored. A backup reads every
 * SMS, oldest first, into memory and writes one file named by its timestamp. getBackups reads each
 * file back for its header, newest first. A restore inserts messages in file order and can be
 * stopped between messages.
 */
package com.cyvara.data.repository

import android.content.ContentValues
import android.content.Context
import android.provider.Telephony
import com.cyvara.domain.model.BackupFile
import com.cyvara.domain.repository.BackupRepository
import com.cyvara.domain.repository.BackupRepository.Progress
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import javax.inject.Inject

/**
 * Backups of the SMS store as JSON files ({"date", "messageCount", "messages": [{address, body, date, type, read}]})
 * in the app's backup folder. A backup and a restore each run on the io scheduler and report their progress.
 */
class BackupRepositoryImpl @Inject constructor(private val context: Context) : BackupRepository {

    private val columns = arrayOf("address", "body", "date", "type", "read")
    private val backupProgress = BehaviorSubject.createDefault<Progress>(Progress.Idle)
    private val restoreProgress = BehaviorSubject.createDefault<Progress>(Progress.Idle)
    /**
     * Volatile because stopRestore sets it on the caller's thread while the io thread reads it.
     */
    @Volatile private var stopped = false

    private val folder get() = File(context.getExternalFilesDir(null), "Backups")

    override fun getBackupProgress(): Observable<Progress> = backupProgress

    override fun performBackup() {
        // Running(0, 0) is published before scheduling, so this guard already holds for the next
        // call.
        if (backupProgress.value!!.running) return
        backupProgress.onNext(Progress.Running(0, 0))
        Schedulers.io().scheduleDirect {
            val messages = JSONArray()
            context.contentResolver.query(Telephony.Sms.CONTENT_URI, columns, null, null, "date ASC")?.use { c ->
                while (c.moveToNext()) {
                    messages.put(JSONObject().put("address", c.getString(0)).put("body", c.getString(1))
                        .put("date", c.getLong(2)).put("type", c.getInt(3)).put("read", c.getInt(4)))
                    // Reports the total and the number done: for example, the third row of 10
                    // gives Running(10, 3).
                    backupProgress.onNext(Progress.Running(c.count, c.position + 1))
                }
            }
            val date = System.currentTimeMillis()
            folder.mkdirs()
            // The file is written only after the whole query, so progress reaches the total before
            // any file exists.
            File(folder, "backup-$date.json").writeText(JSONObject().put("date", date)
                .put("messageCount", messages.length()).put("messages", messages).toString())
            backupProgress.onNext(Progress.Idle)
        }
    }

    /**
     * Only .json files are listed; a missing folder gives an empty list.
     */
    override fun getBackups(): List<BackupFile> = folder.listFiles { file -> file.extension == "json" }.orEmpty()
        .map { file ->
            val backup = JSONObject(file.readText())
            BackupFile(file.path, backup.getLong("date"), backup.getInt("messageCount"), file.length())
        }
        .sortedByDescending { it.date }

    override fun getRestoreProgress(): Observable<Progress> = restoreProgress

    override fun performRestore(path: String) {
        if (restoreProgress.value!!.running) return
        // Cleared here, so a stop meant for an earlier restore does not end this one at once.
        stopped = false
        restoreProgress.onNext(Progress.Running(0, 0))
        Schedulers.io().scheduleDirect {
            val messages = JSONObject(File(path).readText()).getJSONArray("messages")
            for (i in 0 until messages.length()) {
                // Checked before each insert, so a stop takes effect after the message in
                // progress.
                if (stopped) break
                val message = messages.getJSONObject(i)
                context.contentResolver.insert(Telephony.Sms.CONTENT_URI, ContentValues().apply {
                    // Only the columns present in the entry are set, each one as a string.
                    columns.filter(message::has).forEach { column -> put(column, message.getString(column)) }
                })
                restoreProgress.onNext(Progress.Running(messages.length(), i))
            }
            restoreProgress.onNext(Progress.Idle)
        }
    }

    override fun stopRestore() {
        stopped = true
    }
}
