/*
 * Subscribes LiveTvCallbacks in mode 4 to the view model's allChannels, tied to the fragment's
 * view lifecycle.
 */
package app.live.epg

import com.dradarex.android.ui.live.LiveTvFragment

class ObserveAllChannelsCoroutine(val fragment: LiveTvFragment) {
    suspend fun observe() {
        val liveData = fragment.viewModel.allChannels
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        val observer = LiveTvCallbacks(fragment, 4)
        // LiveData.observe must be called on the main thread.
        liveData.observe(viewLifecycleOwner, observer::invoke)
    }
}
