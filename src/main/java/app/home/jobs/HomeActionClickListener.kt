/*
 * Routes a click on the home screen by the code given at construction: 0 opens categories, 1 and 2
 * both log out, and any other value opens search.
 */
package app.home.jobs

import android.view.View
import com.dradarex.android.ui.home.HomeFragment

class HomeActionClickListener(
    val fragment: HomeFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Nothing happens when the fragment has no main activity.
                fragment.mainActivity?.navigateCategories()
            }
            1 -> {
                fragment.navigateToLogout()
            }
            2 -> {
                fragment.navigateToLogout()
            }
            else -> {
                fragment.openSearch()
            }
        }
    }
}
