/*
 * Handles focus changes for the creator cards. The change is passed on with null content. The
 * focused creator's merged content then fills the row at child position 1 of the categories stack,
 * or a placeholder is shown when there is none.
 */
package app.search.lambdas

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dradarex.android.R
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.Creator
import com.dradarex.android.ui.base.lists_utils.LinearListAdapter
import com.dradarex.android.ui.models.ListItem
import com.dradarex.android.ui.search.SearchFragment

class CreatorContentCallback(
    @JvmField val callback: (content: ContentModel?, categoryIndex: Int, index: Int) -> Unit,
    @JvmField val fragment: SearchFragment,
    @JvmField val creators: List<Creator>
): Function3<ContentModel?, Int, Int, Unit> {
    /**
     * index, the focused card's position, indexes creators, so it must stay below creators.size.
     */
    override fun invoke(content: ContentModel?, categoryIndex: Int, index: Int) {
        // Forward the focus change to the shared callback without content
        callback(null, categoryIndex, index)
        // Child 1 is read by position, so the creator row must stay the second row in the stack.
        fragment.binding.categoriesStack.getChildAt(1).also { creatorCategory ->
            val list = creatorCategory.findViewById<RecyclerView>(R.id.list)
            val listAdapter = list.adapter as LinearListAdapter
            val movies = fragment.mergeCreatorContent(creators[index])
            if (movies.isEmpty()) {
                // An empty result still gives the adapter one empty movie card and a space item,
                // and the fragment sets up the no-content view.
                listAdapter.updateItems(listOf(ListItem.MovieItem(ContentModel.empty()), ListItem.SpaceItem))
                fragment.initCreatorNoContentContainer(creatorCategory)
            } else {
                // A filled result hides the no-content view and shows the list again, since an
                // earlier focus may have switched them.
                creatorCategory.findViewById<View>(R.id.creatorNoContentContainer).visibility = View.GONE
                list.visibility = View.VISIBLE
                listAdapter.updateItems(movies + ListItem.SpaceItem)
            }
        }
    }
}
