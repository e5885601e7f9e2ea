/*
 * Clears the previous QR code session through the repository. Only if that succeeds does it ask
 * the view model to generate a new code; otherwise the server-error flag is set.
 */
package qrcode.ui

import com.dradarex.android.ui.qr_code.QrCodeViewModel
import kotlinx.coroutines.CoroutineScope

class ClearQrCodeSessionLambda(
    private val viewModel: QrCodeViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val sessionClearResult = viewModel.repository.clearPreviousQrCodeSession()
        if (sessionClearResult.isSuccessFull()) {
            viewModel.generateQrCode()
        } else {
            viewModel._serverError.value = true
        }
    }
}
