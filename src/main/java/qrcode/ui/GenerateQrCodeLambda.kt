/*
 * Requests a new QR code from the repository and publishes the outcome. QR0001 sets the
 * not-generated flag, success with a model replaces the current code, and any other failure raises
 * the server-error flag.
 */
package qrcode.ui

import com.dradarex.android.data.models.QrCodeModel
import com.dradarex.android.ui.qr_code.QrCodeViewModel
import kotlinx.coroutines.CoroutineScope

class GenerateQrCodeLambda(
    private val viewModel: QrCodeViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val generateCodeResult = viewModel.repository.generateQrCode()

        // The error code is checked before success, so QR0001 wins whatever isSuccessFull reports;
        // successful null data changes nothing.
        if (generateCodeResult.errorCode == "QR0001") {
            viewModel._notGeneratedQr.value = true
        } else if (generateCodeResult.isSuccessFull()) {
            (generateCodeResult.data as QrCodeModel?)?.let { updatedModel ->
                viewModel._qrCode.value = updatedModel
            }
        } else {
            viewModel._serverError.value = true
        }
    }
}
