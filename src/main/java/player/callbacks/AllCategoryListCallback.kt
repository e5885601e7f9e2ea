/*
 * Builds a new list that starts with an extra category of id -1 and the localized "all" title,
 * followed by the received categories in order, and hands it to the TV fragment's live category
 * list.
 */
package player.callbacks

import com.dradarex.android.R
import com.dradarex.android.data.models.Category
import com.dradarex.android.ui.player.PlayerTvFragment

class AllCategoryListCallback(private val fragment: PlayerTvFragment) : (List<Category>) -> Unit {
    override fun invoke(it: List<Category>) {
        val categories: ArrayList<Category> = arrayListOf()
        categories.add(Category(-1, fragment.getString(R.string.all_title)))
        categories.addAll(it)
        fragment.initLiveCategoriesList(categories)
    }
}
