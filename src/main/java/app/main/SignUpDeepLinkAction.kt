/*
 * Logs a sign-up page open, then routes signed-in users home with no arguments and others to the
 * TV or phone sign-up screen.
 */
package app.main

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import com.dradarex.android.R
import com.dradarex.android.ui.main.BaseActivity
import com.dradarex.android.utils.analytics.ScreenRoute
import com.dradarex.android.utils.getHomeNavigationId

class SignUpDeepLinkAction(
    private val uri: Uri,
    private val activity: BaseActivity,
    private val isTv: Boolean
) : () -> Unit {

    override fun invoke() {
        activity.sendPageOpenEvent(uri, ScreenRoute.SignUp.route, "", "")

        val (destination, args) = when {
            activity.viewModel.isUserSignedIn() -> getHomeNavigationId(activity) to Bundle.EMPTY
            else -> {
                // Unlike sign-in, there is no tablet variant; isTv alone picks the screen.
                val dest = if (isTv) R.id.navigation_sign_up_tv else R.id.navigation_sign_up
                // The home id goes along as fragment_id.
                dest to bundleOf("fragment_id" to getHomeNavigationId(activity))
            }
        }

        activity.navigate(destination, args)
    }
}
