package logout

import com.dradarex.android.ui.logout.LogoutFragment

/**
 * Exposes showProgress as a named action.
 */
fun LogoutFragment.showProgressAction() {
    showProgress()
}
