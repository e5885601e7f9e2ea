/*
 * Hands focus on to the stored view whenever the view it listens on gains focus. Each mode branch
 * makes the same call, and losing focus does nothing.
 */
package player.callbacks

import android.view.View

class FocusRequester(
    private val view: View,
    private val mode: Int,
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (mode) {
            MODE_CHANNEL_OVERLAY -> if (hasFocus) {
                view.requestFocus()
            }

            MODE_EPG_OVERLAY -> if (hasFocus) {
                view.requestFocus()
            }

            else -> if (hasFocus) {
                view.requestFocus()
            }
        }
    }

    companion object {
        const val MODE_CHANNEL_OVERLAY = 0
        const val MODE_EPG_OVERLAY = 1
    }
}
