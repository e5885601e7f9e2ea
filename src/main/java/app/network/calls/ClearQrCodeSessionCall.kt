/*
 * Makes one suspending request telling the REST service to clear the previous QR code session.
 */
package app.network.calls

import com.dradarex.android.data.network.NetworkClient

internal suspend fun clearQrCodeSessionCall(networkClient: NetworkClient) =
    networkClient.restService!!.clearPreviousQrCodeSession()
