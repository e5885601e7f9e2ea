/*
 * Resets the local session by clearing the held email, setting the sign status to false, emptying
 * the cookies and blanking four stored profile fields.
 */
package logout

import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.ui.logout.LogoutViewModel

fun ClearUserSession(viewModel: LogoutViewModel) {
    DataHolder.email = ""
    val prefsSource = viewModel.prefsSource
    prefsSource.changeSignStatus(false)
    prefsSource.putCookies(setOf())
    prefsSource.putString("firstName", "")
    prefsSource.putString("lastName", "")
    prefsSource.putString("birthday", "")
    prefsSource.putString("gender", "")
}
