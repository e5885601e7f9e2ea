/*
 * Handles clicks on the TV home banner. Mode 0 opens categories through the TV activity; any other
 * mode acts on the carousel item shown in the pager, opening content details or creator details
 * depending on which banner element holds focus.
 */
package app.home.jobs

import android.view.View
import com.dradarex.android.data.models.CarouselContentType
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.home.HomeTvFragment

class TvBannerClickListener(
    val fragment: HomeTvFragment,
    val value: Int
) : View.OnClickListener {
    override fun onClick(v: View) {

        when (value) {

            0 -> {
                fragment.tvActivity?.navigateCategories()
            }

            else -> {
                // Missing carousel data is treated as an empty list, so the click is ignored.
                val items = fragment.viewModel.carouselData.value?.items ?: emptyList()
                if (items.isNotEmpty()) {
                    // The pager's current page is used directly as the index into the carousel
                    // items.
                    val contentModel = items[fragment.binding.viewPager.currentItem]
                    val bannerFocus = fragment.bannerFocus
                    // Any other banner focus value does nothing, and a creator click is ignored
                    // when the item has no creator.
                    if (bannerFocus == HomeTvFragment.BannerFocus.Info) {
                        DataHolder.currentScreen = "Banners"
                        fragment.showContentDetails(
                            contentModel.id,
                            if (contentModel.type == CarouselContentType.Content) ContentType.Movies else ContentType.TvShows
                        )
                    } else if (bannerFocus == HomeTvFragment.BannerFocus.Creator) {
                        contentModel.creator?.let {
                            fragment.showCreatorDetails(it.id)
                        }
                    }
                }
            }
        }
    }
}
