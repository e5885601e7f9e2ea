/*
 * A key listener shared by the sign-in and sign-up TV screens that moves focus on D-pad up and
 * down. Type 0 expects the sign-in binding and fragment, and any other type expects the sign-up
 * ones; a mismatch makes the casts throw ClassCastException. It always returns false, so the event
 * still reaches the view's default handling.
 */
package app.signin

import android.view.KeyEvent
import android.view.View
import androidx.viewbinding.ViewBinding
import com.dradarex.android.databinding.FragmentSignInTvBinding
import com.dradarex.android.databinding.FragmentSignUpTvBinding
import com.dradarex.android.ui.base.BaseFragment
import com.dradarex.android.ui.sign_in.SignInTvFragment
import com.dradarex.android.ui.sign_up.SignUpTvFragment

class TvFieldKeyListener(
    val binding: ViewBinding,
    val fragment: BaseFragment<*>,
    val type: Int,
) : View.OnKeyListener {

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
        when(type) {
            0 -> {
                val binding = binding as FragmentSignInTvBinding
                (fragment as SignInTvFragment).apply {
                    // Only ACTION_DOWN is acted on, so each press moves focus once.
                    if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        // With the cursor at the end of the password text, DPAD_DOWN is left
                        // alone. return@apply leaves only the apply block, so onKey still returns
                        // false.
                        if (binding.editPassword.selectionStart == binding.editPassword.text.length) return@apply
                        // When the fields are filled, focus goes to the sign-in container;
                        // otherwise, it goes to sign-up.
                        if (fieldsFilled) {
                            binding.signInContainer.requestFocus()
                        } else {
                            binding.signUpContainer.requestFocus()
                        }
                    } else if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        binding.editEmail.requestFocus()
                    }
                }
            }
            else -> {
                val binding = binding as FragmentSignUpTvBinding
                (fragment as SignUpTvFragment).apply {
                    if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        // The same end-of-text rule applies to the confirm-password field.
                        if (binding.editConfirmPassword.selectionStart == binding.editConfirmPassword.text.length) return@apply
                        // Valid fields send focus to sign-up; otherwise, focus goes to sign-in.
                        if (fieldsValid) {
                            binding.signUpContainer.requestFocus()
                        } else {
                            binding.signInContainer.requestFocus()
                        }
                    } else if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        // DPAD_UP moves to the password field only when the cursor is past
                        // position 0.
                        if (binding.editConfirmPassword.selectionStart > 0) {
                            binding.editPassword.requestFocus()
                        }
                    }
                }
            }
        }

        return false
    }
}
