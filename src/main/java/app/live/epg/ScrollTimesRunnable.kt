/*
 * When run, shifts the fragment's timesList horizontally by scrollDelta pixels without changing
 * its vertical position; every mode performs this same scroll.
 */
package app.live.epg

import com.dradarex.android.ui.live.LiveFragment

class ScrollTimesRunnable(val fragment: LiveFragment, val scrollDelta: Int, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                fragment.binding.timesList.scrollBy(scrollDelta, 0)
            }
            else -> fragment.binding.timesList.scrollBy(scrollDelta, 0)
        }
    }
}
