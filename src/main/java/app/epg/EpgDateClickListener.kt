/*
 * Moves the EPG date selection to a tapped date and loads that day's events. It clears the old
 * date's highlight, highlights the tapped one, scrolls to it, and builds the event list with the
 * day title first. For the date at the index in data.second, the list opens near the first event
 * with a time_left value. For any other date, the adapter simply gets the new list.
 */
package app.epg

import android.view.View
import android.widget.FrameLayout
import com.tordanor.fastadd.ui.view.ViewsContext
import com.dradarex.android.databinding.DateContainerBinding
import com.dradarex.android.ui.player.epg.EpgFragment
import com.dradarex.android.utils.getDayFromTitle
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * selectedIndex is one IntRef shared by all date listeners, so each click sees the selection left
 * by the last one.
 */
class EpgDateClickListener(
    private val fragment: EpgFragment,
    private val selectedIndex: Ref.IntRef,
    private val contexts: List<ViewsContext>,
    private val dateContainerBinding: DateContainerBinding,
    private val context: ViewsContext,
    private val position: Int,
    private val title: String,
    private val data: Pair<*, *>,
    private val map: Map<Int, List<Any>>
) : Object(), View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.selectedDayTitle = title
        // Resets the saved scroll state, so the new day's list starts at the top.
        fragment.viewModel.scrollOffset = 0
        fragment.viewModel.firstVisibleItemPosition = 0
        // The old selection is unbound before selectedIndex is overwritten, which is why it is
        // read here first.
        fragment.bindDateContainer(
            fragment.binding.datesStack.getChildAt(selectedIndex.element) as FrameLayout,
            contexts[selectedIndex.element],
            false
        )
        fragment.bindDateContainer(dateContainerBinding.root, context, true)
        selectedIndex.element = position
        fragment.binding.datesScrollView.smoothScrollTo(dateContainerBinding.root.left, 0)
        val dayInd = getDayFromTitle(title)
        val eventsData = mutableListOf<Any>(title)
        // A day with no entry in map yields a list holding only the title.
        val events = map[dayInd]
        if (events != null) {
            eventsData.addAll(events)
        }
        if (position == (data.second as Number).toInt()) {
            // Example: [title, A, B] where only B has time_left gives nowPosition 2, so the list
            // starts at 1 and the row before it stays in view; with no match it starts at 0.
            var nowPosition = 0
            for (i in eventsData.indices) {
                if (eventsData[i] is JSONObject &&
                    (eventsData[i] as JSONObject).optString("time_left")
                        .isNotEmpty()
                ) {
                    nowPosition = i
                    break
                }
            }
            fragment.initEventsList(
                if (nowPosition > 0) nowPosition - 1 else 0,
                eventsData
            )
        } else {
            fragment.eventsAdapter.submitList(eventsData)
        }
        fragment.trackEpgView(title)
    }

}
