/*
 * Fetches a show's seasons; includeEpisodes is sent to networkClient as withEpisodeCounts.
 */
package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

suspend fun MainRepositoryImpl.tvShowSeasonsCall(
    showId: Long,
    includeEpisodes: Boolean,
) = networkClient.getTvShowSeasons(id = showId, withEpisodeCounts = includeEpisodes)
