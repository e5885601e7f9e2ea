/*
 * Fetches user info through the repository's network client and returns the result as Any? when
 * invoked.
 */
package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

class UserInfoCall(
    private val repository: MainRepositoryImpl
) {
    suspend operator fun invoke(): Any? {
        return repository.networkClient.getUserInfo()
    }
}
