package com.cyvara.messages.sms.common.util

import android.content.Context
import android.util.Log
import timber.log.Timber
import java.io.File
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A Timber tree that appends each log line to files/log.txt, off the calling thread and in order.
 */
@Singleton
class FileLoggingTree @Inject constructor(private val context: Context) : Timber.Tree() {

    private val writer = Executors.newSingleThreadExecutor()

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val line = "${System.currentTimeMillis()} $priority/$tag: $message${t?.let { "\n" + Log.getStackTraceString(it) } ?: ""}\n"
        writer.execute { File(context.filesDir, "log.txt").appendText(line) }
    }
}
