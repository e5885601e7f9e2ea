/*
 * Handles clicks on the TV sign-up screen. Mode 0 submits the form, and the other modes open the
 * on-screen keyboard for a single field after recording that field in focusedFieldKey.
 */
package app.signup

import android.view.View

import com.dradarex.android.databinding.FragmentSignUpTvBinding
import com.dradarex.android.ui.sign_up.SignUpTvFragment

class SignUpTvClickListener(
    val fragment: SignUpTvFragment,
    val binding: FragmentSignUpTvBinding,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // A click while fieldsValid is false does nothing.
                if (fragment.fieldsValid) {
                    // The email is saved as prevInput, and that same value is sent with the
                    // password.
                    fragment.prevInput = binding.editEmail.text.toString()
                    fragment.viewModel.requestSignUp(
                        fragment.prevInput,
                        binding.editPassword.text.toString(),
                    )
                }
            }
            1 -> {
                fragment.focusedFieldKey = "email"
                fragment.navigateToKeyboard("Email", binding.editEmail.text.toString(), "")
            }
            2 -> {
                fragment.focusedFieldKey = "password"
                fragment.navigateToKeyboard("Password", binding.editPassword.text.toString(), "")
            }
            else -> {
                // The confirm field also passes the current password as the third argument, while
                // the other fields pass an empty string.
                fragment.focusedFieldKey = "confirm_password"
                fragment.navigateToKeyboard(
                    "Confirm Password",
                    binding.editConfirmPassword.text.toString(),
                    binding.editPassword.text.toString(),
                )
            }
        }
    }
}
