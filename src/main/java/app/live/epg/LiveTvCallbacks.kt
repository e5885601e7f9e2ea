/*
 * Routes the live TV fragment's callbacks through one function type, choosing the behaviour by the
 * kind fixed at construction. The kinds cover coroutine completion, category clicks, focus
 * tracking, channel list loads, EPG data and a stream URL. For channel loads, kind 3 asks the view
 * model to fetch all channels, kind 4 fetches My List for signed-in users, and kind 5 fills the
 * table from allChannels. EPG data feeds both the live program info and the channel scroll view.
 */
package app.live.epg

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dradarex.android.data.models.Category
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.ui.live.LiveTvFragment
import com.dradarex.android.ui.player.models.PlaybackStartTrigger
import com.dradarex.android.utils.getEventsFromProgram
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class LiveTvCallbacks(
    private val fragment: LiveTvFragment,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when (kind) {
        CB_FOCUS_FRAGMENT -> {
            // Kind 0 serves as a coroutine completion handler. A null cause means normal
            // completion, and only then is focus movement re-enabled after the delay.
            val cause = arg as Throwable?
            if (cause == null) {
                fragment.lifecycleScope.launch { DelayedFlagSetter(fragment).setFlag() }
            }
            Unit
        }
        CB_CATEGORY_CLICK -> {
            val category = arg as Category
            fragment.eventsSender.trackEpgCategoryEvent(category, CategoryIdFunction(fragment, 6))
            fragment.playStartTrigger = PlaybackStartTrigger.EPG_BOARD
            fragment.cancelChannelsLoading()
            // A signed-out user who clicks the category with id -1 is sent to sign in, and no
            // channels are loaded.
            if (!fragment.viewModel.isUserSignedIn() && category.id == -1L) {
                fragment.navigateSignIn()
            } else {
                // The stop event for the current channel and program is sent only when no player
                // error has been recorded.
                if (fragment.playerErrorOccurred == false) {
                    fragment.eventsSender.trackPlayStopEvent(
                        fragment.viewModel.selectedChannel,
                        fragment.viewModel.liveProgram
                    )
                }
                // The skeleton is shown before switching category. If allChannels has no value
                // yet, the table is not repopulated here.
                fragment.showTableSkeleton()
                fragment.viewModel.selectedCategory = category
                fragment.viewModel.allChannels.value?.let {
                    fragment.populateChannels(it, true, false)
                }
            }
            Unit
        }
        CB_STACK_FOCUS -> {
            fragment.liveProgramFocusView = arg as View
            Unit
        }
        // Kinds 3 to 5 all delegate to onChannelsLoaded, which switches on kind a second time.
        CB_CHANNELS_OBSERVER -> onChannelsLoaded(arg as List<ContentModel>?)
        CB_MY_LIST_LOADED -> onChannelsLoaded(arg as List<ContentModel>?)
        CB_ALL_CHANNELS -> onChannelsLoaded(arg as List<ContentModel>?)
        CB_EPG_INFO -> {
            val data = arg as Pair<*, *>
            val epgData = data.first as JSONObject?
            if (epgData != null) {
                val selectedChannelEpgId = fragment.viewModel.selectedChannel?.channelEpgId
                // When the selected channel's EPG id has no event array, an empty one is used, so
                // the live program info is still set.
                val events = epgData.optJSONArray(selectedChannelEpgId) ?: JSONArray()
                fragment.setLiveProgramInfo(getEventsFromProgram(events, fragment.dates))

                val channelsList = arrayListOf<ContentModel>()
                channelsList.addAll(fragment.viewModel.selectedCategoryChannels)
                fragment.initChannelsScrollView(channelsList, epgData)
            }
            Unit
        }
        else -> {
            // Any kind not listed in the companion treats its argument as a stream URL. An empty
            // URL leaves the player untouched.
            val url = arg as String
            if (url.length > 0) {
                fragment.initLiveProgramDetails()
                fragment.setUrlToPlayer(url)
            }
            Unit
        }
    }

    /**
     * Null or empty lists do nothing for kinds 3 and 4. Other kinds act on any non-null list, even
     * an empty one.
     */
    fun onChannelsLoaded(channels: List<ContentModel>?) {
        when (kind) {
            CB_CHANNELS_OBSERVER -> {
                if (!channels.isNullOrEmpty()) fragment.viewModel.fetchAllChannels()
            }
            CB_MY_LIST_LOADED -> {
                if (!channels.isNullOrEmpty()) {
                    if (fragment.viewModel.isUserSignedIn()) {
                        fragment.viewModel.fetchMyListChannels()
                    } else {
                        fragment.initLiveCategoriesList()
                        // Signed-out users get the received list directly, with no My List fetch.
                        fragment.populateChannels(channels, false, false)
                    }
                }
            }
            else -> {
                if (channels != null) {
                    // This branch ignores the received list and uses allChannels' current value.
                    // When the selected category id is -1, in-flight loading is cancelled and
                    // isAllGroup is passed as populateChannels' second argument.
                    val isAllGroup = fragment.viewModel.selectedCategory?.id == -1L
                    if (isAllGroup) fragment.cancelChannelsLoading()
                    fragment.initLiveCategoriesList()

                    fragment.populateChannels(
                        fragment.viewModel.allChannels.value ?: emptyList(),
                        isAllGroup, false
                    )
                }
            }
        }
    }

    /**
     * These are the kind values that invoke recognises. Any other value falls through to the URL
     * branch.
     */
    companion object {
        const val CB_FOCUS_FRAGMENT = 0
        const val CB_CATEGORY_CLICK = 1
        const val CB_STACK_FOCUS = 2
        const val CB_CHANNELS_OBSERVER = 3
        const val CB_MY_LIST_LOADED = 4
        const val CB_ALL_CHANNELS = 5
        const val CB_EPG_INFO = 6
    }
}
