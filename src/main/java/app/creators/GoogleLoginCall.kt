/*
 * Sends a Google ID token to the network client to log in. The token is wrapped in GoogleBody
 * first because googleLogin takes that body type.
 */
package app.creators

import com.dradarex.android.data.models.GoogleBody
import com.dradarex.android.data.repository.MainRepositoryImpl

class GoogleLoginCall(
    private val repository: MainRepositoryImpl,
    private val idToken: String
) {
    suspend operator fun invoke(): Any? {
        return repository.networkClient.googleLogin(GoogleBody(idToken))
    }
}
