/*
 * Asks the REST service for the user GUID and takes no arguments.
 */
package app.network.calls

import com.dradarex.android.data.network.NetworkClient

class UserGuidRequest(
    private val client: NetworkClient
) {
    suspend operator fun invoke() = client.restService!!.getUserGuid()
}
