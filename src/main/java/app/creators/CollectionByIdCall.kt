package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

/**
 * Named arguments bind collectionId and perPage; no page argument is forwarded.
 */
suspend fun MainRepositoryImpl.collectionByIdCall(
    collectionId: Long,
    perPage: Int,
) = networkClient.getCollectionById(id = collectionId, withContentTypes = perPage)
