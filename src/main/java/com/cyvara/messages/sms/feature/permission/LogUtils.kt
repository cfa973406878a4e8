/*
 * These debug logging helpers join any arguments into one line under the app tag. Because mDEBUG
 * is a compile-time false, none of these calls writes anything.
 */
package com.cyvara.messages.sms.feature.permission

import android.util.Log

object LogUtils {
    private const val mDEBUG = false
    private const val TAG = "com.cyvara.messages.sms"

    fun D(tag: String?, msg: String?) {
        // if in debug mode then print log
        if (mDEBUG) {
            Log.d(tag, msg ?: "")
        }
    }

    fun d(tag: String?, msg: String?) {
        D(tag, msg)
    }

    fun logD(vararg objects: Any) {
        d(TAG, getLogString(*objects))
    }

    private fun getLogString(vararg objects: Any): String {
        if (objects.isEmpty()) {
            return ""
        }

        val sb = StringBuilder()

        for (item in objects) {
            // Each item gets a trailing separator, so logD("a", 1) builds "a | 1 | ".
            sb.append("${item.toString()} | ")
        }

        return sb.toString()
    }
}
