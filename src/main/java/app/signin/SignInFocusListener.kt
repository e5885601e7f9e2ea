/*
 * Swaps a sign-in field's background between the light and the normal drawable as the field gains
 * or loses focus.
 */
package app.signin

import android.view.View
import com.dradarex.android.R
import com.dradarex.android.databinding.FragmentSignInTabletBinding
import com.dradarex.android.ui.sign_in.SignInTabletFragment

class SignInFocusListener(private val fragment: SignInTabletFragment, private val binding: FragmentSignInTabletBinding, private val kind: Int) :
    View.OnFocusChangeListener {
    /**
     * kind picks the field, 0 for email and any other value for password; the background is set on
     * that binding field, not on v, whichever view reported the change.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                //email
                fragment.setEditBackground(binding.editEmail, if (hasFocus) R.drawable.bg_sign_in_field_light else R.drawable.bg_sign_in_field)
            }
            else -> {
                //password
                fragment.setEditBackground(binding.editPassword, if (hasFocus) R.drawable.bg_sign_in_field_light else R.drawable.bg_sign_in_field)
            }
        }
    }

}
