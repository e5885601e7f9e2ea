/*
 * Suspends while the network client fetches recommended content for the stored content id and
 * limit.
 */
package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

class RecommendedContentFetcher(
    val repository: MainRepositoryImpl,
    val contentId: Int,
    val limit: Int,
) {
    suspend operator fun invoke() = repository.networkClient.getRecommendedContent(contentId, limit)
}
