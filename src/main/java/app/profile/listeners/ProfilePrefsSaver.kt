/*
 * Stores the four profile fields in the view model's prefsSource under fixed keys, one suspending
 * write after another, in call order.
 */
package app.profile.listeners

import com.dradarex.android.ui.logout.profile.ProfileViewModel

suspend fun saveProfilePrefs(
    viewModel: ProfileViewModel,
    firstName: String,
    lastName: String,
    birthday: String,
    gender: String
) {
    val prefsSource = viewModel.prefsSource
    prefsSource.putString("firstName", firstName)
    prefsSource.putString("lastName", lastName)
    prefsSource.putString("birthday", birthday)
    prefsSource.putString("gender", gender)
}
