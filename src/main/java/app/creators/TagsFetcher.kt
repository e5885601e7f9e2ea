/*
 * Suspends while the network client fetches tags, passing query, category, ascending, page and
 * page size in that order, not constructor order.
 */
package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

class TagsFetcher(
    val page: Int,
    val pageSize: Int,
    val repository: MainRepositoryImpl,
    val query: String,
    val category: String,
    val ascending: Boolean,
) {
    suspend operator fun invoke() = repository.networkClient.getTags(
        query,
        category,
        ascending,
        page,
        pageSize,
    )
}
