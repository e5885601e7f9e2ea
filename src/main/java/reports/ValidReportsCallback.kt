/*
 * Handles the response to an upload of instrument reports through the Facebook Graph API: when the
 * response has no error and its JSON has success set to true, each report sent is cleared. Handler
 * 0 wraps this in CrashShieldHandler for ANRHandler, skipping the work when that class is flagged
 * as crashing and routing other throwables to the shield; any other handler value runs the same
 * check without that guard.
 */
package reports

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONException

class ValidReportsCallback(
    val validReports: List<InstrumentData>,
    val handler: Int
) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        when (handler) {
            0 -> {
                // Returns without touching the reports while the shield has ANRHandler flagged as
                // crashing.
                if (CrashShieldHandler.isObjectCrashing(ANRHandler::class.java)) {
                    return
                }
                try {
                    try {
                        if (response.error == null) {
                            val jsonObject = response.jsonObject
                            // getBoolean throws JSONException when the key is missing or not a
                            // boolean, which lands in the catch below and leaves the reports.
                            if (jsonObject != null && jsonObject.getBoolean(
                                    ("success")
                                )
                            ) {
                                for (anrReport in validReports) {
                                    anrReport.clear()
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        // a malformed response leaves the reports in place
                    }
                } catch (e: Throwable) {
                    // Throwables other than JSONException go to the crash shield for ANRHandler
                    // and are not rethrown.
                    CrashShieldHandler.handleThrowable(
                        e,
                        ANRHandler::class.java
                    )
                }
            }
            else -> {
                // Only JSONException is caught on this path, so other errors escape to the caller
                // of onCompleted.
                try {
                    if (response.error == null) {
                        val jsonObject = response.jsonObject
                        if (jsonObject != null && jsonObject.getBoolean(
                                ("success")
                            )
                        ) {
                            for (anrReport in validReports) {
                                anrReport.clear()
                            }
                        }
                    }
                } catch (e: JSONException) {
                    // a malformed response leaves the reports in place
                }
            }
        }
    }
}
