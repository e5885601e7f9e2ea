package qrcode.ui

import com.dradarex.android.ui.qr_code.QrCodeViewModel

suspend fun signInWithQrCode(viewModel: QrCodeViewModel, qrCode: String) {
        val signInResult = viewModel.repository.signInWithQrCode(qrCode)
        // Only the success flag is published; the error code is dropped.
        viewModel.qrCodeSignInResultMutable.value = signInResult.isSuccessFull
    }
