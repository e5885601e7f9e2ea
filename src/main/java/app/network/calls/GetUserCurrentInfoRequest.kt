/*
 * Fetches the current user's info through the client's REST service, with no arguments.
 */
package app.network.calls

import com.dradarex.android.data.network.NetworkClient

class GetUserCurrentInfoRequest(
    private val client: NetworkClient,
) {
    /**
     * Throws NullPointerException if restService is null.
     */
    suspend operator fun invoke() = client.restService!!.getUserCurrentInfo()
}
