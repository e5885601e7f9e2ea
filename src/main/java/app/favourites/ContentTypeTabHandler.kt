/*
 * Switches the favorites screen to the content type named by a tab's action id. Each branch sets
 * the analytics route and sends a page-open event, stores the chosen type on the view model,
 * recolors the three tabs and then refreshes the row for that type. The views context is read
 * through a shared reference at each call, so the handler uses whatever element holds when a tab
 * fires, not when it was built.
 */
package app.favourites

import android.view.View
import com.tordanor.fastadd.ui.view.ViewsContext
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.favourites.FavoritesFragment
import com.dradarex.android.utils.analytics.ScreenRoute
import kotlin.jvm.internal.Ref

class ContentTypeTabHandler(
    private val fragment: FavoritesFragment,
    private val viewsContextRef: Ref.ObjectRef<ViewsContext>,
) : Function2<String, View, Unit> {
    override fun invoke(actionId: String, view: View) {
        // An action id other than these three matches no branch and changes nothing.
        when (actionId) {
            "channels" -> {
                fragment.screenRoute = ScreenRoute.FavoritesLive
                fragment.sendPageOpenEvent()

                fragment.viewModel.selectedContentType = ContentType.Channels
                // The two other tabs are cleared with false before the chosen one is marked true,
                // so exactly one tab ends up marked.
                fragment.addColorData(viewsContextRef.element, ContentType.Movies, false)
                fragment.addColorData(viewsContextRef.element, ContentType.TvShows, false)
                fragment.addColorData(viewsContextRef.element, ContentType.Channels, true)
                fragment.updateRow(ContentType.Channels)
            }
            "tvshows" -> {
                fragment.screenRoute = ScreenRoute.FavoritesTvShows
                fragment.sendPageOpenEvent()

                fragment.viewModel.selectedContentType = ContentType.TvShows
                fragment.addColorData(viewsContextRef.element, ContentType.Movies, false)
                fragment.addColorData(viewsContextRef.element, ContentType.Channels, false)
                fragment.addColorData(viewsContextRef.element, ContentType.TvShows, true)
                // The row refresh comes last, after the view model already holds the new
                // selection.
                fragment.updateRow(ContentType.TvShows)
            }
            "movies" -> {
                fragment.screenRoute = ScreenRoute.FavoritesMovies
                fragment.sendPageOpenEvent()

                fragment.viewModel.selectedContentType = ContentType.Movies
                fragment.addColorData(viewsContextRef.element, ContentType.TvShows, false)
                fragment.addColorData(viewsContextRef.element, ContentType.Channels, false)
                fragment.addColorData(viewsContextRef.element, ContentType.Movies, true)
                fragment.updateRow(ContentType.Movies)
            }
        }
    }
}
