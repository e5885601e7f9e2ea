/*
 * Base for details screens: it holds a DetailsViewModel, resolves the content id and type from
 * values produced by DetailsArgumentsFunction, and offers loading and favorite toggling.
 * onViewCreated must run before loadDetails, or contentType stays Movies. Toggling a favorite
 * calls the view model, may send an analytics event, flips the model's flag and then pushes the
 * new state to putDataViewModel.
 */
package com.dradarex.android.ui.details

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import app.details.actions.DetailsArgumentsFunction
import com.tordanor.fastadd.ui.view.ViewsContext
import com.tordanor.stpanalytix.STPAnalytixUVO
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.base.BaseFragment
import com.dradarex.android.ui.base.lists_utils.GridItemDecoration

open class BaseDetailsFragment(@LayoutRes contentLayoutId: Int) : BaseFragment<DetailsViewModel>(contentLayoutId) {

    val viewModel: DetailsViewModel by viewModels()

    /**
     * Each lazy runs its function once, on first read, and caches the result.
     */
    private val contentIdLazy by lazy(DetailsArgumentsFunction(this, 0))
    private val contentTypeNameLazy by lazy(DetailsArgumentsFunction(this, 1))
    var contentType : ContentType = ContentType.Movies

    companion object{
        const val RECOMMENDED = "Recommended"
    }

    /**
     * Throws ClassCastException if the cached value is not a Number.
     */
    val contentId: Long
        get() = (contentIdLazy as Number).toLong()

    lateinit var recommendedItemDecoration: GridItemDecoration

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null name falls back to Movies, while a name that matches no constant makes valueOf
        // throw IllegalArgumentException.
        contentType = (contentTypeNameLazy as String?)?.let { ContentType.valueOf(it) }?: ContentType.Movies

    }

     fun loadDetails() {
         if (contentType == ContentType.Movies){
             // Nothing happens when baseActivity is null. The lambda builds a new
             // DetailsArgumentsFunction each time it is invoked, so its value is not cached.
             baseActivity?.generateNonceForAdRequest(contentId, { DetailsArgumentsFunction(this, 2).invoke() }, contentType)

         }else{
             // Every type other than Movies goes through loadTvShowDetails.
             viewModel.loadTvShowDetails(contentId)
         }
    }

    fun toggleFavoriteState(contentType: ContentType, contentModel: ContentModel, viewsContext: ViewsContext) {
        if (contentModel.isFavorite) {
            viewModel.removeFromFavorites(contentModel.id, contentType)
            if (DataHolder.isTrackCustomAnalytics){
                STPAnalytixUVO.sendFavoritesRemoveEvent(
                    contentModel.id.toString(),
                    if (contentType == ContentType.Movies) "movie" else "tvshow",
                    contentModel.title,
                    contentModel.creator?.id?.toString() ?: "")
            }

        } else {
            viewModel.addToFavorites(contentModel.id, contentType)
            if (DataHolder.isTrackCustomAnalytics){
                STPAnalytixUVO.sendFavoritesAddEvent(
                    contentModel.id.toString(),
                    if (contentType == ContentType.Movies) "movie" else "tvshow",
                    contentModel.title,
                    contentModel.creator?.id?.toString() ?: "")
            }

        }
        // The flag is flipped only after the branch has read the old value. For example, false
        // leads to addToFavorites, and the flag then becomes true.
        contentModel.isFavorite = !contentModel.isFavorite
        // Passes the state after the flip.
        putDataViewModel.putFavoritesVisibilityData(viewsContext, contentModel.isFavorite)

    }
}
