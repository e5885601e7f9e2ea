/*
 * After 50 ms, records the view's id as DataHolder.pageFocusId and re-enables the nav bar if
 * tvActivity is present.
 */
package app.live.epg

import android.view.View
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.ui.live.LiveTvFragment
import kotlinx.coroutines.delay

class FocusRestoreCoroutine(val view: View, val fragment: LiveTvFragment) {
    suspend fun restoreFocus() {
        delay(50L)
        DataHolder.pageFocusId = view.id
        fragment.tvActivity?.changeNavBarEnable(true)
    }
}
