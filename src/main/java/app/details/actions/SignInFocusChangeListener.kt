package app.details.actions

import android.view.View
import com.tordanor.fastadd.ui.view.ViewsContext
import com.dradarex.android.ui.details.SignInDialogFragment

/**
 * Forwards focus changes of the sign-in dialog buttons to the fragment,
 * together with the ViewsContext of the button.
 */
class SignInFocusChangeListener(
    val fragment: SignInDialogFragment,
    val context: ViewsContext,
    val mode: Int,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (mode) {
            // Both branches make the same call, so mode does not change the behaviour. Only the
            // button's context is forwarded, not the view.
            0 -> fragment.onButtonFocusChanged(context, hasFocus)
            else -> fragment.onButtonFocusChanged(context, hasFocus)
        }
    }
}
