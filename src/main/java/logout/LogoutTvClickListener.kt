/*
 * Routes clicks on the TV settings rows by index. Index 0 opens the profile screen. Index 1 opens
 * the language chooser with is_settings set to true. Any other index goes to the logout
 * confirmation when the user is signed in, and otherwise to the QR code screen carrying the home
 * destination id as fragment_id.
 */
package logout

import android.view.View

import androidx.core.os.bundleOf

import com.dradarex.android.R
import com.dradarex.android.ui.logout.LogoutTvFragment

class LogoutTvClickListener(
    private val fragment: LogoutTvFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> {
                fragment.navigationController.navigate(R.id.navigation_profile_tv)
            }

            1 -> {
                fragment.navigationController.navigate(
                    R.id.navigation_choose_language_tv,
                    bundleOf("is_settings" to true)
                )
            }

            else -> {
                // Sign-in state is read on each click, so the same row leads to a different screen
                // when the session changes.
                if (fragment.viewModel.isUserSignedIn()) {
                    fragment.navigationController.navigate(R.id.navigation_logout_confirm_tv)
                } else {
                    // Signed-out users sign in via QR code first, then return home
                    val bundle =
                        bundleOf("fragment_id" to R.id.navigation_tv_home)
                    fragment.navigationController.navigate(
                        R.id.navigation_tv_qr_code,
                        bundle
                    )
                }
            }
        }
    }
}
