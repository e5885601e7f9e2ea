/*
 * Reports focus changes on a logout confirmation button to fragment.addColorData, passing the
 * focus state and false. Every index takes the same call, whereas the click listener passes true
 * instead.
 */
package logout

import android.view.View

import com.tordanor.fastadd.ui.view.ViewsContext
import com.dradarex.android.ui.logout.LogoutConfirmTvFragment

class LogoutConfirmFocusListener(
    private val fragment: LogoutConfirmTvFragment,
    private val context: ViewsContext,
    private val index: Int,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (index) {
            0 -> {
                fragment.addColorData(context, hasFocus, false)
            }

            else -> {
                fragment.addColorData(context, hasFocus, false)
            }
        }
    }
}
