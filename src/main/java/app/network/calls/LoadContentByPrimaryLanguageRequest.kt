/*
 * Requests one page of content by primary language, and passes a null language id through to the
 * service unchanged.
 */
package app.network.calls

import com.dradarex.android.data.network.NetworkClient

class LoadContentByPrimaryLanguageRequest(
    private val client: NetworkClient,
    private val languageId: Int?,
    private val page: Int
) {
    suspend operator fun invoke() = client.restService!!.loadContentByPrimaryLanguage(languageId, page)
}
