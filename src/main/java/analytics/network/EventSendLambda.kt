/*
 * Sends one prepared analytics request on the shared client and only logs the outcome. Nothing is
 * returned, and I/O failures are logged and swallowed, so callers cannot tell whether the event
 * arrived.
 */
package analytics.network

import com.tordanor.stpanalytix.STPAnalytix
import com.tordanor.stpanalytix.logs.Logger
import okhttp3.Request
import java.io.IOException

suspend fun sendEvent(request: Request, eventName: String, body: String) {
    try {
        // execute() blocks the current thread even inside this suspend function, and use closes
        // the response on both branches.
        STPAnalytix.okHttpClient.newCall(request).execute().use { response ->
            if (response.isSuccessful) {
                Logger.log("Event $eventName was successfully sent! Body = $body")
            } else {
                Logger.log("Event $eventName failed. Response code: ${response.code}")
            }
        }
    } catch (e: IOException) {
        Logger.log("Event $eventName error: ${e.message}. Cause: ${e.cause}")
    }
}
