/*
 * Takes no query values; fetch() asks the network client for the current user's info.
 */
package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

class CurrentUserInfoFetcher(
    private val repository: MainRepositoryImpl
) {
    suspend fun fetch() = repository.networkClient.getCurrentUserInfo()
}
