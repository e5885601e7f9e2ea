/*
 * Fetches a season's episodes; page is sent as offset and perPage as limit, without conversion.
 */
package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

suspend fun MainRepositoryImpl.tvShowSeasonEpisodesCall(
    showId: Long,
    seasonId: Long,
    page: Int,
    perPage: Int,
) = networkClient.getTvShowSeasonEpisodes(id = showId, seasonId = seasonId, offset = page, limit = perPage)
