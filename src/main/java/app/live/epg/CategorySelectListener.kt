/*
 * Handles the choice of an EPG category: it reports the event, scrolls the category list to it and
 * cancels row loading, then either sends a signed-out user to sign-in or resets the table and
 * rebuilds it from cached channels.
 */
package app.live.epg

import android.view.View
import com.dradarex.android.R
import com.dradarex.android.data.models.Category
import com.dradarex.android.ui.live.LiveFragment

class CategorySelectListener(private val fragment: LiveFragment): (Int, Category) -> Unit {
    override fun invoke(position: Int, category: Category) {
        fragment.liveEventsSender.trackEpgCategoryEvent(category, CategoryIdFunction(fragment, 2))
        fragment.binding.categoriesList.scrollToPosition(position)

        fragment.cancelLoadingRows()

        // The category with id -1 needs a signed-in user; a signed-out user leaves the current
        // selection and table unchanged.
        if (!fragment.viewModel.isUserSignedIn() && category.id == -1L) {
            fragment.navigateToSignIn(R.id.navigation_home)
        } else {
            fragment.viewModel.selectedCategory = category
            // Row, card, horizontal scroll and timeline state all return to the start, so the new
            // category's table opens at its first row.
            fragment.viewModel.selectedRowIndex = 0
            fragment.viewModel.selectedCardIndex = 0
            fragment.viewModel.tableHorizontalScrollValue = 0
            fragment.viewModel.isTimeLineCollapsed = false
            fragment.binding.timeLineCollapsed.visibility = View.GONE
            fragment.showTableSkeleton()

            // If no channel list is cached yet, the skeleton stays and nothing is rebuilt here.
            fragment.viewModel.allChannels.value?.let {
                fragment.updateChannelsAndPrograms(it)
            }
        }
    }
}
