/*
 * Swaps an edit field's background between a light drawable when focused and the default drawable
 * otherwise. focusTarget picks the field, and any value other than 0 or 1 acts as the confirm
 * field.
 */
package app.signup

import android.view.View

import com.dradarex.android.R
import com.dradarex.android.databinding.FragmentSignUpBinding
import com.dradarex.android.ui.sign_up.SignUpFragment

class SignUpFocusListener(
    val fragment: SignUpFragment,
    val binding: FragmentSignUpBinding,
    val focusTarget: Int, // 0=email, 1=password, 2=confirm
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (focusTarget) {
            0 -> {
                val bg = if (hasFocus) R.drawable.bg_sign_in_field_light else R.drawable.bg_sign_in_field
                fragment.setEditBackground(binding.editEmail, bg)
            }
            1 -> {
                val bg = if (hasFocus) R.drawable.bg_sign_in_field_light else R.drawable.bg_sign_in_field
                fragment.setEditBackground(binding.editPassword, bg)
            }
            else -> {
                val bg = if (hasFocus) R.drawable.bg_sign_in_field_light else R.drawable.bg_sign_in_field
                fragment.setEditBackground(binding.editConfirmPassword, bg)
                // Only loss of focus on the confirm field resets the scroll view height, passing 0
                // and false.
                if (!hasFocus) fragment.updateScrollViewHeight(0, false)
            }
        }
    }
}
