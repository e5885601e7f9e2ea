/*
 * Handles clicks on the tablet sign-in screen, with the action number choosing the behaviour.
 * Action 0 dismisses the keyboard and focus from both fields, 1 toggles whether the password is
 * shown, and any other value starts sign-in. All state lives in the fragment's binding and view
 * model, so separate instances, one per action, can be attached to different views.
 */
package app.signin

import android.text.method.PasswordTransformationMethod
import android.view.View
import com.tordanor.fastadd.utils.hideKeyboard
import com.dradarex.android.ui.sign_in.SignInTabletFragment

class SignInClickListener(private val fragment: SignInTabletFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                //handle focus area
                hideKeyboard(fragment.requireActivity(), fragment.binding.editPassword)
                hideKeyboard(fragment.requireActivity(), fragment.binding.editEmail)
                // Focus is cleared after the keyboard is hidden for both fields, so any focus
                // listener on them then sees hasFocus false.
                fragment.binding.editPassword.clearFocus()
                fragment.binding.editEmail.clearFocus()
            }
            1 -> {
                //eye
                if (fragment.binding.eye.visibility == View.VISIBLE) {
                    fragment.binding.editPassword.transformationMethod = null
                    fragment.binding.eye.visibility = View.GONE
                    fragment.binding.crossedEye.visibility = View.VISIBLE
                } else {
                    fragment.binding.editPassword.transformationMethod = PasswordTransformationMethod()
                    fragment.binding.crossedEye.visibility = View.GONE
                    fragment.binding.eye.visibility = View.VISIBLE
                }
            }
            else -> {
                //login
                fragment.binding.progressView.visibility = View.VISIBLE
                hideKeyboard(fragment.requireActivity(), fragment.binding.editPassword)
                // Email and password are passed exactly as typed, without trimming; the progress
                // view is shown first, and nothing in this listener hides it again.
                fragment.viewModel.requestSignIn(fragment.binding.editEmail.text.toString(), fragment.binding.editPassword.text.toString())
            }
        }
    }

}
