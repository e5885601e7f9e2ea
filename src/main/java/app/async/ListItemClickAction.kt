/*
 * Handles clicks on content list items: it records the current screen name in DataHolder, then
 * opens details for movie and TV show items and ignores any other item kind.
 */
package app.async

import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.base.BaseFragment
import com.dradarex.android.ui.models.ListItem

class ListItemClickAction(
    private val withPrefix: Boolean,
    private val screen: String,
    private val addedText: String?,
    private val fragment: BaseFragment<*>
) : Function1<ListItem, Unit> {
    override fun invoke(listItem: ListItem) {
        // When withPrefix is false, the name is screen followed by addedText, e.g. "Home" and
        // "Top" give "HomeTop"; otherwise screen alone is stored.
        DataHolder.currentScreen = if (!withPrefix) StringBuilder().append(screen).append(addedText).toString() else screen
        val model: ContentModel? = if (listItem is ListItem.MovieItem) listItem.movie else if (listItem is ListItem.TvShowItem) listItem.tvShow else null
        // The content type comes from the same item check, so a TvShowItem opens with
        // ContentType.TvShows.
        model?.let { fragment.showContentDetails(it.id, if (listItem is ListItem.MovieItem) ContentType.Movies else ContentType.TvShows) }
    }
}
