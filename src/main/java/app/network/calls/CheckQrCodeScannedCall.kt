/*
 * Makes one suspending request asking the REST service whether the QR code has been scanned.
 */
package app.network.calls

import com.dradarex.android.data.network.NetworkClient

internal suspend fun checkQrCodeScannedCall(networkClient: NetworkClient) =
    networkClient.restService!!.checkIsQrCodeScanned()
