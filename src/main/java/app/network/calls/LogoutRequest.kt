/*
 * Calls the rest service's logout, with no arguments, when invoked.
 */
package app.network.calls

import com.dradarex.android.data.network.NetworkClient

class LogoutRequest(private val client: NetworkClient) {

    suspend operator fun invoke() = client.restService!!.logout()
}
