/*
 * Waits 100 ms, then re-enables focus movement on the live TV fragment.
 */
package app.live.epg

import com.dradarex.android.ui.live.LiveTvFragment
import kotlinx.coroutines.delay

class DelayedFlagSetter(private val fragment: LiveTvFragment) {

    suspend fun setFlag() {
        delay(100)
        fragment.focusMoveAllowed = true
    }
}
