/*
 * Reacts to values observed on the TV QR screen, with kind choosing what param holds. Kind 0 shows
 * a QR code model, kinds 1 to 3 act only when param is true, and any other kind treats param as a
 * validation error code. Kinds 2 and 3 hand the follow-up work to the sign-in view model.
 */
package qrcode.ui

import com.dradarex.android.data.models.QrCodeModel
import com.dradarex.android.ui.qr_code.TvQrCodeFragment
import com.dradarex.android.utils.getHomeNavigationId

internal class TvQrCodeCallback(
    private val fragment: TvQrCodeFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                val qrCodeModel = param as QrCodeModel?
                if (qrCodeModel != null) {
                    // Only the base64 image data after the prefix is shown
                    fragment.showQrCode(
                        qrCodeModel.qrCode.substringAfter("base64,")
                    )

                    // The timer starts only when qrCodeTimer is null, so a code shown while a
                    // timer already exists does not start another.
                    if (fragment.qrCodeTimer == null) {
                        fragment.startTimer()
                    }
                }
            }
            1 -> {
                if (param == true) {
                    fragment.navigateBack()
                    fragment.navigateToSignInOrSignUp(true)
                }
            }
            2 -> {
                if (param == true) {
                    val signInViewModel = fragment.signInViewModel
                    signInViewModel.requestDataAfterQrSignIn()
                }
            }
            3 -> {
                if (param == true) {
                    val signInViewModel = fragment.signInViewModel
                    val fragCallback = FragmentIdLambda(fragment, 1)
                    // The lambda given to getUserGuid runs FragmentIdLambda kind 1, which
                    // navigates back and then to the bottom fragment.
                    signInViewModel.getUserGuid { fragCallback() }
                }
            }
            else -> {
                val validationErrorCode = param as String?

                if (validationErrorCode == "QR0002") {
                    fragment.viewModel.generateQrCode()
                    return
                } else if (validationErrorCode == "QR0003") {
                    fragment.navigateBack()
                    val navigationController = fragment.navigationController
                    val ctx = fragment.requireContext()
                    val homeNavigationId = getHomeNavigationId(ctx)
                    navigationController.navigate(homeNavigationId)
                }
            }
        }
    }
}
