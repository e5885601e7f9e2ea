package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

/**
 * Named arguments bind collectionId and withContentTypes.
 */
suspend fun MainRepositoryImpl.collectionByIdCall(
    collectionId: Long,
    withContentTypes: Int,
) = networkClient.getCollectionById(id = collectionId, withContentTypes = withContentTypes)
