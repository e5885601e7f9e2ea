package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

/**
 * Named arguments bind tagId and withContentTypes.
 */
suspend fun MainRepositoryImpl.tagByIdCall(
    tagId: Long,
    withContentTypes: Int,
) = networkClient.getTagById(id = tagId, withContentTypes = withContentTypes)
