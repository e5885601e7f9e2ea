/*
 * Subscribes LiveTvCallbacks in mode 5 to the view model's myListChannels, tied to the fragment's
 * view lifecycle.
 */
package app.live.epg

import com.dradarex.android.ui.live.LiveTvFragment

class ObserveMyListCoroutine(val fragment: LiveTvFragment) {
    suspend fun observe() {
        val liveData = fragment.viewModel.myListChannels
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        val observer = LiveTvCallbacks(fragment, 5)
        // LiveData.observe must be called on the main thread.
        liveData.observe(viewLifecycleOwner, observer::invoke)
    }
}
