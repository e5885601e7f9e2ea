/*
 * Focus listener for the TV QR screen buttons. On every focus change, gaining or losing, it
 * refills one container from the focus-dependent submit button text. Kind 0 uses the sign-in
 * container with the "Sign In" label; any other kind uses the sign-up container with "Sign Up".
 */
package qrcode.ui

import android.view.View
import com.dradarex.android.ui.qr_code.TvQrCodeFragment

internal class TvQrCodeFocusListener(
    private val fragment: TvQrCodeFragment,
    private val kind: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val buttonText = fragment.getSubmitButtonText(hasFocus)
                val container = fragment.binding.signInContainer
                fragment.populateContainer(buttonText, "Sign In", container)
            }
            else -> {
                val buttonText = fragment.getSubmitButtonText(hasFocus)
                val container = fragment.binding.signUpContainer
                fragment.populateContainer(buttonText, "Sign Up", container)
            }
        }
    }
}
