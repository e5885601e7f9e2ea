package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

/**
 * Named arguments keep categoryId, page and perPage bound correctly even if the callee reorders
 * them.
 */
suspend fun MainRepositoryImpl.channelsByCategoryCall(
    categoryId: Long,
    page: Int,
    perPage: Int,
) = networkClient.getChannelsByCategory(id = categoryId, limit = page, offset = perPage)
