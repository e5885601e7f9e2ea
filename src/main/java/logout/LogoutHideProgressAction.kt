package logout

import com.dradarex.android.ui.logout.LogoutFragment

/**
 * Exposes hideProgress as a named action.
 */
fun LogoutFragment.hideProgressAction() {
    hideProgress()
}
