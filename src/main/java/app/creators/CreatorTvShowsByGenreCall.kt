/*
 * Requests one page of creator TV shows for a category and genre pair. It forwards all four
 * constructor values to the network client, in declaration order, on every invoke.
 */
package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

class CreatorTvShowsByGenreCall(
    private val repository: MainRepositoryImpl,
    private val categoryId: Long,
    private val genreId: Long,
    private val page: Int,
    private val pageSize: Int
) {
    suspend operator fun invoke(): Any? {
        return repository.networkClient.getCreatorTvShowsByGenre(
            categoryId,
            genreId,
            page,
            pageSize
        )
    }
}
