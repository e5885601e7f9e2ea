package app.network.calls

import com.dradarex.android.data.network.safeApiCall
import com.dradarex.android.data.network.NetworkClient

class TagsRequest(
    private val client: NetworkClient,
    private val query: String,
    private val lang: String,
    private val active: Boolean,
    private val offset: Int,
    private val limit: Int
) {
    /**
     * query and lang are the sort field and order; active is always sent.
     */
    suspend operator fun invoke() =
        safeApiCall { client.restService!!.getTags(query, lang, active, offset, limit) }
}
