/*
 * Shows the generic something-went-wrong TV snackbar only when the error flag is exactly true.
 * Both false and null are ignored, so a cleared or unset flag shows nothing.
 */
package qrcode.ui

import com.dradarex.android.R
import com.dradarex.android.ui.qr_code.TvQrCodeFragment
import com.dradarex.android.utils.showTvErrorSnackBar

internal class ShowTvErrorLambda(
    private val fragment: TvQrCodeFragment
) : (Boolean?) -> Unit {
    override fun invoke(errorHappened: Boolean?) {
        if (errorHappened == true) {
            val ctx = fragment.requireContext()
            val act = fragment.activity
            val res = fragment.getString(R.string.something_went_wrong)
            showTvErrorSnackBar(ctx, act, res)
        }
    }
}
