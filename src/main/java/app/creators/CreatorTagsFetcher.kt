/*
 * Forwards one content id plus fixed paging, sorting, filtering, order and limit arguments to the
 * repository's network client in a single suspend call, and returns that call's result unchanged.
 */
package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

class CreatorTagsFetcher(private val repository: MainRepositoryImpl,
                         private val contentId: Long,
                         private val page: Int,
                         private val pageSize: Int,
                         private val sortBy: String,
                         private val filter: String,
                         private val ascending: Boolean,
                         private val limit: Int) {

    suspend operator fun invoke() = repository.networkClient.getCreatorTags(contentId,
            page, pageSize,sortBy, filter, ascending, limit)
}
