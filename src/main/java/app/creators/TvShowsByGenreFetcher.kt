/*
 * Fixes a genre ID, page and page size, then fetches that page of TV shows through the network
 * client.
 */
package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

class TvShowsByGenreFetcher(
    private val repository: MainRepositoryImpl,
    private val genreId: Long,
    private val page: Int,
    private val pageSize: Int
) {
    suspend fun fetch() = repository.networkClient.getTvShowsByGenre(genreId, page, pageSize)
}
