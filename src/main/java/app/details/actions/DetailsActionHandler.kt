/*
 * Dispatches FastAdd view actions on the details screen to DetailsFragment calls, using the
 * content model and the ViewsContext shared through ref.
 */
package app.details.actions

import com.tordanor.fastadd.ui.view.ViewsContext
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.ui.details.DetailsFragment
import kotlin.jvm.internal.Ref

/**
 * Handles the actions of the FastAdd views on the details screen, keyed by the action id.
 */
class DetailsActionHandler(
    val model: ContentModel,
    val ref: Ref.ObjectRef<ViewsContext?>,
    val showInfoDialog: Boolean,
    val fragment: DetailsFragment,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        // Only p1 is used; a null or non-String id makes this cast throw, and an unknown id does
        // nothing. "favorites" acts only once DetailsContentLoader has stored the context in ref.
        when (p1 as String) {
            "favorites" -> ref.element?.let { fragment.handleFavoritesState(it, model) }
            "see_all" -> fragment.openAllSelectSeasonScreen()
            "player" -> fragment.startPlayer(fragment.contentType, model)
            "info" -> if (showInfoDialog) fragment.showMovieInfoDialog(model) else fragment.openContentFullInfo(model, fragment.contentType)
            "creator" -> model.creator?.let { fragment.showCreatorDetails(it.id) }
        }
    }
}
