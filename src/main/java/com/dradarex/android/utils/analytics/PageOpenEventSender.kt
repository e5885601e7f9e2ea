/*
 * Sends a page-open analytics event, preferring the ScreenRoute's route over the plain route
 * string.
 */
package com.dradarex.android.utils.analytics

import com.tordanor.stpanalytix.STPAnalytixUVO

object PageOpenEventSender {

    fun send(
        screenRoute: ScreenRoute?,
        entityId: Long = 0,
        title: String = "",
        creatorId: Long = 0,
        route: String = "",
    ) {
        val parsedScreenRoute = screenRoute?.route ?: route

        // Zero means absent. For example, creatorId 0 sends "", while 42 sends "42".
        val parsedUserId = if (creatorId == 0L) "" else creatorId.toString()
        val parsedVideoId = if (entityId == 0L) "" else entityId.toString()
        STPAnalytixUVO.sendPageOpenEvent(
            parsedScreenRoute,
            parsedVideoId,
            title,
            parsedUserId,
            "",
            "",
            "",
            "",
            ""
        )
    }
}
