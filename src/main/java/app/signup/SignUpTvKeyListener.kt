/*
 * Moves focus between TV sign-up fields on D-pad presses. Mode 0 watches the email field, and any
 * other mode watches the password field. Only key-down events act, and onKey returns false, so the
 * event is not consumed.
 */
package app.signup

import android.view.KeyEvent
import android.view.View

import com.dradarex.android.databinding.FragmentSignUpTvBinding

class SignUpTvKeyListener(val binding: FragmentSignUpTvBinding, val mode: Int) : View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        when (mode) {
            0 -> {
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    // Focus moves down only when the cursor is not at the end of the text. For
                    // example, with "abc" and the cursor at 3, focus stays put.
                    if (binding.editEmail.selectionStart != binding.editEmail.text.length) {
                        binding.editPassword.requestFocus()
                    }
                }
            }
            else -> {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_DOWN -> {
                            if (binding.editPassword.selectionStart != binding.editPassword.text.length) {
                                binding.editConfirmPassword.requestFocus()
                            }
                        }
                        // Pressing up from the password field goes to email wherever the cursor
                        // is.
                        KeyEvent.KEYCODE_DPAD_UP -> binding.editEmail.requestFocus()
                    }
                }
            }
        }
        return false
    }
}
