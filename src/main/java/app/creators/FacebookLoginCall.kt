/*
 * Passes an already built FacebookBody straight to NetworkClient.facebookLogin and returns its
 * result.
 */
package app.creators

import com.dradarex.android.data.models.FacebookBody
import com.dradarex.android.data.network.NetworkClient

suspend fun NetworkClient.FacebookLoginCall(tokenBody: FacebookBody) = this.facebookLogin(
    tokenBody
)
