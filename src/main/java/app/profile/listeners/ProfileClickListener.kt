/*
 * Handles a click on the profile screen: type 0 navigates back, and any other type hides the
 * keyboard and clears focus.
 */
package app.profile.listeners

import android.view.View
import com.dradarex.android.ui.logout.profile.ProfileFragment

class ProfileClickListener(private val fragment: ProfileFragment, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> fragment.navigateBack()
            else -> fragment.hideKeyboardAndClearFocus()
        }
    }
}
