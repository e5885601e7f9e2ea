/*
 * Handles a loaded ContentModel for the details screen. A null model is ignored; otherwise it logs
 * the page open and builds a ViewsContext whose actions go to DetailsActionHandler. It then feeds
 * data into that context and creates the top, bottom and recommendations FastAdd views in that
 * order. showInfoDialog selects the tablet or mobile layout files throughout.
 */
package app.details.actions

import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.ui.view.ViewsContext
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.details.DetailsFragment
import com.dradarex.android.utils.getJsonConfigValue
import com.dradarex.android.utils.analytics.PageOpenEventSender
import com.dradarex.android.utils.analytics.ScreenRoute
import kotlin.jvm.internal.Ref

/**
 * Reacts to loaded content details: sends the page open event, wires the action handler
 * and builds the FastAdd views for the content type.
 */
class DetailsContentLoader(
    val fragment: DetailsFragment,
    val showInfoDialog: Boolean,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val model = p1 as ContentModel?
        model?.let {
            // The route follows contentType, and a model without a creator reports creatorId 0.
            PageOpenEventSender.send(
                screenRoute = if (fragment.contentType == ContentType.Movies) ScreenRoute.MovieDetails else ScreenRoute.TvShowDetails,
                entityId = model.id,
                title = model.title,
                creatorId = model.creator?.id ?: 0L
            )
            // The Ref is created first because the handler must exist before the context it later
            // reads. ref.element is set once createCustomViewsContext returns, and a null result
            // skips all view setup below.
            val ref = Ref.ObjectRef<ViewsContext?>()
            ref.element = FastAdd.createCustomViewsContext(
                fragment.requireActivity(),
                DetailsActionHandler(model, ref, showInfoDialog, fragment)
            )
            val viewsContext = ref.element ?: return@let

            fragment.initViews(showInfoDialog, model)
            if (fragment.contentType == ContentType.TvShows) {
                fragment.viewModel.fetchSeasons(fragment.contentId)
            }
            // Details data here, and seasons visibility below, are put into the context before the
            // matching FastAdd view is created.
            fragment.putDataViewModel.putContentDetailsData(model, fragment.contentType, viewsContext)
            var json = if (showInfoDialog) "details_tablet_top.json" else "details_mobile_top.json"
            FastAdd.createFastAddView(fragment.requireBinding().topInfoContainer, viewsContext, json, fragment.activity.getJsonConfigValue(json))
            json = if (showInfoDialog) "details_tablet_bottom.json" else "details_mobile_bottom.json"
            fragment.putDataViewModel.putSeasonsVisibility(viewsContext, fragment.contentType == ContentType.TvShows)
            FastAdd.createFastAddView(fragment.requireBinding().bottomInfoContainer, viewsContext, json, fragment.activity.getJsonConfigValue(json))
            fragment.initDetailsLayout(fragment.requireBinding().root, model, fragment.contentType, viewsContext)
            json = if (showInfoDialog) "also_may_like_tablet.json" else "also_may_like.json"
            FastAdd.createFastAddView(fragment.requireBinding().youMayAlsoLike, viewsContext, json, fragment.activity.getJsonConfigValue(json))
            // For TV shows the progress view is left shown here while seasons are still being
            // fetched.
            if (fragment.contentType == ContentType.Movies) fragment.hideProgressView()
        }
    }
}
