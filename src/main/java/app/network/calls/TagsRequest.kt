package app.network.calls

import com.dradarex.android.data.network.NetworkClient

class TagsRequest(
    private val client: NetworkClient,
    private val query: String?,
    private val lang: String?,
    private val active: Boolean,
    private val offset: Int,
    private val limit: Int
) {
    /**
     * Null query or lang is forwarded as null; active is always sent.
     */
    suspend operator fun invoke() =
        safeApiCall { client.restApi.getTags(query, lang, active, offset, limit) }
}
