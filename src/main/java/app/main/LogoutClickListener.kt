/*
 * Click handler that opens the TV logout destination through the activity's bottom navigation
 * helper.
 */
package app.main

import android.view.View
import com.dradarex.android.R
import com.dradarex.android.ui.main.TvActivity

class LogoutClickListener(
    private val activity: TvActivity,
    private val mode: Int,

) : View.OnClickListener {

    override fun onClick(v: View) {
        // Both mode branches make the same call, so any mode value opens the logout screen.
        when (mode) {
            0 -> {
                val act = activity
                act.openFragmentFromBottomNavigationView(act.navController, R.id.navigation_logout_tv)
            }
            else -> {
                val act = activity
                act.openFragmentFromBottomNavigationView(act.navController, R.id.navigation_logout_tv)
            }
        }
    }
}
