/*
 * Every click reaches onClick and ends there, whatever the view or mode, and no state changes.
 */
package app.async

import android.view.View

/**
 * Click listener that does nothing: it only makes a view clickable (and so able to take focus).
 * mode tells the call sites apart.
 */
class ClickNoOpListener(private val mode: Int = 0) : View.OnClickListener {
    override fun onClick(v: View?) {}
}
