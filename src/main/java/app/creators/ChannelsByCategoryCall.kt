package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

/**
 * Named arguments keep categoryId, limit and offset bound correctly even if the callee reorders
 * them.
 */
suspend fun MainRepositoryImpl.channelsByCategoryCall(
    categoryId: Long,
    limit: Int,
    offset: Int,
) = networkClient.getChannelsByCategory(id = categoryId, limit = limit, offset = offset)
