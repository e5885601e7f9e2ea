/*
 * Fetches a single TV show through networkClient, passing showId as id.
 */
package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

suspend fun MainRepositoryImpl.tvShowByIdCall(
    showId: Long,
) = networkClient.getTvShowById(id = showId)
