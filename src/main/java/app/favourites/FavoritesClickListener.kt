/*
 * Click listener whose action is fixed by clickType: 0 and 1 both navigate to logout, and any
 * other value opens search.
 */
package app.favourites

import android.view.View
import com.dradarex.android.ui.favourites.FavoritesFragment

private class FavoritesClickListener(
    private val fragment: FavoritesFragment,
    private val clickType: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (clickType) {
            0 ->
                fragment.navigateToLogout()
            1 ->
                fragment.navigateToLogout()
            else ->
                fragment.openSearch()
        }
    }

}
