/*
 * Builds the TV home carousel while the pager has no adapter yet; once an adapter is set, calls do
 * nothing. It installs a CarouselAdapter in TV mode with scrolling off, restores the fragment's
 * saved carousel index, links the tab indicator and tab listeners, then decides focus and starts
 * auto-scroll when no timer exists.
 */
package app.home.jobs

import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import com.dradarex.android.domain.models.CarouselData
import com.dradarex.android.ui.base.lists_utils.CarouselAdapter
import com.dradarex.android.ui.home.HomeTvFragment
import kotlin.jvm.internal.Lambda

class TvCarouselLoadLambda(
    val fragment: HomeTvFragment
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {

        val carouselData = p1 as CarouselData
        if (fragment.binding.viewPager.adapter == null) {

            fragment.binding.categoriesStack.visibility = View.VISIBLE
            fragment.binding.progressView.visibility = View.GONE

            fragment.binding.viewPager.adapter =
                CarouselAdapter(
                    fragment.requireActivity(),
                    carouselData.items,
                    true,
                    false,
                    fragment.viewModel.isUserSignedIn()
                ).also {
                    fragment.initCarouselAdapterCallbacks(it)
                }
            fragment.binding.viewPager.setCurrentItem(fragment.carouselIndex, false)
            TabLayoutMediator(
                fragment.binding.tabLayout,
                fragment.binding.viewPager
            ) { _, _ -> }.attach()
            fragment.binding.viewPager.visibility = View.VISIBLE
            fragment.setTabsListeners()

            // A non-negative saved row index means a card held focus before, so the pager is
            // hidden; a negative index gives the carousel the starting focus.
            if (fragment.viewModel.focusedCardIndexes.first >= 0) {
                fragment.binding.viewPager.visibility = View.GONE
            } else {
                fragment.setStartFocus()
            }


            // Unlike CarouselLoadLambda, this timer check sits inside the first-load block, so it
            // runs only when the adapter is set up.
            if (fragment.scrollCarouselTimer == null) {
                fragment.startScrollCarouselTimer(
                    carouselData.autoScroll,
                    carouselData.autoScrollInterval
                )
            }
        }
    }
}
