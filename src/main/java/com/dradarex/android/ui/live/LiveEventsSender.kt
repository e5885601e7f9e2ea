/*
 * Sends analytics events for live channels to STPAnalytixUVO: EPG program, category and channel
 * events, plus play start, play stop, generic player and player open events. Each track method
 * does nothing unless DataHolder.isTrackCustomAnalytics is set. All but the category event also
 * skip the send when a needed argument (category, program or channel) is null. The only state is a
 * player session id, set by resetSession and attached to play and player events, so events sent
 * before the first resetSession carry the initial value. Category ids come from a caller-supplied
 * function rather than from Category itself.
 */
package com.dradarex.android.ui.live

import android.content.Context
import com.tordanor.stpanalytix.utils.getSessionId
import com.tordanor.stpanalytix.STPAnalytixUVO
import com.dradarex.android.data.models.Category
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.ui.models.Program
import com.dradarex.android.ui.player.models.PlaybackStartTrigger
import com.dradarex.android.ui.player.models.PlayerEventType
import com.dradarex.android.utils.getLiveProgramAnalyticsData
import com.dradarex.android.utils.getTimeMillis

class LiveEventsSender {
    /**
     * Set only by resetSession; until then events carry this initial value.
     */
    private var sessionId: String = ""

    fun trackEpgProgramEvent(
        channel: ContentModel,
        category: Category?, //TODO check null value
        channelOrderIndex: Int,
        program: Program,
        getCategoryId: (Category) -> String,
    ) {
        // A null category skips the event entirely, since both the category id and title are sent.
        if (DataHolder.isTrackCustomAnalytics && category != null) {
            val epgProgramAnalyticsData = getLiveProgramAnalyticsData(program)
            // Live, Future and Past carry their status in their type; only NoEpgData derives it
            // from the event's start and stop times.
            val programType =
                when (program) {
                    is Program.Live -> "live"
                    is Program.Future -> "future"
                    is Program.Past -> "past"
                    is Program.NoEpgData -> {
                        val startTime = getTimeMillis(program.event.optString("start"))
                        val endTime = getTimeMillis(program.event.optString("stop"))
                        val currentTime = System.currentTimeMillis()
                        // Example: with start 1000 and stop 2000, now 1500 gives live, now 500
                        // gives future and now 2500 gives past. Both ends are inclusive, so now
                        // 2000 is still live.
                        if (currentTime <= endTime) {
                            if (startTime <= currentTime && currentTime <= endTime)
                                "live"
                            else "future"
                        } else "past"
                    }
                }

            // Position is one-based, so channelOrderIndex 0 is sent as "1". Program start and stop
            // go out as the raw strings from the event, not the parsed millis.
            STPAnalytixUVO.sendEpgProgramEvent(
                channelId = channel.id.toString(),
                channelTitle = channel.title,
                categoryId = getCategoryId(category),
                categoryTitle = category.title,
                channelOrderPosition = (channelOrderIndex + 1).toString(),
                programTitle = epgProgramAnalyticsData.second,
                programStart = program.event.optString("start"),
                programEnd = program.event.optString("stop"),
                programStatus = programType
            )
        }
    }

    fun resetSession(context: Context) {
        // Reads a new session id through the context's content resolver. Every later play, player
        // and open event uses it until the next call.
        sessionId = getSessionId(context.contentResolver)
    }

    /**
     * Unlike the channel and program events, this takes a non-null category and checks only the
     * analytics flag.
     */
    fun trackEpgCategoryEvent(category: Category, getCategoryId: (Category) -> String) {
        if (DataHolder.isTrackCustomAnalytics) {
            STPAnalytixUVO.sendEpgCategoryEvent(getCategoryId(category), category.title)
        }
    }

    fun trackEpgChannelEvent(
        channel: ContentModel,
        category: Category?, //TODO check null value
        channelOrderIndex: Int,
        getCategoryId: (Category) -> String,
    ) {
        // Sends the same channel fields and one-based position as the program event, without
        // program data.
        if (DataHolder.isTrackCustomAnalytics && category != null) {
            STPAnalytixUVO.sendEpgChannelEvent(
                channelId = channel.id.toString(),
                channelTitle = channel.title,
                categoryId = getCategoryId(category),
                categoryTitle = category.title,
                channelOrderPosition = (channelOrderIndex + 1).toString()
            )
        }
    }

    fun trackPlayStartEvent(
        channel: ContentModel?,
        liveProgram: Program?,
        playbackStartTrigger: PlaybackStartTrigger,
        category: Category?,
    ) {
        // Analytics data is read from the program before the channel is checked, so a null channel
        // only skips the send.
        if (DataHolder.isTrackCustomAnalytics && liveProgram != null) {
            // The pair's second value is sent as the program title.
            val liveProgramAnalyticsData = getLiveProgramAnalyticsData(liveProgram)
            val ageRating = liveProgramAnalyticsData.first
            val programTitle = liveProgramAnalyticsData.second
            // Audio, subtitle and start-second fields are fixed for live playback, and a missing
            // creator or category becomes an empty string.
            channel?.let {
                STPAnalytixUVO.sendPlayStartEvent(
                    contentId = channel.id.toString(),
                    contentType = "live",
                    contentUrl = channel.url,
                    audioTrackLanguage = "",
                    subtitlesLanguage = "",
                    startSecond = "0",
                    videoDuration = ageRating.toString(),
                    creatorId = channel.creator?.id?.toString() ?: "",
                    playerSessionId = sessionId,
                    categoryName = category?.title ?: "",
                    programId = channel.channelEpgId,
                    programTitle = programTitle,
                    playbackStartTrigger = playbackStartTrigger.trigger
                )
            }
        }
    }

    /**
     * Sends the same live fields as the start event, minus category and trigger, with stopSecond
     * fixed at "0".
     */
    fun trackPlayStopEvent(channel: ContentModel?, liveProgram: Program?) {
        if (DataHolder.isTrackCustomAnalytics && liveProgram != null) {
            val liveProgramAnalyticsData = getLiveProgramAnalyticsData(liveProgram)
            val ageRating = liveProgramAnalyticsData.first
            val programTitle = liveProgramAnalyticsData.second
            channel?.let {
                STPAnalytixUVO.sendPlayStopEvent(
                    contentId = channel.id.toString(),
                    contentType = "live",
                    contentUrl = channel.url,
                    audioTrackLanguage = "",
                    subtitlesLanguage = "",
                    stopSecond = "0",
                    videoDuration = ageRating.toString(),
                    creatorId = channel.creator?.id?.toString() ?: "",
                    playerSessionId = sessionId,
                    programId = channel.channelEpgId,
                    programTitle = programTitle
                )
            }
        }
    }

    /**
     * Mirrors trackPlayStopEvent but sends the given player event type and a fixed player time of
     * "0".
     */
    fun trackPlayerEvent(
        channel: ContentModel?,
        liveProgram: Program?,
        playerEventType: PlayerEventType,
    ) {
        if (DataHolder.isTrackCustomAnalytics && liveProgram != null) {
            val liveProgramAnalyticsData = getLiveProgramAnalyticsData(liveProgram)
            val ageRating = liveProgramAnalyticsData.first
            val programTitle = liveProgramAnalyticsData.second
            channel?.let {
                STPAnalytixUVO.sendPlayerEvent(
                    contentId = channel.id.toString(),
                    contentType = "live",
                    contentUrl = channel.url,
                    audioTrackLanguage = "",
                    subtitlesLanguage = "",
                    playerTimeSeconds = "0",
                    videoDuration = ageRating.toString(),
                    creatorId = channel.creator?.id?.toString() ?: "",
                    playerSessionId = sessionId,
                    playerEventType = playerEventType.type,
                    programId = channel.channelEpgId,
                    programTitle = programTitle
                )
            }
        }
    }

    fun trackPlayerOpenEvent(
        channel: ContentModel?,
        prevNavigateScreen: String,
        errorCode: String = "",
    ) {
        // Needs only a channel, not a program; errorCode defaults to empty. Arguments are passed
        // by position, so their order must match sendPlayerOpenEvent's parameter list.
        if (DataHolder.isTrackCustomAnalytics && channel != null) {
            STPAnalytixUVO.sendPlayerOpenEvent(
                channel.id.toString(),
                "live",
                channel.url,
                channel.title,
                prevNavigateScreen,
                errorCode,
                channel.creator?.id?.toString() ?: "",
                sessionId
            )
        }
    }
}
