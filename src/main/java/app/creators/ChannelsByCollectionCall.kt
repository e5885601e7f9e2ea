package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

/**
 * sortBy and stream are both Strings, so named arguments stop them being swapped unnoticed.
 * Callers must supply both.
 */
suspend fun MainRepositoryImpl.channelsByCollectionCall(
    collectionId: Long,
    page: Int,
    perPage: Int,
    sortBy: String,
    stream: String,
) = networkClient.getChannelsByCollection(
    collectionId = collectionId,
    limit = page,
    offset = perPage,
    sortBy = sortBy,
    sortOrder = stream,
)
