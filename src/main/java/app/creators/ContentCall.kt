/*
 * Requests content via networkClient, passing a nullable limit and the other arguments
 * positionally.
 */
package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

suspend fun MainRepositoryImpl.contentCall(
    limit: Int?,
    offset: Int,
    sortBy: String,
    sortOrder: String,
) = networkClient.getContent(limit, offset, sortBy, sortOrder)
