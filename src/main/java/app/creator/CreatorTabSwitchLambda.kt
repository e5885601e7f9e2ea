/*
 * Handles tab actions by string id: "movies" and "tvshows" pick the matching ContentType, and any
 * other id returns without doing anything. For a known id it switches the fragment's tabs, then
 * calls updateTabColors with false for the other type and with true for the chosen type. Finally
 * it updates the row and sends a page-open event. elementRef.element is read each time invoke
 * runs, so the holder may be filled after this object is built.
 */
package app.creator

import android.view.View
import com.tordanor.fastadd.ui.view.ViewsContext
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.creator.CreatorFragment
import kotlin.jvm.internal.Ref

class CreatorTabSwitchLambda(
    private val creatorFragment: CreatorFragment,
    private val elementRef: Ref.ObjectRef<ViewsContext>,
) : Function2<String, View, Unit> {

    override fun invoke(actionId: String, view: View) {
        val newAdapter: ContentType
        val opponent: ContentType
        when (actionId) {
            "movies" -> {
                newAdapter = ContentType.Movies
                opponent = ContentType.TvShows
            }

            "tvshows" -> {
                newAdapter = ContentType.TvShows
                opponent = ContentType.Movies
            }

            else -> return
        }

        creatorFragment.changeTabs(newAdapter)
        creatorFragment.updateTabColors(elementRef.element, opponent, false)
        creatorFragment.updateTabColors(
            elementRef.element,
            newAdapter,
            true,
        )
        creatorFragment.updateRow(newAdapter)
        creatorFragment.sendPageOpenEvent()
    }
}
