/*
 * Asks the repository whether the QR code has been scanned and routes the answer into the view
 * model's state holders. Codes QR0002 and QR0003 go to the result holder; otherwise the
 * scan-result holder gets true or false.
 */
package qrcode.ui

import com.dradarex.android.data.models.IsQrCodeScannedModel
import com.dradarex.android.ui.qr_code.QrCodeViewModel
import kotlinx.coroutines.CoroutineScope

class CheckQrCodeScannedLambda(
    private val viewModel: QrCodeViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val validationResult = viewModel.repository.checkIsQrCodeScanned()

        // These error codes are handed to the screen instead of a scan result
        if (validationResult.errorCode == "QR0002" || validationResult.errorCode == "QR0003") {
            viewModel._qrCodeResult.value = validationResult.errorCode
        } else {
            viewModel._qrCodeScanResult.value =
                if (validationResult.isSuccessFull()) {
                    // A successful result with null data, or with a null scanned flag, counts as
                    // not scanned.
                    val validationResultModel = validationResult.data as IsQrCodeScannedModel?
                    validationResultModel?.scanned ?: false
                } else {
                    // On failure the server-error flag is raised, and the scan result is still set
                    // to false.
                    viewModel._serverError.value = true
                    false
                }
        }
    }
}
