/*
 * Keeps a prepared GoogleBody and sends that same body to googleLogin whenever invoked.
 */
package app.network.calls

import com.dradarex.android.data.models.GoogleBody
import com.dradarex.android.data.network.NetworkClient

class GoogleLoginRequest(private val client: NetworkClient, private val body: GoogleBody) {

    suspend operator fun invoke() = client.restService!!.googleLogin(body)
}
