/*
 * Shared focus callback that accepts its four arguments and does nothing.
 */
package ui.callbacks

import android.view.View
import android.widget.TextView

object NoOpFocusCallback : (Boolean, Int, TextView, View) -> Unit {

    override fun invoke(hasFocus: Boolean, position: Int, textView: TextView, view: View) = Unit
}
