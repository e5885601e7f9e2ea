/*
 * Stores one collection query (ID, page, page size, sort order and filter) and passes it unchanged
 * to the network client's collection lookup.
 */
package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

class ContentByCollectionFetcher(
    private val repository: MainRepositoryImpl,
    private val collectionId: Long,
    private val page: Int,
    private val pageSize: Int,
    private val sortOrder: String,
    private val filter: String
) {
    suspend fun fetch() = repository.networkClient.getContentByCollection(collectionId, page, pageSize, sortOrder, filter)
}
