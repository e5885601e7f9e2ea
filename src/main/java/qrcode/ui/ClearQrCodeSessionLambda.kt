package qrcode.ui

import com.dradarex.android.ui.qr_code.QrCodeViewModel

suspend fun clearQrCodeSession(viewModel: QrCodeViewModel) {
        val sessionClearResult = viewModel.repository.clearPreviousQrCodeSession()
        // A new code is requested only after the previous session is cleared.
        if (sessionClearResult.isSuccessFull) {
            viewModel.generateQrCode()
        } else {
            viewModel.serverErrorMutable.value = true
        }
    }
