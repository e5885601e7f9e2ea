package qrcode.ui

import com.dradarex.android.data.models.QrCodeModel
import com.dradarex.android.ui.qr_code.QrCodeViewModel

suspend fun fetchQrCode(viewModel: QrCodeViewModel) {
        val generateCodeResult = viewModel.repository.generateQrCode()

        // QR0001 is checked before success, so it wins even on a successful result.
        if (generateCodeResult.errorCode == "QR0001") {
            viewModel.notGeneratedQrMutable.value = true
        } else if (generateCodeResult.isSuccessFull) {
            (generateCodeResult.data as QrCodeModel?)?.let { updatedModel ->
                viewModel.qrCodeMutable.value = updatedModel
            }
        } else {
            viewModel.serverErrorMutable.value = true
        }
    }
