/*
 * Adapts a fragment into a function from Category to id string, choosing the fragment type by
 * variant and delegating to that fragment's getCategoryId.
 */
package app.live.epg

import com.dradarex.android.data.models.Category
import com.dradarex.android.ui.base.BaseFragment
import com.dradarex.android.ui.live.LiveFragment
import com.dradarex.android.ui.live.LiveTvFragment

internal class CategoryIdFunction(private val fragment: BaseFragment<*>, private val variant: Int) :
    (Category) -> String {

    /**
     * Variants 0 to 3 cast to LiveFragment and any other value casts to LiveTvFragment, so a
     * fragment of the wrong type for its variant fails with a ClassCastException.
     */
    private fun resolveCategoryId(category: Category): String = when (variant) {
        0 -> (fragment as LiveFragment).getCategoryId(category)
        1 -> (fragment as LiveFragment).getCategoryId(category)
        2 -> (fragment as LiveFragment).getCategoryId(category)
        3 -> (fragment as LiveFragment).getCategoryId(category)
        else -> (fragment as LiveTvFragment).getCategoryId(category)
    }

    override fun invoke(p1: Category): String = resolveCategoryId(p1)
}
