/*
 * Looks up one content item through the network client, sending both its ID and its content type
 * string.
 */
package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

class ContentByIdFetcher(
    private val repository: MainRepositoryImpl,
    private val contentId: Long,
    private val contentType: String
) {
    suspend fun fetch() = repository.networkClient.getContentById(contentId, contentType)
}
