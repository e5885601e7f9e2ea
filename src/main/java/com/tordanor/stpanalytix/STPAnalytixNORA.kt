/*
 * Forwards NORA analytics calls to STPAnalytix and adds no logic of its own. Each event method
 * packs its string arguments into a list in a fixed order and passes it with an EventRequestType
 * and an event name. Most events use NORAValues with a name such as "play_start". The player-open
 * event uses NORAPlayer and no name. Search and session events go through dedicated STPAnalytix
 * methods instead of sendEvent.
 */
package com.tordanor.stpanalytix

import android.content.Context
import com.tordanor.stpanalytix.models.EventRequestType

/**
 * Object that we need to use for integration with NORA solution
 *
 * How to initialize : use STPAnalytixNORA.initialize(context, baseUrl, user, password, resultOverflowMode, appName, accountCode, deviceType),
 * which passes the configuration on to [STPAnalytix].
 *
 */

object STPAnalytixNORA {

    /**
     * The values carry no keys, so their position in the list is the only thing that tells
     * STPAnalytix which is which; the remove event keeps the same order.
     */
    fun sendFavoritesAddEvent(contentId: String, contentType: String, contentName: String) {
        STPAnalytix.sendEvent(EventRequestType.NORAValues, "favorite_add", listOf(contentId, contentType, contentName))
    }

    fun sendFavoritesRemoveEvent(contentId: String, contentType: String, contentName: String) {
        STPAnalytix.sendEvent(EventRequestType.NORAValues, "favorite_remove", listOf(contentId, contentType, contentName))
    }

    var userInfo: UserInfoNORA? = null

    /**
     * All eight configuration values are passed to STPAnalytix.initialize unchanged and in the
     * same order.
     */
    fun initialize(context: Context, baseUrl: String, user: String, password: String, resultOverflowMode: String, appName: String, accountCode: String, deviceType: String) {
        STPAnalytix.initialize(context, baseUrl, user, password, resultOverflowMode, appName, accountCode, deviceType)
    }

    /**
     * Latency arrives as a String, so the caller decides its unit and format.
     */
    fun sendCDNInfoEvent(
        cdnLatency: String,
        cdnUrl: String
    ) {
        STPAnalytix.sendEvent(EventRequestType.NORAValues, "cdn_info", listOf(cdnLatency, cdnUrl))
    }

    /**
     * Seconds and duration are Strings, so the caller converts numbers first, e.g. a start at 90
     * seconds is sent as "90".
     */
    fun sendPlayStartEvent(
        contentId: String,
        contentType: String,
        contentUrl: String,
        audioTrackLanguage: String,
        subtitlesLanguage: String,
        startSecond: String,
        videoDuration: String,
        contentPlayReasons: String,
    ) {
        STPAnalytix.sendEvent(EventRequestType.NORAValues, "play_start", listOf(contentId, contentType, contentUrl, audioTrackLanguage, subtitlesLanguage, startSecond, videoDuration, contentPlayReasons))
    }

    fun sendPlayStopEvent(
        contentId: String,
        contentType: String,
        contentUrl: String,
        audioTrackLanguage: String,
        subtitlesLanguage: String,
        stopSecond: String,
        videoDuration: String,
        contentStopReasons: String
    ) {
        STPAnalytix.sendEvent(EventRequestType.NORAValues, "play_stop", listOf(contentId, contentType, contentUrl, audioTrackLanguage, subtitlesLanguage, stopSecond, videoDuration, contentStopReasons))
    }

    /**
     * contentErrorCode defaults to "", so the list always holds eight entries even when the open
     * succeeded.
     */
    fun sendPlayerOpenEvent(
        contentId: String,
        contentUrl: String,
        contentTitle: String,
        contentProgram: String,
        contentType: String,
        contentOpenFrom: String,
        contentIsSuccessShow: String,
        contentErrorCode: String = ""
    ) {
        // The null name is passed because NORAPlayer is the only type used here without an event
        // name.
        STPAnalytix.sendEvent(EventRequestType.NORAPlayer, null, listOf(contentId, contentUrl, contentTitle, contentProgram, contentType, contentOpenFrom, contentIsSuccessShow, contentErrorCode))
    }

    fun sendSearchEvent(
        inputString: String,
        searchContentType: String,
    ) {
        STPAnalytix.sendSearchEvent(EventRequestType.NORAValues, inputString, searchContentType)
    }

    fun sendSessionEndEvent() {
        STPAnalytix.sendSessionEndEvent(EventRequestType.NORAValues)
    }

    fun sendSessionStartEvent() {
        STPAnalytix.sendSessionStartEvent(EventRequestType.NORAValues, "")
    }

    /**
     * The buffer, bitrate, traffic and DRM values follow the four content fields in this exact
     * order.
     */
    fun sendStreamInfoEvent(
        contentId: String,
        contentType: String,
        contentUrl: String,
        contentName: String,
        bitrate: String,
        bufferState: String,
        cdnTraffic: String,
        contentDrm: String
    ) {
        STPAnalytix.sendEvent(EventRequestType.NORAValues, "stream_info", listOf(contentId, contentType, contentUrl, contentName, bitrate, bufferState, cdnTraffic, contentDrm))
    }
}
