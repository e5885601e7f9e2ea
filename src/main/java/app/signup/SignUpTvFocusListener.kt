/*
 * Updates TV sign-up views when focus changes. Targets 0 to 2 swap their field's background
 * between the light drawable when focused and the default drawable otherwise, and any other target
 * redraws the submit button.
 */
package app.signup

import android.view.View

import com.dradarex.android.R
import com.dradarex.android.databinding.FragmentSignUpTvBinding
import com.dradarex.android.ui.sign_up.SignUpTvFragment

class SignUpTvFocusListener(
    val fragment: SignUpTvFragment,
    val binding: FragmentSignUpTvBinding,
    val focusTarget: Int, // 0=email, 1=password, 2=confirm, 3=submit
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
            2 -> {
                val bg = if (hasFocus) R.drawable.bg_sign_in_field_light else R.drawable.bg_sign_in_field
                fragment.setEditBackground(binding.editConfirmPassword, bg)
            }
            else -> {
                // The button is rebuilt from a JSON string resource, using the focused or default
                // variant.
                val json = fragment.getString(
                    if (hasFocus) R.string.submit_button_focused_tv_json
                    else R.string.submit_button_default_tv_json,
                )
                // This runs whenever focus is gained or lost, placing the button into
                // signInContainer with the label "Sign In".
                fragment.addFastAddButton(json, "Sign In", binding.signInContainer)
            }
        }
    }
}
