/*
 * Receives carousel data as an untyped argument and, only while the pager has no adapter, builds
 * the home carousel. It shows the categories stack, hides the progress view, installs a
 * CarouselAdapter wired through the fragment's callbacks, restores the saved page from DataHolder
 * and links the tab indicator. The auto-scroll timer is checked separately on every call and
 * started whenever the fragment holds none, so later deliveries reuse the existing pager.
 */
package app.home.jobs

import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.domain.models.CarouselData
import com.dradarex.android.ui.base.lists_utils.CarouselAdapter
import com.dradarex.android.ui.home.HomeFragment
import kotlin.jvm.internal.Lambda

class CarouselLoadLambda(
    val fragment: HomeFragment,
    val scrollCarousel: Boolean
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val carouselData = p1 as CarouselData
        // The null-adapter check runs setup once; data delivered later does not replace the items
        // already shown.
        if (fragment.binding.viewPager.adapter == null) {
            fragment.binding.categoriesStack.visibility = View.VISIBLE

            // The separator and its 70 margin appear only when scrolling is enabled and the user
            // is signed in.
            if (scrollCarousel && fragment.viewModel.isUserSignedIn()) {
                fragment.binding.separator.visibility = View.VISIBLE
                fragment.setTopSeparatorMargin(70)
            }

            fragment.binding.progressView.visibility = View.GONE

            fragment.binding.viewPager.adapter =
                CarouselAdapter(
                    fragment.requireActivity(),
                    carouselData.items,
                    false,
                    scrollCarousel,
                    fragment.viewModel.isUserSignedIn()
                ).let {
                    fragment.initAdapterCallbacks(it)
                    it
                }
            // Jumps without animation to the index kept in DataHolder, so the carousel resumes
            // where it was left.
            fragment.binding.viewPager.setCurrentItem(
                DataHolder.carouselMovieIndex,
                false
            )
            // The empty tab configuration leaves tabs unlabeled; the mediator only keeps tab count
            // and selection in step with the pager.
            TabLayoutMediator(
                fragment.binding.tabLayout,
                fragment.binding.viewPager
            ) { _, _ -> }.attach()
            fragment.binding.viewPager.visibility = View.VISIBLE
        }
        if (fragment.scrollTimer == null) {
            fragment.startScrollCarouselTimer(
                carouselData.autoScroll,
                carouselData.autoScrollInterval
            )
        }
    }
}
