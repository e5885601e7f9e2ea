/*
 * Appends a space to the fragment's inputField on each click, and does nothing while inputField is
 * null.
 */
package app.ui.keyboard

import android.view.View
import com.dradarex.android.ui.keyboard.KeyboardFragment

class SpaceClickListener(private val keyboardFragment: KeyboardFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        keyboardFragment.inputField?.append(" ")
    }
}
