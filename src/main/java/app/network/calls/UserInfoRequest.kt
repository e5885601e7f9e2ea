/*
 * Invoking it calls getUserInfo, with no arguments, on the client's rest service.
 */
package app.network.calls

import com.dradarex.android.data.network.NetworkClient

class UserInfoRequest(private val client: NetworkClient) {

    suspend operator fun invoke() = client.restService!!.getUserInfo()
}
