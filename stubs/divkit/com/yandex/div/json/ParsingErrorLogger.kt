// Stand-in for DivKit's ParsingErrorLogger (com.yandex.div.json), which no registry serves: where
// parse errors that do not stop a card (a bad template) are reported.
package com.yandex.div.json

import android.util.Log

fun interface ParsingErrorLogger {
    fun logError(e: Exception)

    companion object {
        /** Reports each error to the log. */
        @JvmField
        val ASSERT = ParsingErrorLogger { e -> Log.e("DivKit", "Parsing error", e) }
    }
}
