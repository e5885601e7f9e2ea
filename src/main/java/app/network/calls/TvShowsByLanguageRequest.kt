/*
 * Fetches one page of TV shows for a language id, forwarding the id, page and page size.
 */
package app.network.calls

import com.dradarex.android.data.network.NetworkClient

class TvShowsByLanguageRequest(
    private val client: NetworkClient,
    private val languageId: Long,
    private val page: Int,
    private val pageSize: Int
) {
    suspend operator fun invoke() =
        client.restService!!.getTvShowsByLanguage(languageId, page, pageSize)
}
