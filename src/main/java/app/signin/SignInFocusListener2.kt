/*
 * Focus listener that swaps an input field's background on the sign-in screen: fieldIndex 0
 * targets the email field and any other value the password field.
 */
package app.signin

import android.view.View
import com.dradarex.android.R
import com.dradarex.android.databinding.FragmentSignInBinding
import com.dradarex.android.ui.sign_in.SignInFragment

class SignInFocusListener2(
    private val fragment: SignInFragment,
    private val binding: FragmentSignInBinding,
    private val fieldIndex: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (fieldIndex) {
            // The light background marks the focused field; losing focus restores the normal one.
            0 -> fragment.setEditBackground(
                binding.editEmail,
                if (hasFocus) R.drawable.bg_sign_in_field_light else R.drawable.bg_sign_in_field
            )
            else -> fragment.setEditBackground(
                binding.editPassword,
                if (hasFocus) R.drawable.bg_sign_in_field_light else R.drawable.bg_sign_in_field
            )
        }
    }
}
