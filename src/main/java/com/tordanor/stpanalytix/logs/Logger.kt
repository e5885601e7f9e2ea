/*
 * Sends every library message to Android's log at error level, under the tag STPAnalytix.
 */
package com.tordanor.stpanalytix.logs

import android.util.Log

object Logger {

    fun log(message: String) {
        Log.e("STPAnalytix", message)
    }
}
