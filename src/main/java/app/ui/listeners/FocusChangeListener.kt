/*
 * One focus listener serves several lists and screens and picks its behaviour from mode. Each
 * branch casts target and param to the types that mode expects, then updates focus styling,
 * colours and scroll or selection state for the item at position. If target and param do not match
 * what the mode expects, the first focus change throws a ClassCastException.
 */
package app.ui.listeners

import android.view.View

import com.tordanor.fastadd.ui.recyclerview.MainAdapter
import com.tordanor.fastadd.ui.view.FastAddView
import com.tordanor.fastadd.ui.view.ViewsContext
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.ui.base.lists_utils.CarouselAdapter
import com.dradarex.android.ui.base.lists_utils.LinearListAdapter
import com.dradarex.android.ui.base.lists_utils.LiveCategoriesAdapter
import com.dradarex.android.ui.home.HomeTvFragment
import com.dradarex.android.ui.models.Focus
import com.dradarex.android.ui.player.PlayerTvFragment

class FocusChangeListener : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Mode 0 expects a MainAdapter with a FastAddView, and modes 1 to 3 expect list adapters
        // paired with their view holders. Mode 4 expects the home banner carousel, and any other
        // value styles a ViewsContext against PlayerTvFragment.
        when(mode) {
            0 -> {
                target as MainAdapter
                param as FastAddView
                // The focus callbacks run only when focus is gained, but putViewData runs on both
                // gain and loss, so the stored data follows hasFocus.
                if (hasFocus) {
                    target.onFocus(position)
                    target.setFocusedView(param)
                }
                target.putViewData(position, target.contexts[position], hasFocus)
            }
            1 -> {
                target as LinearListAdapter.CatLangViewHolder
                param as LinearListAdapter
                target.addInnerCardSizeData(target.viewsContext, hasFocus)
                param.putTvColorData(target.viewsContext, hasFocus)
                if (hasFocus) {
                    if (param.blurredItems.isNotEmpty()) {
                        param.blurredItems[position] = false
                    }
                    // v!! throws if the view argument is null. Setting alpha to 1 undoes any
                    // dimming applied on an earlier focus loss.
                    v!!.alpha = 1f
                    param.scrollTo(position)
                    param.onFocusChanged(null, param.categoryIndex, position)
                    target.registerRowView()
                }
                else if (param.blurredItems.isNotEmpty()) {
                    val focusDirection = DataHolder.focusEvent
                    if (focusDirection != null) {
                        // An item dims only when focus left towards the right and the item is not
                        // among the last five. With 12 items, positions 0 to 6 can dim while
                        // positions 7 to 11 stay opaque.
                        if (focusDirection.focus == Focus.Right && position < param.items.size - 5) {
                            param.blurredItems[position] = true
                            v!!.alpha = 0.2F
                        }
                    }
                }
            }
            2 -> {
                target as LinearListAdapter
                param as LinearListAdapter.CreatorViewHolder
                target.putTvCreatorColorData(param.viewsContext, hasFocus)
                if (hasFocus) {
                    target.onFocusChanged(null, target.categoryIndex, position)
                    param.registerRowView()
                }
            }
            3 -> {
                target as LiveCategoriesAdapter.LiveCategoriesViewHolder
                param as LiveCategoriesAdapter
                // The selected flag depends only on selectedCategoryIndex, not on focus, so
                // updateStyle receives both states separately.
                target.updateStyle(target.binding, param.selectedCategoryIndex == position, hasFocus)
                if (hasFocus) param.onFocusChanged(v!!, position)
            }
            4 -> {
                target as HomeTvFragment
                param as View
                val carouselAdapter = (target.binding.viewPager.adapter as CarouselAdapter)
                if (hasFocus) {
                    // The null check avoids starting a second timer when focus moves from one
                    // banner to another.
                    if (target.scrollCarouselTimer == null) {
                        // Starts the carousel auto-scroll timer when the carousel data enables it
                        target.startScrollCarouselTimer()
                    }
                    carouselAdapter.viewsContexts.forEach {
                        carouselAdapter.setCreatorColorData(it, (target.bannerFocus == HomeTvFragment.BannerFocus.Creator))
                        carouselAdapter.setInfoColorData(target.requireContext(), it, target.bannerFocus == HomeTvFragment.BannerFocus.Info)
                    }
                    target.binding.tabLayout.visibility = View.VISIBLE
                    target.binding.viewPager.setCurrentItem(position, true)
                    // Reads back currentItem instead of storing position, so the index matches
                    // what the pager shows.
                    target.selectedBannerIndex = target.binding.viewPager.currentItem
                    DataHolder.pageFocusId = param.id
                    target.viewModel.focusedCardIndexes = Pair(-1, -1)
                    target.updateBannerFocus()
                }
            }
            else -> {
                target as ViewsContext
                param as PlayerTvFragment
                // The text colour depends on both focus and whether this position is the selected
                // day.
                target.addData(mapOf("color" to PlayerTvFragment.getTextColor(hasFocus, position == param.selectedDayIndex)))
            }
        }
    }

    /**
     * The two constructors differ only in the order of position and param, so callers may pass
     * either order. The overloads are told apart by whether the second or the third argument is
     * the Int.
     */
    constructor(
        target: Any,
        position: Int,
        param: Any,
        mode: Int
    ){
        this.target = target
        this.position = position
        this.param = param
        this.mode = mode
    }

    constructor(
        target: Any,
        param: Any,
        position: Int,
        mode: Int
    ){
        this.target = target
        this.param = param
        this.position = position
        this.mode = mode
    }

    val mode: Int
    val target: Any
    val position: Int
    val param: Any
}
