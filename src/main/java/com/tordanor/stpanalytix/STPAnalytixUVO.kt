/*
 * Wraps a shared analytics client for a single event request type and turns typed calls into
 * positional string lists. initialize must run first: it sets up STPAnalytix with fixed extra
 * arguments and an OS label chosen by isTv, then stores a device id from getUserAgent and the
 * content provider id in fields visible within the module. Each send method after that builds a
 * new list in which slot order matters. It fills any slot it has no value for with an empty string
 * so that later values keep their positions, then passes the list, an event name and the UVOValues
 * request type to STPAnalytix.sendEvent.
 */
package com.tordanor.stpanalytix

import android.content.Context
import com.tordanor.stpanalytix.models.EventRequestType
import com.tordanor.stpanalytix.utils.getUserAgent
import com.tordanor.stpanalytix.utils.isTv

/**
 * As an object it has one instance for the whole process, so calling initialize a second time
 * overwrites deviceId and contentProviderId.
 */
object STPAnalytixUVO {

    /**
     * Every send method passes this same value, so all events from this object share the UVOValues
     * request type.
     */
    private val eventRequestType: EventRequestType = EventRequestType.UVOValues

    /**
     * Holds an empty string until initialize runs, so code that reads it earlier gets no device
     * id.
     */
    internal var deviceId: String = String()
    internal var contentProviderId: String = String()

    var userInfo: UserInfoUVO? = null

    /**
     * Call this function to initialize analytics SDK.
     * The OS is sent as "Android TV" on TV devices and as "Android" otherwise.
     */
    @Suppress("DEPRECATION")
    fun initialize(context: Context, baseUrl: String, user: String, password: String, appName: String, accountCode: String, contentProviderId: String) {
        // Forwards the credentials and names unchanged, adds the fixed string "break" as the fifth
        // argument and picks the OS label from isTv; for example, on a TV device the last argument
        // is "Android TV".
        STPAnalytix.initialize(context, baseUrl, user, password, "break", appName, accountCode, if (isTv(context)) "Android TV" else "Android")

        // The device id comes from getUserAgent with a fixed second argument, so its value depends
        // on the context passed to initialize.
        deviceId = getUserAgent(context, "DradaRex")
        // The qualifier is needed because the parameter shadows the field; without it the
        // assignment would target the read-only parameter and fail to compile.
        this.contentProviderId = contentProviderId
    }

    //////////// EVENTS
    fun sendSessionStartEvent(error: String) {
        // Session and search events pass their values straight through as arguments, not as a
        // positional list.
        STPAnalytix.sendSessionStartEvent(eventRequestType, error)
    }

    fun sendSessionEndEvent() {
        STPAnalytix.sendSessionEndEvent(eventRequestType)
    }

    fun sendSearchEvent(inputString: String, searchContentType: String) {
        STPAnalytix.sendSearchEvent(eventRequestType, inputString, searchContentType)
    }

    fun sendFavoritesAddEvent(
            contentId: String,
            contentType: String,
            contentTitle: String,
            creatorId: String
    ) {
        // Eight slots: id at 0, type at 1, title at 3 and creator at 7; the empty strings at 2, 4,
        // 5 and 6 keep the title and creator at those indices.
        val parameters: MutableList<String?> = ArrayList()

        parameters.add(contentId)
        parameters.add(contentType)
        parameters.add("")
        parameters.add(contentTitle)
        parameters.add("")
        parameters.add("")
        parameters.add("")
        parameters.add(creatorId)

        STPAnalytix.sendEvent(eventRequestType, "favorite_add", parameters)
    }

    fun sendFavoritesRemoveEvent(
            contentId: String,
            contentType: String,
            contentTitle: String,
            creatorId: String
    ) {
        // Uses the same eight-slot layout as favorite_add, so both events carry id, type, title
        // and creator at matching indices.
        val parameters: MutableList<String?> = java.util.ArrayList()
        parameters.add(contentId)
        parameters.add(contentType)
        parameters.add("")
        parameters.add(contentTitle)
        parameters.add("")
        parameters.add("")
        parameters.add("")
        parameters.add(creatorId)

        STPAnalytix.sendEvent(eventRequestType, "favorite_remove", parameters)
    }

    fun sendPlayerOpenEvent(
            contentId: String,
            contentType: String,
            contentUrl: String,
            contentName: String,
            prevScreen: String,
            errorCode: String = "",
            creatorId: String,
            playerSessionId: String
    ) {
        // Ten slots: url at 2, name at 3, previous screen at 5 and errorCode at 6. errorCode
        // defaults to an empty string, so a caller that omits it still fills index 6, which keeps
        // the creator at 7 and the session id at 9 after the empty slot 8.
        val parameters: MutableList<String?> = java.util.ArrayList()
        parameters.add(contentId)
        parameters.add(contentType)
        parameters.add(contentUrl)
        parameters.add(contentName)
        parameters.add("")
        parameters.add(prevScreen)
        parameters.add(errorCode)
        parameters.add(creatorId)
        parameters.add("")
        parameters.add(playerSessionId)

        STPAnalytix.sendEvent(eventRequestType, "player_open", parameters)
    }

    fun sendEpgCategoryEvent(categoryId: String, categoryTitle: String) {
        // The first three slots stay empty so the category id and title land at 3 and 4, the same
        // indices that epg_channel and epg_program use for them.
        val parameters: MutableList<String?> = java.util.ArrayList()
        parameters.add("")
        parameters.add("")
        parameters.add("")
        parameters.add(categoryId)
        parameters.add(categoryTitle)

        STPAnalytix.sendEvent(eventRequestType, "epg_category", parameters)
    }

    fun sendEpgChannelEvent(
            channelId: String,
            channelTitle: String,
            categoryId: String,
            categoryTitle: String,
            channelOrderPosition: String
    ) {
        // Six slots, with the category at 3 and 4 and the order position at 5; slot 2 stays empty
        // as it does in epg_program.
        val parameters: MutableList<String?> = java.util.ArrayList()
        parameters.add(channelId)
        parameters.add(channelTitle)
        parameters.add("")
        parameters.add(categoryId)
        parameters.add(categoryTitle)
        parameters.add(channelOrderPosition)

        STPAnalytix.sendEvent(eventRequestType, "epg_channel", parameters)
    }

    fun sendEpgProgramEvent(
            channelId: String,
            channelTitle: String,
            categoryId: String,
            categoryTitle: String,
            channelOrderPosition: String,
            programTitle: String,
            programStart: String,
            programEnd: String,
            programStatus: String
    ) {
        val parameters: MutableList<String?> = java.util.ArrayList()
        parameters.add(channelId) // 0
        parameters.add(channelTitle) // 1
        parameters.add("")  // 2
        parameters.add(categoryId)  // 3
        parameters.add(categoryTitle) // 4
        parameters.add(channelOrderPosition) // 5
        parameters.add(programTitle)    // 6
        parameters.add(programStart)    // 7
        parameters.add("")  // 8
        parameters.add(programStatus)   // 9
        // programEnd goes last at index 10, after programStatus at 9, even though it comes before
        // status in the argument list; swapping these lines would move each value into the other's
        // slot.
        parameters.add(programEnd)  // 10

        STPAnalytix.sendEvent(eventRequestType, "epg_program", parameters)
    }

    fun sendPageOpenEvent(
            pageScreenPath: String,
            entityId: String,
            title: String,
            creatorId: String,
            utmSource: String,
            utmMedium: String,
            utmCampaign: String,
            utmTerm: String,
            utmContent: String
    ) {
        // Fifteen slots: path at 1, entity at 2, title at 3, creator at 7 and the five utm values
        // at 10 through 14; index 0 and the gaps between stay empty.
        val parameters: MutableList<String?> = java.util.ArrayList()

        parameters.add("")
        parameters.add(pageScreenPath)
        parameters.add(entityId)
        parameters.add(title)
        parameters.add("")
        parameters.add("")
        parameters.add("")
        parameters.add(creatorId)
        parameters.add("")
        parameters.add("")
        parameters.add(utmSource)
        parameters.add(utmMedium)
        parameters.add(utmCampaign)
        parameters.add(utmTerm)
        parameters.add(utmContent)

        STPAnalytix.sendEvent(eventRequestType, "page_open", parameters)
    }

    fun sendPlayStartEvent(
            contentId: String,
            contentType: String,
            contentUrl: String,
            audioTrackLanguage: String,
            subtitlesLanguage: String,
            startSecond: String,
            videoDuration: String,
            creatorId: String,
            playerSessionId: String,
            categoryName: String,
            programId: String,
            programTitle: String,
            playbackStartTrigger: String
    ) {
        // Fourteen slots: playback data fills 0 to 7, slot 8 is empty, the session id sits at 9
        // and the category name at 10, then program id, title and start trigger take 11 to 13.
        val parameters: MutableList<String?> = java.util.ArrayList()

        parameters.add(contentId)
        parameters.add(contentType)
        parameters.add(contentUrl)
        parameters.add(audioTrackLanguage)
        parameters.add(subtitlesLanguage)
        parameters.add(startSecond)
        parameters.add(videoDuration)
        parameters.add(creatorId)
        parameters.add("")
        parameters.add(playerSessionId)
        parameters.add(categoryName)
        parameters.add(programId)
        parameters.add(programTitle)
        parameters.add(playbackStartTrigger)

        STPAnalytix.sendEvent(eventRequestType, "play_start", parameters)
    }

    fun sendPlayStopEvent(
            contentId: String,
            contentType: String,
            contentUrl: String,
            audioTrackLanguage: String,
            subtitlesLanguage: String,
            stopSecond: String,
            videoDuration: String,
            creatorId: String,
            playerSessionId: String,
            programId: String,
            programTitle: String
    ) {
        // Thirteen slots that match play_start up to index 12, except that slot 10 stays empty
        // because this event takes no category name.
        val parameters: MutableList<String?> = java.util.ArrayList()

        parameters.add(contentId)
        parameters.add(contentType)
        parameters.add(contentUrl)
        parameters.add(audioTrackLanguage)
        parameters.add(subtitlesLanguage)
        parameters.add(stopSecond)
        parameters.add(videoDuration)
        parameters.add(creatorId)
        parameters.add("")
        parameters.add(playerSessionId)
        parameters.add("")
        parameters.add(programId)
        parameters.add(programTitle)

        STPAnalytix.sendEvent(eventRequestType, "play_stop", parameters)
    }

    fun sendPlayerEvent(
            contentId: String,
            contentType: String,
            contentUrl: String,
            audioTrackLanguage: String,
            subtitlesLanguage: String,
            playerTimeSeconds: String,
            videoDuration: String,
            creatorId: String,
            playerSessionId: String,
            playerEventType: String,
            programId: String,
            programTitle: String
    ) {
        // Thirteen slots in the play_stop layout, with the player event type filling index 10.
        val parameters: MutableList<String?> = java.util.ArrayList()

        parameters.add(contentId)
        parameters.add(contentType)
        parameters.add(contentUrl)
        parameters.add(audioTrackLanguage)
        parameters.add(subtitlesLanguage)
        parameters.add(playerTimeSeconds)
        parameters.add(videoDuration)
        parameters.add(creatorId)
        parameters.add("")
        parameters.add(playerSessionId)
        parameters.add(playerEventType)
        parameters.add(programId)
        parameters.add(programTitle)

        STPAnalytix.sendEvent(eventRequestType, "player_event", parameters)
    }

    fun sendPlayerWatchingEvent(
            contentId: String,
            contentType: String,
            contentUrl: String,
            audioTrackLanguage: String,
            subtitlesLanguage: String,
            playerTimeSeconds: String,
            videoDuration: String,
            creatorId: String,
            playerSessionId: String,
            programId: String,
            programTitle: String
    ) {
        // Uses the player_event layout with an empty string at index 10, so the program id and
        // title still land at 11 and 12.
        val parameters: MutableList<String?> = java.util.ArrayList()

        parameters.add(contentId)
        parameters.add(contentType)
        parameters.add(contentUrl)
        parameters.add(audioTrackLanguage)
        parameters.add(subtitlesLanguage)
        parameters.add(playerTimeSeconds)
        parameters.add(videoDuration)
        parameters.add(creatorId)
        parameters.add("")
        parameters.add(playerSessionId)  // player session id
        parameters.add("") // player event type
        parameters.add(programId) // program id
        parameters.add(programTitle)  // program title

        STPAnalytix.sendEvent(eventRequestType, "player_watching", parameters)
    }

    /**
     * Send event to show EPG
     * */
    fun sendEpgViewEvent(
            channelId: String,
            channelTitle: String,
            tabId: String,
    ) {
        // Only three slots with no empty fillers, so the channel id, title and tab id sit at 0, 1
        // and 2.
        val parameters: MutableList<String> = java.util.ArrayList()
        parameters.add(channelId)
        parameters.add(channelTitle)
        parameters.add(tabId)

        STPAnalytix.sendEvent(eventRequestType, "epg_view", parameters)
    }
}
