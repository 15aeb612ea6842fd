package com.cytelix.challenge.util

import android.util.Log

/**
 * Debug logging under a tag.
 */
object Logger {
    @JvmStatic
    fun d(tag: String?, message: String) {
        Log.d(tag, message)
    }
}
