/*
 * Wraps the raw id_token in an AppleBody and sends it through NetworkClient.appleLogin, returning
 * its result.
 */
package app.creators

import com.dradarex.android.data.models.AppleBody
import com.dradarex.android.data.network.NetworkClient

suspend fun NetworkClient.AppleLoginCall(id_token: String) = this.appleLogin(
    AppleBody(
        id_token = id_token
    )
)
