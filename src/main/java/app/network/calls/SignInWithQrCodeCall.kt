/*
 * Signs in by sending the scanned QR code string to the REST service.
 */
package app.network.calls

import com.dradarex.android.data.network.NetworkClient

internal suspend fun signInWithQrCodeCall(networkClient: NetworkClient, qrCode: String) =
    networkClient.restService!!.signInWithQrCode(qrCode)
