/*
 * One click listener class serves three sign-in TV controls, chosen by type. Type 0 submits email
 * and password to the view model. Type 1 opens the keyboard screen for email, and any other type
 * opens it for password, passing the field's current text.
 */
package app.signin

import android.view.View
import com.dradarex.android.databinding.FragmentSignInTvBinding
import com.dradarex.android.ui.sign_in.SignInTvFragment

class TvButtonClickListener(
    val fragment: SignInTvFragment,
    val binding: FragmentSignInTvBinding,
    val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // The click does nothing unless fieldsFilled is true, and the progress view
                // appears before the request starts.
                if (fragment.fieldsFilled) {
                    binding.progressView.visibility = View.VISIBLE
                    fragment.signInViewModel.requestSignIn(
                        fragment.binding.editEmail.text.toString(),
                        fragment.binding.editPassword.text.toString()
                    )
                }
            }
            1 -> {
                // focusEmailFirst records which field the keyboard screen is editing: true for
                // email here, false for password below.
                fragment.focusEmailFirst = true
                fragment.navigateToKeyboard(
                    "Email",
                    binding.editEmail.text.toString()
                )
            }
            else -> {
                fragment.focusEmailFirst = false
                fragment.navigateToKeyboard(
                    "Password",
                    binding.editPassword.text.toString()
                )
            }
        }
    }
}
