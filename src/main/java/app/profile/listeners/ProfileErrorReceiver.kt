/*
 * On success, emit reads the four form fields once and writes the same strings to the view model
 * and to userInfo. It then clears social data and asks for the user guid before
 * DataHolder.isProfile picks the next screen. Both paths end in baseActivity.handleActions, but
 * only the onboarding path first registers its script under the id it then runs.
 */
package app.profile.listeners

import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.ui.logout.profile.ProfileFragment
import com.dradarex.android.utils.showErrorSnackBar
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes the phone profile screen's save results: null means the profile was saved, so the typed
 * fields are kept and the next screen opens (settings back, or onboarding's language choice); a
 * text is the server's refusal, shown as an error.
 */
class ProfileErrorReceiver(private val fragment: ProfileFragment, private val code: Int) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // The error path touches nothing else, so the typed values stay on screen for another try.
        if (value != null) {
            showErrorSnackBar(fragment.requireContext(), fragment.activity, value)
            return
        }
        val binding = fragment.binding
        val firstName = binding.editFirstName.text.toString()
        val lastName = binding.editLastName.text.toString()
        val birthday = binding.editBirthDate.text.toString()
        val gender = binding.editGender.text.toString()
        fragment.viewModel.setProfileData(firstName, lastName, birthday, gender)
        // When no userInfo is loaded, only setProfileData receives the new values.
        fragment.viewModel.userInfo?.let {
            it.firstName = firstName
            it.lastName = lastName
            it.birthday = birthday
            it.gender = gender
        }
        fragment.viewModel.clearSocialData()
        fragment.viewModel.getUserGuid()
        // The screen string is parsed under id 0000031 before handleActions runs that id.
        if (DataHolder.isProfile) {
            // The profile path runs the actions stored for 000009 directly and, unlike the other
            // path, does not save onboarding_shown.
            fragment.baseActivity?.handleActions("000009")
        } else {
            // The inline script first saves onboarding_shown as true locally, then navigates to
            // ChL.
            fragment.parseScreenStr(
                "0000031", "choose_language_screen",
                "\n{\n  \"id\": \"0000031\",\n  \"actions\": [\n    {\n      \"aT\": \"call\",\n      \"p0\": \"saveLocal\",\n      \"p2\": \"true\",\n      \"vt\": \"onboarding_shown\"\n    },\n    {\n      \"aT\": \"call\",\n      \"p0\": \"navigate\",\n      \"p1\": \"ChL\"\n    }\n  ]\n}\n"
            )
            fragment.baseActivity?.handleActions("0000031")
        }
    }
}
