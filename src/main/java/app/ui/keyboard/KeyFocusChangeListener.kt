/*
 * Forwards every focus change to onKeyFocusChanged, ignoring which view changed and whether it
 * gained focus.
 */
package app.ui.keyboard

import android.view.View
import com.dradarex.android.ui.keyboard.KeyboardFragment

class KeyFocusChangeListener(private val keyboardFragment: KeyboardFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        keyboardFragment.onKeyFocusChanged()
    }
}
