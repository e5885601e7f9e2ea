/*
 * Builds the EPG board one channel row at a time, hiding the channel scroll view while it works.
 * For each channel, program data is built on a background dispatcher, while the row view is
 * inflated and added on the caller's context. After the last row it restores the saved scroll
 * positions and posts a follow-up to the root view.
 */
package app.live.epg

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tordanor.fastadd.utils.isTablet
import com.dradarex.android.R
import com.dradarex.android.databinding.EpgBoardChannelMobileBinding
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.ui.live.LiveFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ChannelRowsLoader2(
    private val fragment: LiveFragment,
    private val channels: List<ContentModel>,
    private val epgJson: JSONObject,
    private val cardWidthLimit: Int,
) {
    suspend fun invoke() {
        // The view stays invisible here and only becomes visible again through code outside this
        // method.
        fragment.binding.channelsScrollView.visibility = View.INVISIBLE

        fragment.initTimeLayout()

        // Rows are added in channel order, so the child index in `channelsStack` matches the
        // channel's index in the list.
        channels.forEachIndexed { index, channel ->
            val (programEvents, rowContext) =
                withContext(Dispatchers.Default) {
                    val rowBuilder =
                        EpgRowBuilder(
                            epgJson = epgJson,
                            channel = channel,
                            fragment = fragment,
                            cardWidthLimit = cardWidthLimit,
                            rowIndex = index,
                        )
                    rowBuilder.build()
                }

            val itemView =
                LayoutInflater.from(fragment.requireContext())
                    .inflate(R.layout.epg_board_channel_mobile, fragment.binding.channelsStack, false)
            val binding = EpgBoardChannelMobileBinding.bind(itemView)

            fragment.createTableRow(
                binding,
                index,
                channel,
                programEvents,
                rowContext,
            )

            // Only the last row gets extra bottom space: 20 dp on tablets, 12 dp otherwise.
            if (index == channels.lastIndex) {
                val layoutParams = binding.root.layoutParams as LinearLayout.LayoutParams
                layoutParams.bottomMargin = if (fragment.requireContext().isTablet()) fragment.dpToPx(20) else fragment.dpToPx(12)
                binding.root.layoutParams = layoutParams
            }

            fragment.binding.channelsStack.addView(itemView)

            // Scrolling waits until every row is in the stack, so the saved positions can be
            // reached.
            if (index == channels.lastIndex) {
                fragment.scrollTableVertically()
                fragment.scrollTableHorizontally(fragment.viewModel.tableHorizontalScrollValue)
                // Posting runs the follow-up after the views already queued on the root, including
                // the layout of the new rows.
                fragment.binding.root.post(LiveFragmentRunnable(fragment, 1))
            }
        }
    }
}
