/*
 * Applies a gender choice on the TV profile screen when its option is clicked. Types 0, 1 and 2
 * store "Male", "Female" and "Other" in the fragment's originalGender, and any other type stores
 * an empty string for the rather-not-say option. Each branch highlights its own text view through
 * setGenderTextColor and clears the highlight on the other three, so only one option appears
 * selected. It then calls updateSubmitButton with the views context after originalGender has
 * changed.
 */
package app.profile.listeners

import android.view.View
import com.tordanor.fastadd.ui.view.ViewsContext
import com.dradarex.android.databinding.FragmentProfileTvBinding
import com.dradarex.android.ui.logout.profile.ProfileTvFragment

class GenderSelectionClickListener(
    private val fragment: ProfileTvFragment,
    private val binding: FragmentProfileTvBinding,
    private val viewsContext: ViewsContext,
    private val type: Int
) :
    View.OnClickListener {
    override fun onClick(v: View?) {

        when (type) {
            0 -> {
                fragment.originalGender = "Male"
                fragment.setGenderTextColor(binding.maleText, true)
                fragment.setGenderTextColor(binding.femaleText, false)
                fragment.setGenderTextColor(binding.otherText, false)
                fragment.setGenderTextColor(binding.ratherNotSayText, false)
                fragment.updateSubmitButton(viewsContext)
            }
            1 -> {
                fragment.originalGender = "Female"
                fragment.setGenderTextColor(binding.femaleText, true)
                fragment.setGenderTextColor(binding.maleText, false)
                fragment.setGenderTextColor(binding.otherText, false)
                fragment.setGenderTextColor(binding.ratherNotSayText, false)
                fragment.updateSubmitButton(viewsContext)
            }
            2 -> {
                fragment.originalGender = "Other"
                fragment.setGenderTextColor(binding.otherText, true)
                fragment.setGenderTextColor(binding.femaleText, false)
                fragment.setGenderTextColor(binding.maleText, false)
                fragment.setGenderTextColor(binding.ratherNotSayText, false)
                fragment.updateSubmitButton(viewsContext)
            }
            else -> {
                // The rather-not-say option is stored as an empty string, not as a label like the
                // other three.
                fragment.originalGender = ""
                fragment.setGenderTextColor(binding.ratherNotSayText, true)
                fragment.setGenderTextColor(binding.femaleText, false)
                fragment.setGenderTextColor(binding.otherText, false)
                fragment.setGenderTextColor(binding.maleText, false)
                fragment.updateSubmitButton(viewsContext)
            }
        }
    }
}
