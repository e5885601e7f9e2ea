/*
 * Every path ends in Log.d at debug level; the one-argument log and logI add the fixed app tag,
 * and logI runs its inline block at once to build the text.
 */
package com.dradarex.android.utils

import android.util.Log

/**
 * Debug log of the app; without a tag the app's own tag is used.
 */
object Logger {
    private const val TAG = "DradaRex"

    fun log(message: String) = log(TAG, message)

    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}

/** Logs the message the block builds under the app's tag. */
inline fun logI(message: () -> String) = Logger.log(message())
