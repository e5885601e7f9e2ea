/*
 * Toggles the focus background of one profile field, picked by type, whenever that field gains or
 * loses focus.
 */
package app.profile.listeners

import android.view.View
import com.dradarex.android.databinding.FragmentProfileTvBinding
import com.dradarex.android.ui.logout.profile.ProfileTvFragment

class ProfileTvFocusListener(
    private val fragment: ProfileTvFragment,
    private val binding: FragmentProfileTvBinding,
    private val type: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Indices differ from the click listener, since here 0 is first name; 0 to 5 map to fixed
        // views and any other value, such as 6, falls through to ratherNotSay.
        when (type) {
            0 -> fragment.setFieldFocusBackground(binding.editName, hasFocus)
            1 -> fragment.setFieldFocusBackground(binding.editSurname, hasFocus)
            2 -> fragment.setFieldFocusBackground(binding.editBirthday, hasFocus)
            3 -> fragment.setFieldFocusBackground(binding.maleGender, hasFocus)
            4 -> fragment.setFieldFocusBackground(binding.femaleGender, hasFocus)
            5 -> fragment.setFieldFocusBackground(binding.otherGender, hasFocus)
            else -> fragment.setFieldFocusBackground(binding.ratherNotSay, hasFocus)
        }
    }
}
