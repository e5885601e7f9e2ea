/*
 * Selection callback for the TV player's program list. It takes the selected flag, the row view,
 * the position, a title and a description. On selection it records the scroll offset and index on
 * the fragment, scrolls the events list, pushes the title and description into liveProgramContext,
 * calls selectDay, and for the last item routes downward focus to the events delimiter.
 */
package player.callbacks

import android.view.View
import app.async.ClickNoOpListener
import com.dradarex.android.R
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.ui.player.PlayerTvFragment

class LiveProgramSelectedLambda(
    private val fragment: PlayerTvFragment,
    private val items: ArrayList<ContentModel>
) : (Boolean, View, Int, String, String) -> Unit {
    override fun invoke(
        isSelected: Boolean,
        view: View,
        position: Int,
        title: String,
        description: String
    ) {
        // This runs for selection and deselection alike, so the delimiter-focus flag follows the
        // latest event.
        fragment.isDelimiterFocusEnabled = isSelected

        if (isSelected) {
            fragment.eventsScrollOffset = fragment.dpToPx(100)
            fragment.selectedEventIndex = position
        }

        if (isSelected)
            // The same dpToPx(100) offset is stored in eventsScrollOffset, so the saved offset
            // matches the scroll made here. A null layout manager skips the scroll.
            fragment.eventsLayoutManager?.scrollToPositionWithOffset(position, fragment.dpToPx(100))

        if (isSelected) {
            fragment.liveProgramContext.addData(mapOf("title" to title, "description" to description))
            fragment.selectDay(items, position)

            // With 3 items, only position 2 wires the events delimiter.
            if (position == items.size - 1) {
                view.nextFocusDownId = R.id.downEventsDelimiter
                fragment.binding.downEventsDelimiter.setOnClickListener(ClickNoOpListener(7))
                fragment.binding.downEventsDelimiter.onFocusChangeListener =
                    FocusRequester(view, 1)
            }
        }
    }
}
