/*
 * Fetches recommended TV shows through networkClient, binding limit and offset by name.
 */
package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

suspend fun MainRepositoryImpl.recommendedTvShowsCall(
    limit: Int,
    offset: Int,
) = networkClient.getRecommendedTvShows(limit = limit, offset = offset)
