/*
 * Handles a card gaining focus, given the content, its row (vertical index) and its position in
 * that row (horizontal index). Mode 0 treats the fragment as the home TV screen and item as its
 * PageRow: it stops carousel auto-scroll, records the indexes and rebuilds the banner. Any other
 * mode treats them as the season screen and a Season. Both paths store the focus id in DataHolder
 * and clear the pending focus event.
 */
package app.home.jobs

import android.view.View
import com.tordanor.fastadd.FastAdd
import com.dradarex.android.data.models.PageRow
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.Season
import com.dradarex.android.ui.base.BaseFragment
import com.dradarex.android.ui.home.HomeTvFragment
import com.dradarex.android.ui.models.Focus
import com.dradarex.android.ui.tv_shows.SelectSeasonTvFragment
import com.dradarex.android.utils.getListViewId
import kotlin.jvm.internal.Lambda

class ContentFocusLambda (
    val fragment: BaseFragment<*>,
    val item: Any?,
    val value: Int
) : Lambda<Unit>(3), Function3<ContentModel, Int, Int, Unit> {

    override fun invoke(content: ContentModel, verticalIndex: Int, horizontalIndex: Int) {
        try {
            when (value) {
                0 -> {
                    (fragment as HomeTvFragment).let {
                        it.focusedCardPosition = horizontalIndex
                        it.cancelScrollCarouselTimer()
                        // Only a downward focus move clears the banner flag; focusEvent is read
                        // here before it is cleared further down.
                        if (DataHolder.focusEvent?.focus == Focus.Down) {
                            it.isBannerFocused = false
                        }
                        val layoutParams = it.binding.blackoutGradient.layoutParams
                        // Shrinks the gradient to 10 dp, converted to pixels by the fragment.
                        layoutParams.height = it.dpToPx(10)
                        it.binding.blackoutGradient.layoutParams = layoutParams
                        // Only the first row refreshes the gradient, using the first of the
                        // fragment's row views.
                        if (verticalIndex == 0) {
                            it.updateBlackoutGradient(it.rowViews[0])
                        }
                        it.binding.tabLayout.visibility = View.INVISIBLE
                        it.viewModel.focusedCardIndexes = verticalIndex to horizontalIndex
                        it.viewModel.selectedCategoryIndex = verticalIndex
                        DataHolder.pageFocusId = getListViewId(verticalIndex, horizontalIndex)
                        DataHolder.focusEvent = null
                        it.createMovieBannerState(content, (item as PageRow).rowContentType)
                    }
                }
                else -> {
                    (fragment as SelectSeasonTvFragment).run {
                        viewModel.focusedCardIndexes = Pair(verticalIndex, horizontalIndex)
                        viewModel.selectedCategoryIndex = verticalIndex

                        // An empty banner container means this is the first focus, so a views
                        // context is created and the banner built; otherwise the existing banner
                        // is animated to the new row.
                        if (binding.movieBannerView.childCount == 0) {
                            this.seasonDetailsContext =
                                FastAdd.createDefaultViewsContext(requireActivity())
                            createSeasonBannerView(item as Season)
                        } else animateBanner(verticalIndex, item as Season)
                        bannerCategoryIndex = verticalIndex
                        DataHolder.pageFocusId = getListViewId(verticalIndex, horizontalIndex)
                        DataHolder.focusEvent = null
                    }
                }
            }
        } catch (ex: Exception) {
            // Any Exception, including a failed cast of fragment or item, is printed and
            // swallowed, so a focus change does not crash the screen.
            ex.printStackTrace()
        }
    }

}
