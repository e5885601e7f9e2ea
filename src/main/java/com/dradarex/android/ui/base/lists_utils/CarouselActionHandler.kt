/*
 * Routes a click on one carousel item to an action by element id: favorites go to the view holder,
 * while player and creator go to the adapter. The views context is read from the shared reference
 * at click time, so a value set after construction is still used. Unknown ids do nothing.
 */
package com.dradarex.android.ui.base.lists_utils

import android.view.View
import com.tordanor.fastadd.ui.view.ViewsContext
import com.dradarex.android.domain.models.ContentModel
import kotlin.jvm.internal.Ref

class CarouselActionHandler(
    private val contentModel: ContentModel,
    private val viewsContextRef: Ref.ObjectRef<ViewsContext?>,
    private val adapter: CarouselAdapter,
    private val holder: CarouselAdapter.CarouselViewHolder,
) : (String, View) -> Unit {

    override fun invoke(id: String, view: View) {
        when (id) {
            "favorites" -> {
                val viewsContext = viewsContextRef.element
                if (viewsContext != null) {
                    holder.onFavoritesClick(viewsContext, contentModel)
                }
            }

            "player" -> {
                adapter.startPlayer(contentModel)
            }

            "creator" -> {
                // Items without a creator ignore creator clicks.
                val creator = contentModel.creator
                if (creator != null) {
                    adapter.showCreatorDetails(creator.id)
                }
            }
        }
    }

}
