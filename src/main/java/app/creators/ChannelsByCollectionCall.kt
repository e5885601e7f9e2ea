package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

/**
 * sortBy and sortOrder are both Strings, so named arguments stop them being swapped unnoticed.
 * Callers must supply both.
 */
suspend fun MainRepositoryImpl.channelsByCollectionCall(
    collectionId: Long,
    limit: Int,
    offset: Int,
    sortBy: String,
    sortOrder: String,
) = networkClient.getChannelsByCollection(
    collectionId = collectionId,
    limit = limit,
    offset = offset,
    sortBy = sortBy,
    sortOrder = sortOrder,
)
