/*
 * Forwards a prebuilt AppleBody to the REST service's appleLogin call and returns its result.
 */
package app.network.calls

import com.dradarex.android.data.models.AppleBody
import com.dradarex.android.data.network.NetworkClient

class AppleLoginRequest(
    private val client: NetworkClient,
    private val appleBody: AppleBody
) {
    /**
     * Each invoke resends the same body, and a null restService throws NullPointerException.
     */
    suspend operator fun invoke() = client.restService!!.appleLogin(
        appleBody = appleBody
    )
}
