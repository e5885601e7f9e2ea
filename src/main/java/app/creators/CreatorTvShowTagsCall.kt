/*
 * Fetches one page of a creator's TV show tags. The creator id, page and page size are fixed at
 * construction and passed unchanged on each invoke.
 */
package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

class CreatorTvShowTagsCall(
    private val repository: MainRepositoryImpl,
    private val creatorId: Long,
    private val page: Int,
    private val pageSize: Int
) {
    suspend operator fun invoke(): Any? {
        return repository.networkClient.getCreatorTvShowTags(
            creatorId,
            page,
            pageSize
        )
    }
}
