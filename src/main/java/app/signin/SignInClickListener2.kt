/*
 * One click listener for three sign-in screen actions chosen by kind: 0 dismisses the keyboard and
 * focus from both fields, 1 toggles password visibility, and any other value submits the
 * credentials to the view model.
 */
package app.signin

import android.text.method.PasswordTransformationMethod
import android.view.View
import com.tordanor.fastadd.utils.hideKeyboard
import com.dradarex.android.ui.sign_in.SignInFragment

class SignInClickListener2(
    private val fragment: SignInFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val binding = fragment.getBinding()
                hideKeyboard(fragment.requireActivity(), binding.editPassword)
                hideKeyboard(fragment.requireActivity(), binding.editEmail)
                binding.editPassword.clearFocus()
                binding.editEmail.clearFocus()
            }
            1 -> {
                // The eye icon's visibility is the toggle state: while it shows, the password is
                // masked, so clicking reveals it and swaps to the crossed eye.
                if (fragment.getBinding().eye.visibility == View.VISIBLE) {
                    fragment.getBinding().editPassword.transformationMethod = null
                    fragment.getBinding().eye.visibility = View.GONE
                    fragment.getBinding().crossedEye.visibility = View.VISIBLE
                } else {
                    fragment.getBinding().editPassword.transformationMethod = PasswordTransformationMethod()
                    fragment.getBinding().crossedEye.visibility = View.GONE
                    fragment.getBinding().eye.visibility = View.VISIBLE
                }
            }
            else -> {
                // The progress view is shown before the request starts; the email and password are
                // sent as entered, untrimmed.
                fragment.getBinding().progressView.visibility = View.VISIBLE
                hideKeyboard(fragment.requireActivity(), fragment.getBinding().editPassword)
                fragment.viewModel.requestSignIn(
                    fragment.getBinding().editEmail.text.toString(),
                    fragment.getBinding().editPassword.text.toString()
                )
            }
        }
    }
}
