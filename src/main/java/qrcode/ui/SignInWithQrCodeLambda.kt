/*
 * Signs in with the given QR code string through the repository. Only whether that call succeeded
 * is published, as a Boolean, to the sign-in result holder.
 */
package qrcode.ui

import com.dradarex.android.ui.qr_code.QrCodeViewModel
import kotlinx.coroutines.CoroutineScope

class SignInWithQrCodeLambda(
    private val viewModel: QrCodeViewModel,
    private val qrCode: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val signInResult = viewModel.repository.signInWithQrCode(qrCode)
        viewModel._qrCodeSignInResult.value = signInResult.isSuccessFull()
    }
}
