/*
 * Acts as a single callback whose kind picks the behaviour. Kind 0 takes a content id and opens
 * that content's details, marked as a Recommended screen. Any other kind takes loaded content and
 * stores it. When that content is non-null, it also sends a page-open event and builds the views.
 */
package app.details.actions

import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.details.DetailsTvFragment
import com.dradarex.android.utils.analytics.PageOpenEventSender
import com.dradarex.android.utils.analytics.ScreenRoute

class FragmentLambda constructor (
    val fragment: DetailsTvFragment,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {

        when (kind) {
            // Recommended item click
            0 -> {
                // p1 must be a Number here, otherwise the cast throws.
                val contentId = (p1 as Number).toLong()
                DataHolder.currentScreen = "Recommended"
                fragment.showContentDetails(contentId, fragment.contentType)
            }
            // Loaded content
            else -> {
                val content = p1 as ContentModel?
                fragment.selectedContent = content
                content?.let {
                    val pageOpenEventRoute = if (fragment.contentType == ContentType.Movies) {
                        ScreenRoute.MovieDetails
                    } else {
                        ScreenRoute.TvShowDetails
                    }
                    // Content with no creator reports creator id 0.
                    PageOpenEventSender.send(pageOpenEventRoute, it.id, it.title, it.creator?.id ?: 0)
                    fragment.initViews(it)
                }
            }
        }
    }
}
