/*
 * When a grid item gains focus, stores its position as the fragment's start position and scrolls
 * the list to it. Kinds 0 and 2 also record the item's grid view id in DataHolder.pageFocusId.
 * Losing focus does nothing. The fragment is cast according to kind, so a kind that does not match
 * the fragment's real type throws ClassCastException on the first focus.
 */
package app.favourites

import android.view.View
import android.widget.TextView
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.ui.base.BaseFragment
import com.dradarex.android.ui.favourites.FavoritesFragment
import com.dradarex.android.ui.grid.CategoryFragment
import com.dradarex.android.ui.languages.LanguagesFragment
import com.dradarex.android.ui.recommended.RecommendsFragment
import com.dradarex.android.utils.getGridViewId

// kind picks the fragment type: 0 favorites, 1 category, 2 languages, otherwise recommends
class GridFocusHandler(
    private val fragment: BaseFragment,
    private val kind: Int,
) : Function4<Boolean, Int, TextView, View, Unit> {
    /**
     * textView and itemView are not used by any branch.
     */
    override operator fun invoke(hasFocus: Boolean, position: Int, textView: TextView, itemView: View) {
        when (kind) {
            0 -> if (hasFocus) (fragment as FavoritesFragment).also {
                it.startPosition = position
                DataHolder.pageFocusId = getGridViewId(position)
                it.binding.list.scrollToPosition(position)
            }
            1 -> if (hasFocus) (fragment as CategoryFragment).also {
                it.startPosition = position
                it.binding.list.scrollToPosition(position)
            }
            2 -> if (hasFocus) (fragment as LanguagesFragment).also {
                it.startPosition = position
                DataHolder.pageFocusId = getGridViewId(position)
                it.binding.list.scrollToPosition(position)
            }
            else -> if (hasFocus) (fragment as RecommendsFragment).also {
                it.startPosition = position
                it.binding.list.scrollToPosition(position)
            }
        }
    }
}
