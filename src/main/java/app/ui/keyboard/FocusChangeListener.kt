/*
 * Sets the eye icon's background when its focus changes. It uses the crossed-eye drawables while
 * the fragment's isNumbersMode is true and the plain eye drawables otherwise, with a focused or
 * unfocused variant of each. This matches PasswordToggleListener, where isNumbersMode is true only
 * while the password is unmasked.
 */
package app.ui.keyboard

import android.view.View
import com.dradarex.android.R
import com.dradarex.android.ui.keyboard.KeyboardFragment

class FocusChangeListener(private val keyboardFragment: KeyboardFragment) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        with(keyboardFragment) {
            if (isNumbersMode) {
                if (hasFocus) {
                    view.setBackgroundResource(R.drawable.focused_eye_crossed)
                } else {
                    view.setBackgroundResource(R.drawable.eye_crossed)
                }
            } else {
                if (hasFocus) {
                    view.setBackgroundResource(R.drawable.focused_eye)
                } else {
                    view.setBackgroundResource(R.drawable.eye)
                }
            }
        }
    }
}
