/*
 * Fills a views context through the fragment's put-data view model by a mode fixed at
 * construction: mode 0 puts content details for a ContentModel, and any other mode sets favorites
 * visibility from a Boolean second argument.
 */
package app.home.jobs

import com.tordanor.fastadd.ui.view.ViewsContext
import com.dradarex.android.data.models.CarouselContentType
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.home.HomeFragment
import kotlin.jvm.internal.Lambda

class PutDataLambda(
    val fragment: HomeFragment, val value: Int) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val viewsContext = p1 as ViewsContext
        when (value) {
            0 -> {
                val contentModel = p2 as ContentModel
                // Only the Content carousel type maps to movies; every other type is treated as TV
                // shows.
                fragment.putDataViewModel.putContentDetailsData(
                    contentModel,
                    if (contentModel.type == CarouselContentType.Content) ContentType.Movies else ContentType.TvShows,
                    viewsContext,
                    true
                )
            }
            else -> {
                fragment.putDataViewModel.putFavoritesVisibilityData(viewsContext, p2 as Boolean)
            }
        }
    }
}
