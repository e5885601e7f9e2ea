/*
 * Logs out of the Facebook LoginManager first, then asks the fragment's view model to log the user
 * out.
 */
package logout

import com.facebook.login.LoginManager
import com.dradarex.android.ui.logout.LogoutFragment

class LogoutFragmentLogOutAction(
    private val fragment: LogoutFragment
) : () -> Unit {

    override fun invoke() {
        LoginManager.getInstance().logOut()
        fragment.viewModel.logOutUser()
    }
}
