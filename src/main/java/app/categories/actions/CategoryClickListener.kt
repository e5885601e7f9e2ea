/*
 * Click handler that forwards a tap to the categories fragment, choosing the action only by the
 * mode fixed at construction.
 */
package app.categories.actions

import android.view.View
import com.dradarex.android.ui.categories.CategoriesFragment

// Modes 0 and 1 log out, any other mode opens the search
class CategoryClickListener(
    val fragment: CategoriesFragment,
    val mode: Int
) : View.OnClickListener {
    /**
     * The clicked view is ignored.
     */
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                fragment.navigateToLogout()
            }
            1 -> {
                fragment.navigateToLogout()
            }
            else -> {
                fragment.openSearch()
            }
        }
    }
}
