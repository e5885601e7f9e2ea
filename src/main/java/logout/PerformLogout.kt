/*
 * Logs out through the repository; only on success does it clear user data and then request the
 * user GUID.
 */
package logout

import callbacks.LazyFragmentInitializer
import com.dradarex.android.ui.logout.LogoutViewModel

suspend fun PerformLogout(viewModel: LogoutViewModel) {
    val logoutResult = viewModel.repository.logout()

    if (logoutResult.isSuccessFull()) {
        viewModel.clearUserData()
        viewModel.getUserGuid(LazyFragmentInitializer(viewModel, 16))
    }
}
