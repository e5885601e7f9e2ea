/*
 * Clears all text from the bound EditText each time the view is clicked.
 */
package app.ui.keyboard

import android.view.View
import android.widget.EditText

class ClearClickListener(private val inputText: EditText) : View.OnClickListener {
    override fun onClick(view: View) {
        inputText.setText("")
    }
}
