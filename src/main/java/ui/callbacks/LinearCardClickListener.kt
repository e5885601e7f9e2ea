/*
 * Turns a click on a card in a linear list into a call on the LinearListAdapter's function
 * properties: modes 0 and 1 pass the whole content model to onChannelClick, and any other mode
 * passes the creator's id to showCreatorDetails.
 */
package ui.callbacks

import android.view.View
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.ui.base.lists_utils.LinearListAdapter

class LinearCardClickListener : View.OnClickListener {
    val mode: Int
    val adapter: LinearListAdapter
    val contentModel: ContentModel

    /**
     * The two-argument form fixes mode at 2, so its clicks always take the creator branch.
     */
    constructor(
        contentModel: ContentModel,
        adapter: LinearListAdapter,
    ) {
        this.mode = 2
        this.adapter = adapter
        this.contentModel = contentModel
    }

    constructor(
        adapter: LinearListAdapter,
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
                adapter.onChannelClick.invoke(contentModel)
            }

            1 -> {
                adapter.onChannelClick.invoke(contentModel)
            }

            else -> {
                // Skipped when creator or its id is null.
                contentModel.creator?.id?.let { adapter.showCreatorDetails.invoke(it) }
            }
        }
    }
}
