/*
 * Overwrites the four social_ profile keys with empty strings through the view model, one after
 * another, rather than removing them.
 */
package app.profile.listeners

import com.dradarex.android.ui.logout.profile.ProfileViewModel

suspend fun clearSocialPrefs(viewModel: ProfileViewModel) {
    viewModel.saveStringToPrefs("social_firstName", "")
    viewModel.saveStringToPrefs("social_lastName", "")
    viewModel.saveStringToPrefs("social_birthday", "")
    viewModel.saveStringToPrefs("social_gender", "")
}
