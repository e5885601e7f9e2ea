/*
 * Subscribes, for the fragment's view lifecycle, to the view model's category channel programme
 * data, handing each emitted value to LiveTvCallbacks built with 6.
 */
package app.live.epg

import com.dradarex.android.ui.live.LiveTvFragment

internal class CategoryProgramObserver(private val fragment: LiveTvFragment) {

    fun observe() {
        val liveEpgPage = fragment.viewModel.categoryChannelsProgram
        val owner = fragment.viewLifecycleOwner
        liveEpgPage.observe(
            owner,
            LiveTvCallbacks(
                fragment,
                6,
            )::invoke,
        )
    }
}
