/*
 * A focus listener whose type picks the target. Types 0 and 1 swap the email or password field
 * background between a light drawable when focused and the normal one otherwise. Any other type
 * redraws the sign-up container from a focused or default JSON string resource, then hides the
 * keyboard.
 */
package app.signin

import android.view.View
import com.tordanor.fastadd.utils.hideKeyboard
import com.dradarex.android.R
import com.dradarex.android.databinding.FragmentSignInTvBinding
import com.dradarex.android.ui.sign_in.SignInTvFragment

class TvFocusChangeListener(
    val fragment: SignInTvFragment,
    val binding: FragmentSignInTvBinding,
    val type: Int,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (type) {
            0 -> {
                fragment.setFieldBackground(
                    binding.editEmail,
                    if (hasFocus) {
                        R.drawable.bg_sign_in_field_light
                    } else {
                        R.drawable.bg_sign_in_field
                    }
                )
            }
            1 -> {
                fragment.setFieldBackground(
                    binding.editPassword,
                    if (hasFocus) {
                        R.drawable.bg_sign_in_field_light
                    } else {
                        R.drawable.bg_sign_in_field
                    }
                )
            }
            else -> {
                // The JSON is read with getString on every focus change, so the container is
                // rebuilt each time, together with the literal "Sign Up".
                fragment.fillContainer(
                    fragment.getString(
                        if (hasFocus) {
                            R.string.submit_button_focused_tv_json
                        } else {
                            R.string.submit_button_default_tv_json
                        }
                    ),
                    "Sign Up",
                    binding.signUpContainer,
                )

                // The keyboard is hidden on both focus gain and focus loss, using the password
                // field as the view.
                fragment.requireActivity().hideKeyboard(fragment.binding.editPassword)
            }
        }
    }
}
