/*
 * Reacts to focus changes on two profile fields, chosen by the order of the constructor's
 * parameters. Both swap the field background between a light drawable while focused and the normal
 * one otherwise. The birth date variant also shows the clear button only while focused. When focus
 * is lost and refreshFocus is false, both reset the keyboard layout with layoutForKeyboard(0, 0,
 * false) and hide the gradient.
 */
package app.profile.listeners

import android.view.View
import com.dradarex.android.R
import com.dradarex.android.databinding.FragmentProfileBinding
import com.dradarex.android.ui.logout.profile.ProfileFragment

class ProfileFocusListener private constructor(
    private val type: Int,
    private val binding: FragmentProfileBinding,
    private val fragment: ProfileFragment,
    private val refreshFocus: Boolean
) : View.OnFocusChangeListener {

    // Focus listener for the birth date field
    constructor(binding: FragmentProfileBinding, fragment: ProfileFragment, refreshFocus: Boolean) :
        this(1, binding, fragment, refreshFocus)

    // Focus listener for the last name field
    constructor(fragment: ProfileFragment, binding: FragmentProfileBinding, refreshFocus: Boolean) :
        this(0, binding, fragment, refreshFocus)

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (type) {
            0 -> {
                fragment.setFieldBackground(
                    binding.editLastName,
                    if (hasFocus) R.drawable.bg_sign_in_field_light else R.drawable.bg_sign_in_field
                )
                // With refreshFocus true, losing focus leaves the keyboard layout and the gradient
                // as they were.
                if (!hasFocus && !refreshFocus) {
                    fragment.layoutForKeyboard(0, 0, false)
                    binding.gradient.visibility = View.GONE
                }
            }
            else -> {
                binding.clearSearch.visibility = if (hasFocus) View.VISIBLE else View.GONE
                fragment.setFieldBackground(
                    binding.editBirthDate,
                    if (hasFocus) R.drawable.bg_sign_in_field_light else R.drawable.bg_sign_in_field
                )

                if (!hasFocus && !refreshFocus) {
                    fragment.layoutForKeyboard(0, 0, false)
                    binding.gradient.visibility = View.GONE
                }
            }
        }
    }
}
