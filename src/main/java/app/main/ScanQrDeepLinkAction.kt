/*
 * Handles a QR deep link carrying a token: signed-in users go to the scan screen with the token,
 * and others go to a tablet or phone sign-in screen with fragment_id set to the scan screen.
 */
package app.main

import android.net.Uri
import androidx.core.os.bundleOf
import com.tordanor.fastadd.utils.isTablet
import com.dradarex.android.R
import com.dradarex.android.ui.main.BaseActivity

class ScanQrDeepLinkAction(
    private val uri: Uri,
    private val activity: BaseActivity
) : () -> Unit {

    override fun invoke() {
        val token = uri.getQueryParameter("token")

        val navigationId = when {
            activity.viewModel.isUserSignedIn() -> R.id.navigation_scan_qr_code
            activity.isTablet() -> R.id.navigation_sign_in_tablet
            else -> R.id.navigation_sign_in
        }

        // Without a token query parameter, nothing happens.
        token?.let {
            val args = if (navigationId == R.id.navigation_scan_qr_code) {
                bundleOf("is_loading" to true, "param" to token)
            } else {
                bundleOf("fragment_id" to R.id.navigation_scan_qr_code)
            }
            activity.navController.apply {
                // The current entry is popped before navigating, so the new screen replaces it
                // instead of stacking on top.
                popBackStack()
                navigate(navigationId, args)
            }
        }
    }
}
