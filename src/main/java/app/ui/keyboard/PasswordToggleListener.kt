/*
 * On each click, switches the fragment's password field between masked and visible text and sets
 * the eye icon to match.
 */
package app.ui.keyboard

import android.text.method.PasswordTransformationMethod
import android.view.View
import com.dradarex.android.R
import com.dradarex.android.ui.keyboard.KeyboardFragment

class PasswordToggleListener(private val keyboardFragment: KeyboardFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        with(keyboardFragment) {
            if (isNumbersMode) {
                binding.editPassword.transformationMethod = PasswordTransformationMethod()
                view.setBackgroundResource(R.drawable.focused_eye)
            } else {
                binding.editPassword.transformationMethod = null
                view.setBackgroundResource(R.drawable.focused_eye_crossed)
            }

            // The flag is flipped after the branch, so it ends up true only while the password is
            // unmasked, which FocusChangeListener reads to pick icons.
            isNumbersMode = !isNumbersMode
        }
    }
}
