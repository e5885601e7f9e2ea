/*
 * Requests a QR code from the network client's generateQrCode call, passing no arguments.
 */
package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

class QrCodeGenerator(
    private val repository: MainRepositoryImpl
) {
    suspend fun fetch() = repository.networkClient.generateQrCode()
}
