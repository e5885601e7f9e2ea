/*
 * Logs a sign-in page open, then sends signed-in users to the home destination and others to the
 * TV, tablet or phone sign-in screen.
 */
package app.main

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import com.tordanor.fastadd.utils.isTablet
import com.dradarex.android.R
import com.dradarex.android.ui.main.BaseActivity
import com.dradarex.android.utils.analytics.ScreenRoute
import com.dradarex.android.utils.getHomeNavigationId

class SignInDeepLinkAction(
    private val uri: Uri,
    private val activity: BaseActivity,
    private val isTv: Boolean
) : () -> Unit {

    override fun invoke() {
        activity.sendPageOpenEvent(uri, ScreenRoute.SignIn.route, "", "")

        val (destination, args) = when {
            activity.viewModel.isUserSignedIn() -> getHomeNavigationId(activity) to Bundle.EMPTY
            else -> {
                // TV is checked first, so a TV that also reports as a tablet still gets the TV
                // screen.
                val dest = when {
                    isTv -> R.id.navigation_sign_in_tv
                    activity.isTablet() -> R.id.navigation_sign_in_tablet
                    else -> R.id.navigation_sign_in
                }
                // fragment_id carries the home destination id to the sign-in screen.
                dest to bundleOf("fragment_id" to getHomeNavigationId(activity))
            }
        }

        activity.navigate(destination, args)
    }
}
