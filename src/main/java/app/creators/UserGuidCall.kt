/*
 * Calls getUserGuid on the repository's network client when invoked from a coroutine.
 */
package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

class UserGuidCall(
    private val repository: MainRepositoryImpl
) {
    suspend operator fun invoke(): Any? {
        return repository.networkClient.getUserGuid()
    }
}
