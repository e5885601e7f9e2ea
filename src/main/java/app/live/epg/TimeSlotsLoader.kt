/*
 * Produces a label for every 30-minute step from the first date up to, but not including, the
 * second. For example, a two-hour range gives four labels. An end that is not after the start
 * gives an empty list.
 */
package app.live.epg

import com.dradarex.android.ui.live.LiveFragment
import com.dradarex.android.utils.getTime
import com.dradarex.android.utils.getTimeFromMillis
import com.dradarex.android.utils.getTimeMillis

class TimeSlotsLoader(private val fragment: LiveFragment) {

    suspend fun load(): List<String> {
        val times = mutableListOf<String>()
        var startMillis = getTimeMillis(fragment.dates.first)
        val endMillis = getTimeMillis(fragment.dates.second)

        while (startMillis < endMillis) {
            val time = getTimeFromMillis(startMillis)
            times.add(getTime(time))
            startMillis += 30 * 60 * 1000
        }
        return times
    }
}
