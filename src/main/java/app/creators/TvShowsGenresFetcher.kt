/*
 * Fetches one page of TV show genres from the network client, using the page size given at
 * construction.
 */
package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

class TvShowsGenresFetcher(
    private val repository: MainRepositoryImpl,
    private val page: Int,
    private val pageSize: Int
) {
    suspend fun fetch() = repository.networkClient.getTvShowsGenres(page, pageSize)
}
