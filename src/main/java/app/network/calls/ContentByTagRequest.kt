/*
 * Carries a tag id, page, page size, locale and country, and forwards all five to the REST service
 * when invoked.
 */
package app.network.calls

import com.dradarex.android.data.network.NetworkClient

class ContentByTagRequest(
    private val client: NetworkClient,
    private val tagId: Long,
    private val page: Int,
    private val pageSize: Int,
    private val locale: String,
    private val country: String
) {
    suspend operator fun invoke() =
        client.restService!!.getContentByTag(tagId, page, pageSize, locale, country)
}
