/*
 * Routes a click on a content card to one of the adapter's callbacks by a type tag: 0 depends on
 * the adapter's content type, 1 opens the live player, 2 opens details by id, and any other value,
 * including the 3 set by the first constructor, opens creator details.
 */
package ui.callbacks

import android.view.View
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.base.lists_utils.PagingGridListAdapter

class ContentClickListener : View.OnClickListener {

    private val type: Int
    private val model: ContentModel
    private val adapter: PagingGridListAdapter

    constructor(
        continueWatchingModel: ContentModel,
        adapter: PagingGridListAdapter
    ) {
        type = 3
        this.model = continueWatchingModel
        this.adapter = adapter
    }

    constructor(
        adapter: PagingGridListAdapter,
        model: ContentModel,
        type: Int
    ) {
        this.type = type
        this.adapter = adapter
        this.model = model
    }

    override fun onClick(p0: View?) {
        when (type) {
            0 -> {
                // Channel lists start the live player with the whole model; any other content type
                // opens details by model.id.
                if (adapter.contentType == ContentType.Channels) adapter.startLivePlayer.invoke(model)
                else adapter.showContentDetails.invoke(model.id)
            }
            1 -> {
                adapter.startLivePlayer.invoke(model)
            }
            2 -> {
                adapter.showContentDetails.invoke(model.id)
            }
            else -> {
                // Nothing happens if the model has no creator or the creator has no id.
                model.creator?.id?.let {
                    adapter.showCreatorDetails.invoke(it)
                }
            }
        }
    }
}
