/*
 * Converts an episode payload into an Episode. Because invoke is an operator, an injected instance
 * is called like a function, as mapper(payload).
 */
package com.dradarex.android.data.mappers

import com.dradarex.android.data.models.EpisodePayload
import com.dradarex.android.domain.models.Episode
import com.dradarex.android.utils.getFormattedDuration
import javax.inject.Inject

class EpisodeMapper @Inject constructor() {

    /**
     * The episode, show and season ids are copied as given. Missing text becomes "", a missing
     * number or seasonNumber becomes 0, missing lists become empty, and duration is formatted by
     * getFormattedDuration.
     */
    operator fun invoke(unmapped: EpisodePayload) = Episode(
        id = unmapped.id,
        tvShowId = unmapped.tvShowId,
        tvShowTitle = unmapped.tvShowTitle ?: "",
        seasonId = unmapped.seasonId,
        seasonTitle = unmapped.seasonTitle ?: "",
        title = unmapped.title ?: "",
        description = unmapped.description ?: "",
        shortDescription = unmapped.shortDescription ?: "",
        duration = getFormattedDuration(unmapped.duration),
        ageRating = unmapped.ageRating ?: "",
        banner = unmapped.banner ?: "",
        number = unmapped.number ?: 0,
        seasonNumber = unmapped.seasonNumber ?: 0,
        crew = unmapped.crew ?: emptyList(),
        cast = unmapped.cast ?: emptyList(),
        ratingReasons = unmapped.ratingReasons ?: emptyList()
    )
}
