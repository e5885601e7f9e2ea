/*
 * Removes the last character of the bound EditText on each click.
 */
package app.ui.keyboard

import android.view.View
import android.widget.EditText

class BackspaceClickListener(private val inputText: EditText) : View.OnClickListener {
    override fun onClick(view: View) {
        // This guard stops substring from getting a negative end index when the text is empty.
        if (inputText.text.isNotEmpty()) {
            inputText.setText(inputText.text.toString().substring(0, inputText.text.length - 1))
        }
    }
}
