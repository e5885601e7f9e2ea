/*
 * Formats content data for display: episode codes, durations, release year ranges and a rating
 * color. It also builds a JSONObject from a content model's fields plus three visibility flags.
 */
package com.dradarex.android.utils

import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.Episode
import org.json.JSONObject

/**
 * No zero padding: season 2, episode 5 gives S2:E5.
 */
fun getEpisodeCode(episode: Episode) = "S${episode.seasonNumber}:E${episode.number}"

@JvmName("episodeCodeOf")
fun Episode.getEpisodeCode() = getEpisodeCode(this)

/**
 * duration is in minutes: 45 gives 45m, 120 gives 2h, 65 gives 1h 05m, and null gives an empty
 * string.
 */
fun getFormattedDuration(duration: Int?): String {
    duration?.let {
        val hours = duration / 60
        val minutes = duration % 60
        return when {
            duration < 60 -> String.format("%dm", minutes)
            minutes == 0 -> String.format("%dh", hours)
            else -> String.format("%dh %02dm", hours, minutes)
        }
    }
    return ""
}

/**
 * Gives the same hex color for every model.
 */
fun getRatingColor(contentModel: ContentModel): String {
    return "#0FBF00"
}

fun getTvShowReleaseYears(contentModel: ContentModel): String {
    return when {
        // A single season, or equal start and end years, prints only the start year; otherwise
        // start and end are joined by a hyphen.
        contentModel.seasonsCount == 1 || contentModel.releaseYears.start == contentModel.releaseYears.end -> {
            contentModel.releaseYears.start.toString()
        }
        else -> "${contentModel.releaseYears.start}-${contentModel.releaseYears.end}"
    }
}

fun movieToJsonObject(contentModel: ContentModel) = JSONObject().apply {
    put("id", contentModel.id)
    put("title", contentModel.title)
    put("description", contentModel.description)
    put("duration", contentModel.duration)
    put("poster", contentModel.poster)
    put("banner", contentModel.banner)
    put("logo", contentModel.logo)
    put("createDate", contentModel.createDate)
    put("updateDate", contentModel.updateDate)
    put("ageRating", contentModel.ageRating)
    put("userRating", contentModel.userRating)
    put("isFavorite", contentModel.isFavorite)
    put("url", contentModel.url)
    put("directors", contentModel.directors)
    put("stars", contentModel.stars)
    put("crName",  contentModel.creator?.name ?: "")
    // These flags are true only when the list or the creator name is non-empty; a null creator
    // gives an empty crName and false.
    put("is_crew_visible", contentModel.directors.isNotEmpty())
    put("is_cast_visible", contentModel.stars.isNotEmpty())
    put("is_creator_visible", contentModel.creator?.name.isNullOrEmpty().not())
}
