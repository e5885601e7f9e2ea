/*
 * Used as a callback for the logged-out flag. It navigates to the TV home destination only when
 * the flag is true, and does nothing on false.
 */
package logout

import com.dradarex.android.ui.logout.LogoutConfirmTvFragment

import com.dradarex.android.R

class LogoutConfirmNavigationCallback(
    private val fragment: LogoutConfirmTvFragment,
) : (Boolean) -> Unit {

    override fun invoke(loggedOut: Boolean) {
        if (loggedOut) {
            fragment.navigateToBottomFragment(R.id.navigation_tv_home)
        }
    }
}
