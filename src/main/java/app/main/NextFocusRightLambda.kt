/*
 * Points one nav bar icon's right-focus target at the current page's focus view: mode 0 languages,
 * 1 search, 2 home, 3 movies, 4 TV shows, any other value live.
 */
package app.main

import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.ActivityTvBinding

class NextFocusRightLambda(
    private val binding: ActivityTvBinding,
    private val mode: Int,
) : () -> Unit {
    /**
     * DataHolder.pageFocusId is read on each invoke, so the current value is used, not the one at
     * construction.
     */
    override fun invoke() {
        when (mode) {
            0 -> binding.languagesIcon.nextFocusRightId =
                DataHolder.pageFocusId
            1 -> binding.searchIcon.nextFocusRightId =
                DataHolder.pageFocusId
            2 -> binding.homeIcon.nextFocusRightId =
                DataHolder.pageFocusId
            3 -> binding.moviesIcon.nextFocusRightId =
                DataHolder.pageFocusId
            4 -> binding.tvShowsIcon.nextFocusRightId =
                DataHolder.pageFocusId
            else -> binding.liveIcon.nextFocusRightId =
                DataHolder.pageFocusId
        }
    }
}
