/*
 * Invokes the REST service's QR-code call and throws if restService is null.
 */
package com.dradarex.android.data.network

class GenerateQrCodeLambda(private val client: NetworkClient) {
    suspend operator fun invoke() = client.restService!!.generateQrCode()
}
