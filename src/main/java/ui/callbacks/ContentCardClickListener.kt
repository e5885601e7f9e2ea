/*
 * Turns a click on a content card in a grid list into a call on its GridListAdapter, chosen by
 * mode: modes 0 and 1 open details for the content's id, and any other mode opens details for the
 * content's creator.
 */
package ui.callbacks

import android.view.View
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.ui.base.lists_utils.GridListAdapter

class ContentCardClickListener : View.OnClickListener {
    val mode: Int
    val adapter: GridListAdapter
    val contentModel: ContentModel

    /**
     * The two-argument form fixes mode at 2, so its clicks always take the creator branch.
     */
    constructor(
        contentModel: ContentModel,
        adapter: GridListAdapter,
    ) {
        this.mode = 2
        this.adapter = adapter
        this.contentModel = contentModel
    }

    constructor(
        adapter: GridListAdapter,
        contentModel: ContentModel,
        mode: Int,
    ) {
        this.mode = mode
        this.adapter = adapter
        this.contentModel = contentModel
    }

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                adapter.showMovieDetails(contentModel.id)
            }

            1 -> {
                adapter.showMovieDetails(contentModel.id)
            }

            else -> {
                // Nothing happens when creator or its id is null.
                contentModel.creator?.id?.let { adapter.showCreatorDetails(it) }
            }
        }
    }
}
