/*
 * Sends the profile update through the repository and reports the outcome on profileError: null on
 * success, otherwise the response error or "Server Error".
 */
package app.profile.listeners

import com.dradarex.android.ui.logout.profile.ProfileViewModel

suspend fun updateProfileAction(
    viewModel: ProfileViewModel,
    firstName: String,
    lastName: String,
    birthday: String,
    gender: String
) {
    val response = viewModel.repository.updateProfile(firstName, lastName, birthday, gender)
    if (response.isSuccessFull()) {
        viewModel.profileError.emit(null)
    } else {
        viewModel.profileError.emit(response.error ?: "Server Error")
    }
}
