/*
 * Handles clicks on the TV profile screen, with type choosing the role: 0 submits the form, 1 and
 * 2 open the keyboard for first and last name, and any other value opens it for birth date.
 */
package app.profile.listeners

import android.view.View
import com.dradarex.android.databinding.FragmentProfileTvBinding
import com.dradarex.android.ui.logout.profile.ProfileTvFragment

class ProfileTvClickListener(
    private val fragment: ProfileTvFragment,
    private val binding: FragmentProfileTvBinding,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> { // Submit
                if (fragment.submitEnabled) {
                    val firstName = binding.editName.text.toString()
                    val lastName = binding.editSurname.text.toString()
                    val birthday = binding.editBirthday.text.toString()
                    // Gender comes from fragment.originalGender rather than from a view, and
                    // nothing is sent while submitEnabled is false.
                    fragment.viewModel.updateProfile(firstName, lastName, birthday, fragment.originalGender)
                }
            }
            1 -> { // First Name
                // pendingInputType is set before openKeyboard, and these label strings must stay
                // in step with whatever reads pendingInputType.
                fragment.pendingInputType = "First Name"
                fragment.openKeyboard("First Name", binding.editName.text.toString())
            }
            2 -> { // Last Name
                fragment.pendingInputType = "Last Name"
                fragment.openKeyboard("Last Name", binding.editSurname.text.toString())
            }
            else -> { // Birth Date
                fragment.pendingInputType = "Birth date"
                fragment.openKeyboard("Birth date", binding.editBirthday.text.toString())
            }
        }
    }
}
