/*
 * Sends the given FacebookBody to the REST service's login request.
 */
package app.network.calls

import com.dradarex.android.data.models.FacebookBody
import com.dradarex.android.data.network.NetworkClient

/**
 * The !! throws NullPointerException when restService is null, so the client must be set up first.
 */
internal suspend fun facebookLoginCall(networkClient: NetworkClient, body: FacebookBody) =
    networkClient.restService!!.facebookLogin(body)
