/*
 * Fetches info for the one creator ID given at construction from the network client.
 */
package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

class CreatorInfoFetcher(
    private val repository: MainRepositoryImpl,
    private val creatorId: Long
) {
    suspend fun fetch() = repository.networkClient.getCreatorInfo(creatorId)
}
