/*
 * Requests one page of content by primary language from the network client; a null language ID is
 * passed on unchanged.
 */
package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

class ContentByPrimaryLanguageFetcher(
    private val repository: MainRepositoryImpl,
    private val languageId: Int?,
    private val page: Int
) {
    suspend fun fetch() = repository.networkClient.getContentByPrimaryLanguage(languageId, page)
}
