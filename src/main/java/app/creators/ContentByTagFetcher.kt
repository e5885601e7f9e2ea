/*
 * Stores one tag query (ID, page, page size, sort order and filter) and passes it unchanged to the
 * network client's tag lookup.
 */
package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

class ContentByTagFetcher(
    private val repository: MainRepositoryImpl,
    private val tagId: Long,
    private val page: Int,
    private val pageSize: Int,
    private val sortOrder: String,
    private val filter: String
) {
    suspend fun fetch() = repository.networkClient.getContentByTag(tagId, page, pageSize, sortOrder, filter)
}
