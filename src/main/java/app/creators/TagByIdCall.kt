package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

/**
 * Only perPage is forwarded; this function takes no page argument.
 */
suspend fun MainRepositoryImpl.tagByIdCall(
    tagId: Long,
    perPage: Int,
) = networkClient.getTagById(id = tagId, withContentTypes = perPage)
