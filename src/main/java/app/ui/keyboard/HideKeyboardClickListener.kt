/*
 * On each click, calls hideKeyboard on the fragment's host activity and passes the clicked view.
 */
package app.ui.keyboard

import android.view.View
import com.tordanor.fastadd.utils.hideKeyboard
import com.dradarex.android.ui.keyboard.KeyboardFragment

class HideKeyboardClickListener(private val keyboardFragment: KeyboardFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        keyboardFragment.requireActivity().hideKeyboard(view)
    }
}
