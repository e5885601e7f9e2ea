/*
 * Refreshes the program cards in rows that are already drawn. Each channel's row is recomputed on
 * a background dispatcher, then handed to the matching row's adapter. The updater pauses briefly
 * between rows.
 */
package app.live.epg

import androidx.recyclerview.widget.RecyclerView
import com.dradarex.android.R
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.ui.live.LiveFragment
import com.dradarex.android.ui.live.ProgramsAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ProgramsListUpdater(
    private val fragment: LiveFragment,
    private val channels: List<ContentModel>,
    private val epgJson: JSONObject,
    private val cardWidthLimit: Int,
) {
    suspend fun invoke() {
        fragment.initTimeLayout()

        channels.forEachIndexed { index, channel ->
            val programs =
                withContext(Dispatchers.Default) {
                    val rowBuilder = ProgramRowsLoader(epgJson, channel, fragment, cardWidthLimit, index)
                    rowBuilder.invoke()
                }

            // The row is found by position, so this assumes the stack holds rows in the same order
            // as `channels`.
            val childView = fragment.binding.channelsStack.getChildAt(index)
            val programsList = childView?.findViewById<RecyclerView>(R.id.programsList)
            // If the row or its list is missing, the data is still stored in the view model but no
            // view is updated.
            if (programsList != null) {
                // The cast fails if the list's adapter is not a `ProgramsAdapter`.
                val programsAdapter = programsList.adapter as ProgramsAdapter
                programsAdapter.setItems(programs)
            }
            // The 50 ms pause comes after each row and suspends, so cancelling the coroutine stops
            // the updater between rows.
            delay(50L)
        }
    }
}
