/*
 * Builds the time header for the live fragment. It computes half-hour labels off the main thread,
 * then sets up a horizontal list with its adapter, touch and scroll listeners, and wires the
 * previous and next buttons. It finishes by revealing the time and date layouts and starting the
 * timeline and time-left timers.
 */
package app.live.epg

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradarex.android.ui.live.LiveFragment
import com.dradarex.android.ui.live.TimeLayoutScrollListener
import com.dradarex.android.ui.live.TimesAdapter
import com.dradarex.android.utils.getDateByStartTime
import touch.ScrollTouchListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TimeLayoutInitializer(private val fragment: LiveFragment) {

    suspend fun initialize() {
        // Slot computation runs on Dispatchers.Default. The view setup below resumes in the
        // caller's context, which must be one that allows view access.
        val timeSlots = withContext(Dispatchers.Default) {
            TimeSlotsLoader(fragment).load()
        }

        with(fragment.binding) {
            dateTextView.text = getDateByStartTime(fragment.dates.first)

            val timesAdapter = TimesAdapter(timeSlots)
            timesList.layoutManager = LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)
            timesList.adapter = timesAdapter
            timesList.isSaveEnabled = false

            timesList.setOnTouchListener(ScrollTouchListener(2))

            // lastState is a mutable int shared with the scroll listener. Clearing the listeners
            // first stops repeated initialization from stacking listeners.
            val lastState = Ref.IntRef()
            timesList.clearOnScrollListeners()
            timesList.addOnScrollListener(TimeLayoutScrollListener(lastState, fragment, this))


            prevScrollButton.setOnClickListener(LiveFragmentClickListener(fragment, 7))

            nextScrollButton.setOnClickListener(LiveFragmentClickListener(fragment, 8))


            // The headers are only made visible when the no-content view is not showing. Otherwise
            // their visibility is left as it was.
            if (noContentView.visibility != View.VISIBLE) {
                timeLayout.visibility = View.VISIBLE
                dateLayout.visibility = View.VISIBLE
            }
            fragment.startMovingTimeLineTimer(fragment.dates.first)
            fragment.starUpdatingTimeLeftTimer()
        }
    }
}
