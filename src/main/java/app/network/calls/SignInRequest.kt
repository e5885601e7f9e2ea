/*
 * Forwards a prebuilt SignInBody to the REST service's signIn call, where it is sent as userBody.
 */
package app.network.calls

import com.dradarex.android.data.models.SignInBody
import com.dradarex.android.data.network.NetworkClient

class SignInRequest(
    private val client: NetworkClient,
    private val signInBody: SignInBody
) {
    /**
     * Each invoke resends the same body, and it throws if restService is null.
     */
    suspend operator fun invoke() = client.restService!!.signIn(userBody = signInBody)
}
