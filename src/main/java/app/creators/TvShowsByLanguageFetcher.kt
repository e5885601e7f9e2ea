/*
 * Fetches one page of TV shows for a language through the network client; here the language ID is
 * a non-null Long.
 */
package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

class TvShowsByLanguageFetcher(
    private val repository: MainRepositoryImpl,
    private val languageId: Long,
    private val page: Int,
    private val pageSize: Int
) {
    suspend fun fetch() = repository.networkClient.getTvShowsByLanguage(languageId, page, pageSize)
}
