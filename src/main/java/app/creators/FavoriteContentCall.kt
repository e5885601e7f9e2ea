/*
 * Loads one page of favorite content. It forwards page and page size unchecked and returns the
 * network client's result as Any?.
 */
package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

class FavoriteContentCall(
    private val repository: MainRepositoryImpl,
    private val page: Int,
    private val pageSize: Int
) {
    suspend operator fun invoke(): Any? {
        return repository.networkClient.getFavoriteContent(page, pageSize)
    }
}
