/*
 * Rotates the home tabs on a timer: every delay milliseconds, for a total of Long.MAX_VALUE, it
 * moves focus to the next tab, but only while the tab layout has focus. Setting the fragment's
 * skipCarouselTick skips one tick and clears the flag.
 */
package com.dradarex.android.ui.home

import android.os.CountDownTimer
import android.view.ViewGroup

class HomeTvCarouselTimer(
    delay: Long,
    private val homeFragment: HomeTvFragment,
) : CountDownTimer(Long.MAX_VALUE, delay) {

    override fun onTick(millisUntilFinished: Long) {
        if (homeFragment.skipCarouselTick) {
            homeFragment.skipCarouselTick = false
        } else if (homeFragment.binding.tabLayout.hasFocus()) {
            val count = homeFragment.binding.viewPager.adapter?.itemCount ?: 0
            // Wraps around: with 3 pages and current item 2, focus goes to tab 0.
            val nextTabPosition: Int =
                if (homeFragment.binding.viewPager.currentItem + 1 == count) {
                    0
                } else {
                    homeFragment.binding.viewPager.currentItem + 1
                }
            val child = homeFragment.binding.tabLayout.getChildAt(0)
            val linear = child as ViewGroup
            linear
                .getChildAt(nextTabPosition)
                .requestFocus()
        }
    }

    override fun onFinish() {
    }
}
