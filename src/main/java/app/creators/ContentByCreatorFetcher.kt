/*
 * Fixes a creator ID, page and page size, then fetches that page of the creator's content through
 * the network client.
 */
package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

class ContentByCreatorFetcher(
    private val repository: MainRepositoryImpl,
    private val creatorId: Long,
    private val page: Int,
    private val pageSize: Int
) {
    suspend fun fetch() = repository.networkClient.getContentByCreator(creatorId, page, pageSize)
}
