/*
 * Suspends while the repository's network client signs in with the stored QR code.
 */
package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

class QrSignInFetcher(
    val repository: MainRepositoryImpl,
    val qrCode: String,
) {
    suspend operator fun invoke() = repository.networkClient.signInWithQrCode(qrCode)
}
