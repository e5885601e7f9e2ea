/*
 * Click listener for the TV QR screen. Kind 0 opens sign-in or sign-up with true, and any other
 * kind opens it with false.
 */
package qrcode.ui

import android.view.View
import com.dradarex.android.ui.qr_code.TvQrCodeFragment

internal class TvQrCodeClickListener(
    private val fragment: TvQrCodeFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.navigateToSignInOrSignUp(true)
            else -> fragment.navigateToSignInOrSignUp(false)
        }
    }
}
