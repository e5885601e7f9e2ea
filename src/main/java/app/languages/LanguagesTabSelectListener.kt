/*
 * Reacts to a tab selection by action id. Each known id sets the analytics route, sends a
 * page-open event, stores the selected content type on the view model, recolors the three tabs and
 * refreshes the matching row. The three branches differ only in the route and content type used,
 * and unknown ids do nothing. categoriesRef is a shared mutable reference, so the tab container is
 * read when a tab is clicked, not when the listener is built.
 */
package app.languages

import android.view.View
import com.tordanor.fastadd.ui.view.ViewsContext
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.languages.LanguagesFragment
import com.dradarex.android.utils.analytics.ScreenRoute
import kotlin.jvm.internal.Ref

class LanguagesTabSelectListener(
    private val fragment: LanguagesFragment,
    private val categoriesRef: Ref.ObjectRef<ViewsContext>
) : Function2<String, View, Unit> {

    override fun invoke(actionId: String, v: View) {
        when (actionId) {
            "movies" -> {
                fragment.pageRoute = ScreenRoute.LanguagesMovies
                fragment.sendPageOpenEvent()
                // LanguagesActionHandler reads this type when it opens content details.
                fragment.viewModel.selectedContentType = ContentType.Movies
                fragment.updateTabColors(categoriesRef.element, ContentType.TvShows, false)
                fragment.updateTabColors(categoriesRef.element, ContentType.Channels, false)
                // The chosen tab is highlighted last, after the other two have been reset.
                fragment.updateTabColors(categoriesRef.element, ContentType.Movies, true)
                fragment.updateRow(ContentType.Movies)
            }
            "tvshows" -> {
                fragment.pageRoute = ScreenRoute.LanguagesTvShows
                fragment.sendPageOpenEvent()
                fragment.viewModel.selectedContentType = ContentType.TvShows
                fragment.updateTabColors(categoriesRef.element, ContentType.Movies, false)
                fragment.updateTabColors(categoriesRef.element, ContentType.Channels, false)
                fragment.updateTabColors(categoriesRef.element, ContentType.TvShows, true)
                fragment.updateRow(ContentType.TvShows)
            }
            "channels" -> {
                fragment.pageRoute = ScreenRoute.LanguagesLive
                fragment.sendPageOpenEvent()
                fragment.viewModel.selectedContentType = ContentType.Channels
                fragment.updateTabColors(categoriesRef.element, ContentType.Movies, false)
                fragment.updateTabColors(categoriesRef.element, ContentType.TvShows, false)
                fragment.updateTabColors(categoriesRef.element, ContentType.Channels, true)
                fragment.updateRow(ContentType.Channels)
            }
        }
    }
}
