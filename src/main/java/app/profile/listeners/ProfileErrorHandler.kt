/*
 * emit runs once for each value the save flow sends. On success it reads the form at that moment,
 * not when the save began, and then pushes the values into the view model and startUser. Only
 * after that does it show the saved bar and refresh the initials.
 */
package app.profile.listeners

import com.dradarex.android.ui.logout.profile.ProfileTvFragment
import com.dradarex.android.utils.showTvErrorSnackBar
import com.dradarex.android.utils.showTvSuccessSnackBar
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes the TV profile screen's save results: null means saved (the typed names are kept, the
 * gender stays as it was, and a "saved" toast shows); a text is the server's refusal.
 */
class ProfileErrorHandler(private val fragment: ProfileTvFragment) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // An error shows only the TV error bar and returns, so the form, startUser and initials
        // stay as they were.
        if (value != null) {
            showTvErrorSnackBar(fragment.requireContext(), fragment.activity, value)
            return
        }
        val binding = fragment.binding
        val firstName = binding.editName.text.toString()
        val lastName = binding.editSurname.text.toString()
        val birthday = binding.editBirthday.text.toString()
        // The gender sent is originalGender, not a form field, so the view model and startUser
        // both keep that same gender.
        fragment.viewModel.setProfileData(firstName, lastName, birthday, fragment.originalGender)
        fragment.startUser.firstName = firstName
        fragment.startUser.lastName = lastName
        fragment.startUser.birthday = birthday
        fragment.startUser.gender = fragment.originalGender
        showTvSuccessSnackBar(fragment.requireContext(), fragment.activity, "profile_changes_saved_message.json")
        // When tvActivity is null the initials are left as they were; the data stored above is not
        // affected.
        fragment.tvActivity?.setUserInitials()
    }
}
