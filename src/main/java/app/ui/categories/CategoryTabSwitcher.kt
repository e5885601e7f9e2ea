/*
 * Maps a tab action id to a content type and updates the fragment to match. It stores the
 * selection in the view model and recolours the three tabs from the shared ViewsContext reference.
 * Then it refreshes the row and reports a page open. The reference is read on each call, so its
 * element can be set after this object is created.
 */
package app.ui.categories

import android.view.View
import com.tordanor.fastadd.ui.view.ViewsContext
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.grid.CategoryFragment
import kotlin.jvm.internal.Ref

// Switches the selected content tab by its action id
internal class CategoryTabSwitcher(
    private val fragment: CategoryFragment,
    private val viewsRef: Ref.ObjectRef<ViewsContext>,
) : Function2<String, View, Unit> {
    override fun invoke(actionId: String, views: View) {
        // Each branch switches the two other tabs off before highlighting the chosen one.
        val type = when (actionId) {
            "movies" -> {
                fragment.viewModel.selectedContentType = ContentType.Movies
                fragment.applyTabColors(viewsRef.element, ContentType.TvShows, false)
                fragment.applyTabColors(viewsRef.element, ContentType.Channels, false)
                fragment.applyTabColors(viewsRef.element, ContentType.Movies, true)
                ContentType.Movies
            }
            "tvshows" -> {
                fragment.viewModel.selectedContentType = ContentType.TvShows
                fragment.applyTabColors(viewsRef.element, ContentType.Movies, false)
                fragment.applyTabColors(viewsRef.element, ContentType.Channels, false)
                fragment.applyTabColors(viewsRef.element, ContentType.TvShows, true)
                ContentType.TvShows
            }
            "channels" -> {
                fragment.viewModel.selectedContentType = ContentType.Channels
                fragment.applyTabColors(viewsRef.element, ContentType.Movies, false)
                fragment.applyTabColors(viewsRef.element, ContentType.TvShows, false)
                fragment.applyTabColors(viewsRef.element, ContentType.Channels, true)
                ContentType.Channels
            }
            else -> return
        }
        // Runs only after the view model already holds the new type.
        fragment.updateRow(type)
        fragment.sendPageOpenEvent()
    }
}
