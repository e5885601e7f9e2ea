/*
 * Observes channel-list and EPG updates for the live screen, with `mode` choosing how the value is
 * read. Modes 0 to 2 take a channel list and move the loading chain forward. Other modes take an
 * EPG response paired with a player flag, then set live program info or request an ad nonce and
 * build the board table.
 */
package app.live.epg

import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.ui.live.LiveFragment
import com.dradarex.android.utils.getEventsFromProgram
import org.json.JSONArray
import org.json.JSONObject

class ChannelListObserver(
    private val mode: Int,
    private val fragment: LiveFragment,
): (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            // The cast is unchecked, so a value of another type fails only when the list is used.
            0, 1, 2 -> onListUpdate(value as List<ContentModel>?)
            else -> {
                // The destructuring needs a non-null Pair; only the JSON half may be null, and a
                // null response skips this whole branch.
                val (epgResponse, isNeedToStartPlayer) = value as Pair<JSONObject?, Boolean>
                epgResponse?.let {
                    val epgJson = epgResponse
                    val channels = arrayListOf<ContentModel>()
                    // With no selected channel or no matching key, an empty array stands in, so
                    // live info is built from no events.
                    val currentProgramEvents = epgJson.optJSONArray(fragment.viewModel.selectedChannel?.channelEpgId) ?: JSONArray()

                    if (fragment.viewModel.liveProgram == null) {
                        val epgDates = fragment.dates
                        fragment.setLiveProgramInfo(getEventsFromProgram(currentProgramEvents, epgDates))
                    } else if (isNeedToStartPlayer) {
                        if (fragment.playerViewModel.channelUrl.value.isNullOrEmpty()) fragment.requestAdNonce()
                    } else {
                        fragment.requestAdNonce()
                    }

                    channels.addAll(fragment.viewModel.selectedCategoryChannels)
                    fragment.initEpgBoardTable(channels, epgResponse)
                }
            }

        }
    }

    private fun onListUpdate(channels: List<ContentModel>?) {
        when (mode) {
            0 -> {
                // Mode 0: a non-empty list starts the all-channels fetch, and an empty or null
                // list stops the chain.
                if (!channels.isNullOrEmpty()) fragment.viewModel.fetchAllChannels()
            }
            1 -> {
                if (!channels.isNullOrEmpty()) {
                    if (fragment.viewModel.isUserSignedIn()) {
                        fragment.viewModel.fetchMyListChannels()
                    } else {
                        // Signed-out users skip the my-list fetch and draw the table straight from
                        // this list.
                        fragment.initLiveCategoriesList(0)
                        fragment.updateChannelsAndPrograms(channels)
                    }
                }
            }
            else -> {
                if (channels != null) {
                    // Rows are cancelled here only when the -1 category is selected, before the
                    // table is rebuilt from all channels.
                    if (fragment.viewModel.selectedCategory?.id == -1L) {
                        fragment.cancelLoadingRows()
                    }

                    fragment.initLiveCategoriesList(0)
                    fragment.updateChannelsAndPrograms(fragment.viewModel.allChannels.value ?: emptyList())
                }
            }
        }
    }
}
