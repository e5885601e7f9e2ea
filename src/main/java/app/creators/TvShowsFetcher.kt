/*
 * Fetches a page of TV shows through the network client, passing a nullable filter ID unchanged
 * and no page size.
 */
package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

class TvShowsFetcher(
    private val repository: MainRepositoryImpl,
    private val filterId: Int?,
    private val page: Int
) {
    suspend fun fetch() = repository.networkClient.getTvShows(filterId, page)
}
