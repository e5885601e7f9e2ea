/*
 * Handles a finished Graph request according to withInjection: code 0 passes the response to
 * AppEventsCAPIManager to read settings from it, while any other code ignores the response and
 * only logs an app-events message.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.analytics

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.LoggingBehavior
import com.facebook.appevents.cloudbridge.AppEventsCAPIManager
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.internal.Logger

class GraphResponseHandler : GraphRequest.Callback {
    val withInjection: Int

    override fun onCompleted(response: GraphResponse) {
        // Any nonzero code, not only 1, takes the logging branch.
        when (this.withInjection) {
            0 -> {
                AppEventsCAPIManager.getCAPIGSettingsFromGraphResponse(response)
            }
            else -> {
                Logger.log(
                    LoggingBehavior.APP_EVENTS,
                    ViewIndexer.TAG,
                    "App index sent to FB!"
                )
            }
        }
    }

    constructor(withInjection: Int) {
        this.withInjection = withInjection
    }
}
