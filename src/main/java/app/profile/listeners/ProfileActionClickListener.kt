/*
 * Handles the two action clicks of the profile form, and the order of the public constructors'
 * parameters picks the behaviour. The gender opener shows a bottom sheet whose listener writes the
 * chosen gender into editGender. The submitter reads the four text fields as plain strings and
 * passes them to the view model's updateProfile.
 */
package app.profile.listeners

import android.view.View
import com.dradarex.android.databinding.FragmentProfileBinding
import com.dradarex.android.ui.logout.profile.BottomSheetMenuFragment
import com.dradarex.android.ui.logout.profile.GendersBottomSheetListener
import com.dradarex.android.ui.logout.profile.ProfileFragment

class ProfileActionClickListener private constructor(
    private val type: Int,
    private val binding: FragmentProfileBinding,
    private val fragment: ProfileFragment
) : View.OnClickListener {

    // Submits the profile changes
    constructor(binding: FragmentProfileBinding, fragment: ProfileFragment) : this(1, binding, fragment)

    // Opens the gender selection bottom sheet
    constructor(fragment: ProfileFragment, binding: FragmentProfileBinding) : this(0, binding, fragment)

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                fragment.hideKeyboardAndClearFocus()
                val enableCallback = { gender: String -> binding.editGender.setText(gender) }
                val bottomSheetMenuFragment = BottomSheetMenuFragment()
                bottomSheetMenuFragment.setListener(GendersBottomSheetListener(enableCallback))
                with(fragment.childFragmentManager) {
                    // The sheet is shown through the fragment's child fragment manager, so it
                    // belongs to the profile fragment. The tag passed is the sheet's own, which is
                    // null before the sheet is added.
                    bottomSheetMenuFragment.show(this, bottomSheetMenuFragment.tag)
                }
            }
            else -> {
                // Gender is sent as whatever text the field holds, including text the bottom sheet
                // callback has set.
                val gender = binding.editGender.text.toString()
                val firstName = binding.editFirstName.text.toString()
                val lastName = binding.editLastName.text.toString()
                val birthDate = binding.editBirthDate.text.toString()

                // Only forces the lazy value to be initialized
                fragment.previousDestinationId
                fragment.viewModel.updateProfile(firstName, lastName, birthDate, gender)
            }
        }

    }
}
