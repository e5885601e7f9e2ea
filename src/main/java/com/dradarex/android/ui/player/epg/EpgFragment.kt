/*
 * Plays a live channel in an embedded ExoPlayer, next to a horizontal channel strip, a row of day
 * tabs and the chosen day's programme list, and sends playback analytics. onViewCreated wires
 * three observers: each channel URL from PlayerViewModel becomes a new player, the channel list
 * fills the strip, and programme state goes to EpgProgramStateHandler. A timer refetches the
 * programmes every minute. Its first tick after a channel change clears the saved scroll state and
 * later ticks save it, so a rebuild through initDatesStack lands where the user was. The player
 * and the scroll state are kept in EpgViewModel, so they outlive the view, and the player is
 * released only when the fragment is destroyed outside a configuration change.
 */
package com.dradarex.android.ui.player.epg

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.R.id as PlayerViewIds
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import app.epg.EpgControlClickListener
import app.ui.coroutines.FastAddViewsCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.utils.getScreenHeight
import com.tordanor.fastadd.utils.getScreenWidth
import com.tordanor.stpanalytix.utils.getSessionId
import com.tordanor.fastadd.utils.isTablet
import com.tordanor.fastadd.utils.isTv
import com.tordanor.fastadd.utils.isVerticalOrientation
import com.tordanor.fastadd.ui.view.ViewsContext
import com.tordanor.stpanalytix.STPAnalytixUVO
import com.dradarex.android.R
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.DateContainerBinding
import com.dradarex.android.databinding.FragmentEpgBinding
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.main.BaseActivity
import com.dradarex.android.ui.player.PlayerViewModel
import com.dradarex.android.ui.player.VolumeChangeReceiver
import com.dradarex.android.ui.player.models.PlaybackStartTrigger
import com.dradarex.android.ui.player.models.PlayerEventType
import com.dradarex.android.utils.getDateTitles
import com.dradarex.android.utils.getDayFromTitle
import com.dradarex.android.utils.getEpgDateAndTime
import com.dradarex.android.utils.getJsonConfigValue
import com.dradarex.android.utils.getLiveDescription
import com.dradarex.android.utils.getLiveProgramDuration
import com.dradarex.android.utils.getLiveProgramInfo
import com.dradarex.android.utils.getLogoFormat
import com.dradarex.android.utils.getTabIdByTitle
import com.dradarex.android.utils.groupEventsByDay
import com.dradarex.android.utils.analytics.PageOpenEventSender
import com.dradarex.android.utils.analytics.ScreenRoute
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONObject

/**
 * The fragment is its own Player.Listener. configurePlayer registers it on each new player, and
 * onDestroy removes it from the player held in the view model.
 */
@AndroidEntryPoint
class EpgFragment :
    Hilt_EpgFragment<EpgViewModel>(R.layout.fragment_epg),
    Player.Listener {
    /**
     * Usable only while the view exists. Callbacks that can run without a view check view or
     * isViewAdded() before they touch it.
     */
    val binding: FragmentEpgBinding by viewBinding(FragmentEpgBinding::bind)
    /**
     * Fragment-scoped, so the chosen channel, the player, the selected day and the scroll position
     * survive when the view is destroyed and recreated.
     */
    val viewModel: EpgViewModel by viewModels()
    val playerViewModel: PlayerViewModel by viewModels()

    /**
     * Local copy of playerViewModel.channels. channelIndex and the strip adapter both use
     * positions in this list.
     */
    val channels = mutableListOf<ContentModel>()
    /**
     * Stays -1 when the current channel's id is not in channels.
     */
    var channelIndex = -1
    var initialPosition = 1
    private var sessionId = ""
    private var liveProgramInfo = ""
    private var liveProgramDuration = 0
    /**
     * Reported with play-start events. It becomes CHANNELS_LIST on any channel switch and
     * PLAY_BUTTON when onStart resumes playback.
     */
    var playStartTrigger = PlaybackStartTrigger.PLAYER_OPEN
    /**
     * While false, each build of the date tabs reports an EPG view for the selected day. Tapping a
     * date sets it, and a channel change clears it.
     */
    var datesTracked = false
    /**
     * A field rather than view state, so the progress view is shown only on the first
     * onViewCreated of this instance. initEventsList hides it once the list is laid out.
     */
    private var showProgress = true
    var isFavorite = false
    /**
     * When false, the next timer tick clears the saved scroll data instead of saving it, then sets
     * this flag. Channel changes and onDestroyView reset it.
     */
    private var scrollSaved = false

    /**
     * All three timers are cancelled in onDestroyView. programUpdateTimer is also set to null
     * there and on every channel change.
     */
    private var hideControlsTimer: CountDownTimer? = null
    private var watchingTimer: CountDownTimer? = null
    private var programUpdateTimer: CountDownTimer? = null

    /**
     * Used only when the view model has no channel and the arguments carry no "channel".
     */
    private val defaultChannel: ContentModel by lazy {
        ContentModel.empty().copy(
            id = 214,
            logo = "channel/eef21be6dd903f1f.png",
            channelEpgId = "uvo_441"
        )
    }

    /**
     * Assigned in onAttach, which runs before onViewCreated, so the volume code in onViewCreated
     * can use it.
     */
    lateinit var volumeChangeReceiver: VolumeChangeReceiver
    private lateinit var channelsAdapter: ChannelsAdapter
    lateinit var eventsAdapter: EventsAdapter
    /**
     * Null means the events list has to be built from scratch the next time initDatesStack selects
     * a day.
     */
    private var eventsLayoutManager: LinearLayoutManager? = null
    /**
     * Holds the live programme title for the tablet landscape header. The same context is passed
     * to every event row that eventsAdapter builds through loadJsonView.
     */
    lateinit var liveProgramContext: ViewsContext

    companion object {
        /**
         * 60 * 1000 = 60000 ms, one refresh per minute.
         */
        const val UPDATE_PROGRAM_TIME = 60 * 1000L
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Every URL delivered builds a new player, and createPLayer releases the previous one
        // first.
        playerViewModel.channelUrl.observe(viewLifecycleOwner) { url ->
            configurePlayer(createPLayer(url))
        }
        playerViewModel.channels.observe(viewLifecycleOwner) { items ->
            channels.clear()
            channels.addAll(items)
            // Matches by id, because the channel in the view model may be a different object from
            // the list entries.
            channelIndex = channels.indexOfFirst { it.id == viewModel.channel?.id }
            initChannelsList(channels)
        }
        viewModel.channelProgram.observe(viewLifecycleOwner, EpgProgramStateHandler(this)::invoke)

        // Included in every analytics event this fragment sends.
        sessionId = getSessionId(requireContext().contentResolver)

        if (showProgress) {
            binding.progressView.visibility = View.VISIBLE
            showProgress = false
        }

        liveProgramContext = FastAdd.createDefaultViewsContext(requireActivity())

        // A channel kept in the view model from an earlier view wins over the arguments, so a
        // switched channel survives view recreation.
        if (viewModel.channel == null) {
            viewModel.channel = arguments?.getParcelable("channel") ?: defaultChannel
        }

        // The nonce request carries a callback that fetches the channel URL. The timer's first
        // tick fetches programmes at once, and the channel list then fills the strip.
        loadAdNonce()
        startUpdateProgramsTimer()
        playerViewModel.getPlayerChannels()

        // The favourite button is shown and updated only for signed-in users.
        if (playerViewModel.isUserSignedIn()) {
            updateFavoriteButton()
        }

        binding.channelButtons.visibility = View.VISIBLE

        with(binding) {
            fullModeButton.setOnClickListener { openFullPlayer() }

            addChannelButtonFrame.setOnClickListener(EpgControlClickListener(this@EpgFragment, 1))

            prevChannelButton.setOnClickListener { nextOrPrevChannel(false) }
            nextChannelButton.setOnClickListener { nextOrPrevChannel(true) }

            // When the flag says the full player is open, the info button is hidden and the hide
            // timer restarted. Otherwise the tap opens the full player on the details screen.
            channelInfoButton.setOnClickListener {
                if (viewModel.isFullPlayerOpened) {
                    channelInfoButton.visibility = View.GONE
                    startHideControllersTimer()
                } else {
                    openFullPlayer(true)
                }
            }
        }

        updateChannelTitle()
        updateChannelLogo()

        dpToPx(84)

        // volumeChangeReceiver already exists here because onAttach created it.
        updateVolumeButton()
        binding.volumeButton.setOnClickListener {
            // A tap mutes when any volume is set and unmutes at zero. The icon is then re-read
            // from the receiver.
            volumeChangeReceiver.apply { if (getCurrentVolume() > 0) mute() else unMute() }
            updateVolumeButton()
            startHideControllersTimer()
        }

        // Tablet in portrait makes the player and its blackout 37% of the screen height, so a 2000
        // px tall screen gives 740 px. The events list is centred at 69% of the width.
        if (requireContext().isTablet() && requireContext().isVerticalOrientation()) {
            val playerHeight = (getScreenHeight() * 0.37).toInt()
            // The params are assigned back because setLayoutParams requests a new layout. Changing
            // the object alone would not re-measure the view.
            binding.playerView.layoutParams =
                (binding.playerView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    height = playerHeight
                }
            binding.playerBlackout.layoutParams =
                (binding.playerBlackout.layoutParams as ConstraintLayout.LayoutParams).apply {
                    height = playerHeight
                }
            binding.channelLogo.layoutParams =
                (binding.channelLogo.layoutParams as ConstraintLayout.LayoutParams).apply {
                    height = dpToPx(dp = 36)
                    width = dpToPx(dp = 36)
                }
            binding.tvTitle.layoutParams =
                (binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
                    marginStart = dpToPx(dp = 16)
                }
            binding.eventsList.layoutParams =
                (binding.eventsList.layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = (getScreenWidth() * 0.69).toInt()
                    topMargin = dpToPx(dp = 24)
                    startToStart =
                        ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
        } else if (requireContext().isTablet()) {
            (binding.channelsList.layoutParams as ConstraintLayout.LayoutParams).apply {
                // On a landscape tablet the channel strip sits below the top container, and the
                // player sits below the strip on the left.
                topToBottom = R.id.topContainer
                topMargin = dpToPx(dp = 24)
            }.also { binding.channelsList.layoutParams = it }

            // For a 2560 x 1600 screen this gives 1226 px wide (2560 * 0.479) and 720 px high
            // (1600 * 0.45). The title and description columns use the same width.
            val playerWidth = (getScreenWidth() * 0.479).toInt()
            val playerHeight = (getScreenHeight() * 0.45).toInt()

            (binding.playerView.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = playerWidth
                height = playerHeight
                topToBottom = R.id.channelsList
                startToStart =
                    ConstraintLayout.LayoutParams.PARENT_ID
                topMargin = dpToPx(dp = 24)
                marginStart = dpToPx(dp = 16)
            }.also { binding.playerView.layoutParams = it }

            (binding.liveProgramTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = playerWidth
            }.also { binding.liveProgramTitle.layoutParams = it }

            (binding.liveProgramDescriptionScrollView.layoutParams as ConstraintLayout.LayoutParams)
                .apply {
                    width = playerWidth
                }.also { binding.liveProgramDescriptionScrollView.layoutParams = it }

            binding.channelLogo.layoutParams =
                (binding.channelLogo.layoutParams as ConstraintLayout.LayoutParams).apply {
                    height = dpToPx(dp = 36)
                    width = dpToPx(dp = 36)
                }
            binding.tvTitle.layoutParams =
                (binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
                    marginStart = dpToPx(dp = 16)
                }

            // The dates start level with the player's top, right of it, over the programmes.
            (binding.datesScrollView.layoutParams as ConstraintLayout.LayoutParams).apply {
                startToEnd = R.id.playerView
                topToTop = R.id.playerView
                width = playerWidth
            }.also { binding.datesScrollView.layoutParams = it }

            (binding.eventsList.layoutParams as ConstraintLayout.LayoutParams).apply {
                startToEnd = R.id.playerView
                width = playerWidth
                topMargin = dpToPx(dp = 12)
                marginStart = dpToPx(dp = 16)
                marginEnd = 0
            }.also { binding.eventsList.layoutParams = it }

            // This overrides the title width with half the player width, 613 px in the example
            // above. The earlier margin change on the same params is kept.
            binding.tvTitle.layoutParams =
                (binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = (playerWidth * 0.5).toInt()
                }

            (binding.errorView.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                startToEnd = R.id.playerView
                endToEnd =
                    ConstraintLayout.LayoutParams.PARENT_ID
            }.also { binding.errorView.layoutParams = it }

            (binding.progressView.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Clearing startToStart lets startToEnd place the progress view right of the
                // player. With both set, the start-to-parent constraint would stay in force.
                startToStart =
                    ConstraintLayout.LayoutParams.UNSET
                startToEnd = R.id.playerView
            }.also { binding.progressView.layoutParams = it }
        }

        baseActivity?.handleActions(
            "0000020",
            FastAddViewsCallback(
                8,
                this@EpgFragment,
                baseActivity
            ) as (String, JSONObject) -> Unit
        )
    }

    /**
     * Registers this fragment for state callbacks and attaches the player to the PlayerView.
     */
    private fun configurePlayer(player: ExoPlayer) {
        player.addListener(this)
        val playerView = binding.playerView
        playerView.player = player
        val nextButton: View? = playerView.findViewById(PlayerViewIds.exo_next)
        val prevButton: View? = playerView.findViewById(PlayerViewIds.exo_prev)
        val forwardButton: View? = playerView.findViewById(PlayerViewIds.exo_ffwd)
        val rewindButton: View? = playerView.findViewById(PlayerViewIds.exo_rew)
        val playPauseButton: View? = playerView.findViewById(PlayerViewIds.exo_play_pause)
        val durationView: View? = playerView.findViewById(PlayerViewIds.exo_duration)
        val positionView: TextView? = playerView.findViewById(PlayerViewIds.exo_position)
        val settingsButton: View? = playerView.findViewById(PlayerViewIds.exo_settings)
        // Hides the skip, seek, time, settings and play/pause views that PlayerView provides,
        // leaving the fragment's own overlay as the visible controls.
        nextButton?.visibility = View.GONE
        prevButton?.visibility = View.GONE
        forwardButton?.visibility = View.GONE
        rewindButton?.visibility = View.GONE
        positionView!!.visibility = View.GONE
        settingsButton!!.visibility = View.GONE
        positionView.setTextColor(requireContext().getColor(R.color.player_time_color))
        durationView!!.visibility = View.GONE
        playPauseButton!!.visibility = View.GONE
        player.prepare()
    }

    /**
     * getLiveProgramInfo returns a pair whose first value becomes the duration and whose second
     * value becomes the programme title text. Both are sent with the analytics events.
     */
    fun countContentLength(array: JSONArray?) {
        val programInfo = getLiveProgramInfo(requireContext(), array)
        liveProgramDuration = programInfo.first
        liveProgramInfo = programInfo.second
    }

    /**
     * A channel without an EPG id sends a null id list. The date and time range comes as a pair
     * from getEpgDateAndTime.
     */
    private fun getChannelProgrammes() {
        val epgDateAndTime = getEpgDateAndTime()
        val channelEpgId = viewModel.channel?.channelEpgId
        viewModel.getChannelProgrammes(
            channelEpgId?.let { listOf(it) },
            epgDateAndTime.first,
            epgDateAndTime.second
        )
    }

    /**
     * Width is a fraction of the screen: a 1080 px phone gets 1080 / 3.5 = 308 px and 173 px
     * height. A 2000 px tablet gets 2000 / 6.8 = 294 px. TV subtracts 80 dp first and divides by
     * 4.48.
     */
    private fun initChannelsList(list: List<ContentModel>) {
        val selectedPosition = channelIndex
        val screenWidth = getScreenWidth()
        val itemWidth =
            if (requireContext().isTv()) {
                (screenWidth - dpToPx(80)).toDouble() / 4.48
            } else if (requireContext().isTablet()) {
                screenWidth.toDouble() / 6.8
            } else {
                screenWidth.toDouble() / 3.5
            }
        // Channel items keep a 16:9 ratio
        val itemHeight = 0.5625 * itemWidth
        val itemSize = itemWidth.toInt() to itemHeight.toInt()
        // A new adapter is created on every channel-list emission, holding the current selection
        // index.
        channelsAdapter = ChannelsAdapter(list, selectedPosition, itemSize, requireContext())
        channelsAdapter.onChannelSelected = { onChannelSelected(it) }
        val channelsList = binding.channelsList
        channelsList.adapter = channelsAdapter
        channelsList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.channelsList.scrollToPosition(channelIndex)
    }

    /**
     * Rebuilds every date tab from the programme array and shows the selected day's events. The
     * previously chosen day stays selected if it still exists, else the default index from
     * getDateTitles is used. The list is created through initEventsList when eventsLayoutManager
     * is null, and otherwise refreshed and scrolled in place.
     */
    fun initDatesStack(array: JSONArray) {
        val groupedEvents = groupEventsByDay(array)
        val dateTitles = getDateTitles(groupedEvents)
        val titles = dateTitles.first
        // This local is captured by every tab's click listener, so all of them share one current
        // selection.
        var selectedIndex =
            if (titles.contains(viewModel.selectedDayTitle)) {
                titles.indexOf(viewModel.selectedDayTitle)
            } else {
                dateTitles.second
            }
        val dateContexts = ArrayList<ViewsContext>()
        // Tabs are recreated on each call, so child index i in datesStack always matches
        // titles[i].
        binding.datesStack.removeAllViews()

        titles.forEachIndexed { index, title ->
            val dateBinding =
                DateContainerBinding.bind(
                    LayoutInflater.from(requireContext())
                        .inflate(R.layout.date_container, binding.datesStack, false)
                )
            val dateContext = FastAdd.createDefaultViewsContext(requireActivity())
            dateContext.addData(mapOf("title" to title))
            dateContexts.add(dateContext)
            // Each tab keeps its own ViewsContext, so a tap can rebind it without rebuilding the
            // data.
            bindDateContainer(dateBinding.root, dateContext, index == selectedIndex)

            // Reports the initially selected day only until a date has been tapped on this
            // channel.
            if (index == selectedIndex && !datesTracked) {
                trackEpgView(title)
            }

            if (index == selectedIndex) {
                // The list holds the day title as a header at index 0, followed by that day's JSON
                // events. So a live event found here is at index 1 or later.
                val events = ArrayList<Any>()
                events.add(title)
                groupedEvents[getDayFromTitle(title)]?.let { events.addAll(it) }

                val isTabletLandscape =
                    requireContext().isTablet() && !requireContext().isVerticalOrientation()
                if (isTabletLandscape) {
                    // Adds a one-shot listener that stretches the description down to the bottom
                    // navigation.
                    setViewHeight(binding.liveProgramDescriptionScrollView)
                }

                var livePosition = -1
                var liveFound = false
                for (position in events.indices) {
                    val event = events[position]
                    // The first event with a non-empty "time_left" counts as live. Its start and
                    // stop times update the duration used by analytics when they parse.
                    if (event is JSONObject && event.optString("time_left").isNotEmpty()) {
                        if (isTabletLandscape) {
                            liveProgramContext.addData(mapOf("title" to event.optString("title")))
                            binding.liveProgramDescription.text = getLiveDescription(event)
                        }
                        getLiveProgramDuration(event.optString("start"), event.optString("stop"))
                            ?.let { liveProgramDuration = it }
                        livePosition = position
                        liveFound = true
                        break
                    }
                }

                if (isTabletLandscape) {
                    // If no event is live, the header title and description are cleared so the
                    // previous programme does not linger.
                    if (!liveFound) {
                        liveProgramContext.addData(mapOf("title" to ""))
                        binding.liveProgramDescription.text = ""
                    }
                    setupFastAddView(
                        binding.liveProgramTitle,
                        liveProgramContext,
                        getString(R.string.live_program_json)
                    )
                }

                // Without a saved position, start one item above the live program
                val scrollPosition =
                    if (viewModel.selectedDayTitle.isNotEmpty()) {
                        // A non-empty title means a refresh tick saved the position, which is then
                        // restored. After clearScrollData the position is worked out from the live
                        // event instead.
                        viewModel.firstVisibleItemPosition
                    } else if (livePosition <= 0) {
                        0
                    } else {
                        // Example: live event at index 5 scrolls to 4, so one earlier programme
                        // shows above it. A live event at index 1 scrolls to 0 and shows the
                        // header, and no live event (-1) also gives 0.
                        livePosition - 1
                    }
                // Set after the check above, so the first build after a clear still positions by
                // the live event.
                viewModel.selectedDayTitle = title

                // Null after a channel change or a new view, so the list is rebuilt with its
                // hidden-until-laid-out handling. Otherwise only the data and scroll position
                // change.
                if (eventsLayoutManager == null) {
                    initEventsList(scrollPosition, events)
                } else {
                    eventsAdapter.submitList(events)
                    eventsLayoutManager?.scrollToPositionWithOffset(scrollPosition, viewModel.scrollOffset)
                }
            }

            // Tapping the selected tab does nothing. Any other tab marks dates as tracked, reports
            // the view, and swaps the selected and unselected layouts of the two tabs.
            dateBinding.root.setOnClickListener {
                if (selectedIndex == index) return@setOnClickListener
                datesTracked = true
                trackEpgView(title)
                (binding.datesStack.getChildAt(selectedIndex) as? FrameLayout)?.let { previous ->
                    previous.removeAllViews()
                    // The previous tab is emptied first, because createFastAddView adds its views
                    // into the layout.
                    bindDateContainer(previous, dateContexts[selectedIndex], false)
                }
                dateBinding.root.removeAllViews()
                bindDateContainer(dateBinding.root, dateContext, true)
                // Updating the shared index lets the next tap, on any tab, find this one as the
                // previous selection.
                selectedIndex = index
                viewModel.selectedDayTitle = title
                // A new day starts at the top. firstVisibleItemPosition is left alone until the
                // next tick saves it.
                viewModel.scrollOffset = 0
                val events = ArrayList<Any>()
                events.add(title)
                groupedEvents[getDayFromTitle(title)]?.let { events.addAll(it) }
                eventsAdapter.submitList(events)
            }
            binding.datesStack.addView(dateBinding.root)
        }
    }

    /**
     * Switches to the channel at the given position in channels and resets per-channel playback,
     * tracking and scroll state.
     */
    private fun onChannelSelected(position: Int) {
        // Runs before viewModel.channel changes, so the stop event describes the channel being
        // left.
        trackPlayStop()
        binding.channelsList.scrollToPosition(position)
        programUpdateTimer?.cancel()
        programUpdateTimer = null
        datesTracked = false
        channelIndex = position
        viewModel.channel = channels[channelIndex]
        updateChannelTitle()
        if (playerViewModel.isUserSignedIn()) {
            updateFavoriteButton()
        }
        // Stops the current player. A new one is created only when the nonce callback leads to a
        // new URL reaching the channelUrl observer.
        viewModel.exoPlayer?.stop()
        loadAdNonce()
        updateChannelLogo()
        setControlsVisible(true)
        startHideControllersTimer()
        playStartTrigger = PlaybackStartTrigger.CHANNELS_LIST
        // With scrollSaved false and no layout manager, the new timer's first tick clears the
        // scroll data, and the next dates build recreates the list around the live event.
        scrollSaved = false
        eventsLayoutManager = null
        startUpdateProgramsTimer()
    }

    /**
     * Records the first visible row and its top edge. initDatesStack restores both on the next
     * rebuild through scrollToPositionWithOffset.
     */
    private fun saveScrollData() {
        val position = eventsLayoutManager?.findFirstVisibleItemPosition()
        if (position != null) {
            viewModel.firstVisibleItemPosition = position
            binding.eventsList.findViewHolderForAdapterPosition(position)?.let { holder ->
                val itemBinding: ViewBinding =
                    if (holder is EventsAdapter.TitleViewHolder) {
                        holder.binding
                    } else {
                        (holder as EventsAdapter.EventsViewHolder).binding
                    }
                // The top is relative to the RecyclerView, so a row scrolled 40 px out of view
                // stores -40 and comes back exactly as partly hidden.
                viewModel.scrollOffset = itemBinding.root.top
            }
        }
    }

    /**
     * Empties the day title, which makes initDatesStack pick the default day and the live position
     * again.
     */
    private fun clearScrollData() {
        viewModel.selectedDayTitle = ""
        viewModel.scrollOffset = 0
        viewModel.firstVisibleItemPosition = 0
    }

    /**
     * CountDownTimer calls onTick once right at start, so programmes are fetched at once and then
     * every UPDATE_PROGRAM_TIME. Only the first tick clears the scroll data; later ticks save it.
     */
    private fun startUpdateProgramsTimer() {
        programUpdateTimer =
            object : CountDownTimer(Long.MAX_VALUE, UPDATE_PROGRAM_TIME) {
                override fun onTick(millisUntilFinished: Long) {
                    if (scrollSaved) {
                        saveScrollData()
                    } else {
                        clearScrollData()
                        scrollSaved = true
                    }
                    getChannelProgrammes()
                }

                override fun onFinish() {}
            }.start()
    }

    /**
     * Sets the view's height to the distance from its top on screen to the bottom navigation's Y,
     * once after the next layout pass.
     */
    private fun setViewHeight(view: ViewGroup) {
        view.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Stretch the view down to the bottom navigation
                    val location = IntArray(2)
                    view.getLocationOnScreen(location)
                    val viewTop = location[1]

                    val bottomNavY = mainActivity?.getBottomNavY() ?: 0
                    val layoutParams = view.layoutParams
                    // Example: a view top at 900 px with the bottom navigation at 2200 px gets a
                    // height of 1300 px.
                    layoutParams.height = bottomNavY - viewTop
                    view.layoutParams = layoutParams

                    // Removed after one pass, because setting layoutParams triggers another layout
                    // that would call this again.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        )
    }

    /**
     * Creates the adapter and layout manager, submits the data, and reveals the list only after it
     * has been scrolled to the position. This avoids a visible jump from the top.
     */
    fun initEventsList(position: Int, data: List<Any>) {
        // Hide the list initially until layout is complete
        binding.eventsList.visibility = View.INVISIBLE

        // Add global layout listener to calculate height
        setViewHeight(binding.eventsList)

        eventsAdapter = EventsAdapter(false)
        eventsLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.eventsList.apply {
            adapter = eventsAdapter
            layoutManager = eventsLayoutManager
        }
        // Each JSON-described row is built with the shared liveProgramContext and the config value
        // for its JSON name.
        eventsAdapter.loadJsonView = { layout, jsonName ->
            FastAdd.createFastAddView(layout, liveProgramContext, jsonName, getJsonConfigValue(activity, jsonName))
        }
        eventsAdapter.submitList(data)

        // Scroll to position after the layout is complete
        binding.eventsList.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener stays registered across layout passes until isViewAdded()
                    // returns true. Then it removes itself and scrolls using the saved offset.
                    if (isViewAdded()) {
                        binding.eventsList.viewTreeObserver.removeOnGlobalLayoutListener(
                            this
                        )
                        eventsLayoutManager?.scrollToPositionWithOffset(
                            position,
                            viewModel.scrollOffset
                        )
                        // Show the list after scrolling is complete
                        binding.root.post {
                            // Posted so the scroll is applied before the list is shown. It checks
                            // again because the view may be gone by the time the post runs.
                            if (isViewAdded()) {
                                binding.eventsList.visibility = View.VISIBLE
                                binding.progressView.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Channel number 5 titled "News" shows "5. News". Without a number only the title is shown,
     * and with no channel the text is empty.
     */
    fun updateChannelTitle() {
        val number = viewModel.channel?.number
        val title = viewModel.channel?.title ?: ""
        binding.tvTitle.text = if (number != null) "$number. $title" else title
    }

    fun updateChannelLogo() {
        viewModel.channel?.logo?.let {
            // getLogoFormat supplies the pattern that joins DataHolder.urlForRequest and the logo
            // path. Nothing happens when the channel has no logo.
            val logoUrl = String.format(getLogoFormat(requireContext()), DataHolder.urlForRequest, it)
            Glide.with(requireContext())
                .load(logoUrl)
                .transform(CircleCrop())
                .into(binding.channelLogo)
            binding.channelLogo.visibility = View.VISIBLE
        }
    }

    /**
     * Clears the layout and builds a JSON-described view into it. A null context is replaced with
     * a fresh default one.
     */
    fun setupFastAddView(
        layout: FrameLayout,
        viewsContext: ViewsContext?,
        jsonValue: String
    ) {
        layout.removeAllViews()
        val context = viewsContext ?: FastAdd.createDefaultViewsContext(requireActivity())
        FastAdd.createFastAddView(layout, context, jsonValue, getJsonConfigValue(activity, jsonValue))
    }

    /**
     * Switching wraps around at both ends. Previous on the first channel goes to the last one, and
     * next on the last goes to the first. channelIndex stays -1 if the current channel was not
     * found in the list; then previous goes to the last channel and next to the first.
     */
    private fun nextOrPrevChannel(next: Boolean) {
        var position = channelIndex
        if (next.not() && position <= 0) {
            position = channels.lastIndex
        } else if (next && position == channels.lastIndex) {
            position = 0
        } else {
            position += if (next) 1 else -1
        }
        // Goes through onChannelSelected, so button switching does the same reset as a tap in the
        // strip, including the CHANNELS_LIST trigger.
        onChannelSelected(position)
    }

    fun updateFavoriteButton() {
        // A null channel counts as not favourite. The button frame is made visible whenever this
        // runs.
        isFavorite = viewModel.channel?.isFavorite == true

        binding.addChannelButtonFrame.visibility = View.VISIBLE
        val background =
            if (isFavorite) {
                R.drawable.added_channel_btn
            } else {
                R.drawable.removed_channel_btn
            }
        binding.addChannelButton.setBackgroundResource(background)
    }

    fun updateVolumeButton() {
        val background =
            if (volumeChangeReceiver.getCurrentVolume() > 0) {
                R.drawable.volume_on_btn
            } else {
                R.drawable.volume_off_btn
            }

        binding.volumeButton.setBackgroundResource(background)
    }

    /**
     * Releases the player held in the view model and builds a new one that starts playing as soon
     * as it is prepared. It is stored in the view model so it outlives the view.
     */
    private fun createPLayer(url: String): ExoPlayer {
        releasePlayer(viewModel.exoPlayer)
        return ExoPlayer.Builder(requireContext()).build().also { player ->
            player.setMediaItem(MediaItem.fromUri(url))
            player.playWhenReady = true
            player.prepare()
            viewModel.exoPlayer = player
        }
    }

    /** Opens the channel in the full player, or with showInfo its details screen. */
    fun openFullPlayer(showInfo: Boolean = false) = EpgControlClickListener(this, if (showInfo) 4 else 0).onClick(null)

    /**
     * Uses the TV activity on TV devices and the main activity otherwise. The URL for this channel
     * is requested only through the callback passed with the nonce request.
     */
    fun loadAdNonce() {
        viewModel.channel?.let { channel ->
            val hostActivity: BaseActivity? =
                if (requireContext().isTv()) tvActivity else mainActivity
            hostActivity?.generateNonceForAdRequest(
                channel.id,
                { playerViewModel.getChannelUrl(channel.id) },
                ContentType.Channels
            )
        }
    }

    /**
     * The receiver is created and registered here and unregistered in onDetach, so it lives for
     * the whole attachment, across view recreations.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        volumeChangeReceiver =
            VolumeChangeReceiver(context) {
                // Volume broadcasts can arrive while no view exists, and the binding must not be
                // touched then. Otherwise the icon follows the new level and the hide timer
                // restarts.
                if (view == null) return@VolumeChangeReceiver
                binding.volumeButton.setBackgroundResource(
                    if (it > 0) {
                        R.drawable.volume_on_btn
                    } else {
                        R.drawable.volume_off_btn
                    }
                )
                startHideControllersTimer()
            }
        context.registerReceiver(
            volumeChangeReceiver,
            IntentFilter("android.media.VOLUME_CHANGED_ACTION")
        )
    }

    /**
     * During a configuration change the player is kept in the view model for the next instance.
     * Either way this fragment stops listening to it.
     */
    override fun onDestroy() {
        if (activity?.isChangingConfigurations == false) {
            releasePlayer(viewModel.exoPlayer)
        }
        viewModel.exoPlayer?.removeListener(this)
        super.onDestroy()
    }

    /**
     * Stops the timers and resets the list state so the next view rebuilds it. Clearing
     * trackPlayStartEvent means an onStart after view recreation does not send a play-start.
     */
    override fun onDestroyView() {
        hideControlsTimer?.cancel()
        watchingTimer?.cancel()
        programUpdateTimer?.cancel()
        programUpdateTimer = null
        scrollSaved = false
        eventsLayoutManager = null
        viewModel.setLoadingState()
        viewModel.exoPlayer?.pause()
        viewModel.trackPlayStartEvent = false
        super.onDestroyView()
    }

    /**
     * Matches the registration done in onAttach.
     */
    override fun onDetach() {
        super.onDetach()
        context?.unregisterReceiver(volumeChangeReceiver)
    }

    /**
     * Sends the page-open event with zeros and an empty title when there is no channel.
     */
    override fun onStart() {
        with(viewModel.channel) {
            PageOpenEventSender.send(ScreenRoute.Channel, this?.id ?: 0, this?.title ?: "", this?.creator?.id ?: 0)
        }
        // videoDuration stays 0 until the player first reaches READY, so playback resumes only
        // after it once became ready.
        if (playerViewModel.videoDuration != 0L) {
            viewModel.exoPlayer?.play()
            playStartTrigger = PlaybackStartTrigger.PLAY_BUTTON

            // The flag is set in onStop. A stop and restart with the view kept therefore sends
            // exactly one play-start event.
            if (viewModel.trackPlayStartEvent) {
                trackPlayStart()
                viewModel.trackPlayStartEvent = false
            }
        }

        super.onStart()
    }

    override fun onStop() {
        viewModel.trackPlayStartEvent = true
        // Leaving for the full player clears its flag and sends no play-stop. Any other stop
        // counts as the end of playback.
        if (viewModel.isFullPlayerOpened) {
            viewModel.isFullPlayerOpened = false
        } else {
            trackPlayStop()
        }

        viewModel.exoPlayer?.pause()

        super.onStop()
    }

    /**
     * Any earlier timer is cancelled, so calling this again restarts the 5 second countdown.
     */
    fun startHideControllersTimer() {
        hideControlsTimer?.cancel()
        hideControlsTimer =
            object : CountDownTimer(5000, 5000) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    setControlsVisible(false)
                    // After hiding, a new countdown starts, so controls shown without their own
                    // restart are still hidden within 5 seconds.
                    startHideControllersTimer()
                }
            }.apply { start() }
    }

    /**
     * Sends a watching event once right at start and then every interval milliseconds. Each call
     * replaces the previous timer.
     */
    private fun startTrackPlayerWatchingTimer(interval: Long) {
        watchingTimer?.cancel()
        watchingTimer =
            object : CountDownTimer(Long.MAX_VALUE, interval) {
                override fun onTick(millisUntilFinished: Long) {
                    trackPlayerWatchingEvent()
                }

                override fun onFinish() {}
            }.start()
    }

    fun setControlsVisible(visible: Boolean) {
        binding.tvTitle.visibility = visible.let { if (it) View.VISIBLE else View.GONE }
        binding.channelInfoButton.visibility = visible.let { if (it) View.VISIBLE else View.GONE }
        binding.playerBlackout.visibility = visible.let { if (it) View.VISIBLE else View.GONE }
        binding.volumeButton.visibility = visible.let { if (it) View.VISIBLE else View.GONE }
        if (visible) updateVolumeButton()
        binding.channelLogo.visibility = visible.let { if (it) View.VISIBLE else View.GONE }
        binding.channelButtons.visibility = visible.let { if (it) View.VISIBLE else View.GONE }
        // The favourite frame changes only for signed-in users and stays hidden for everyone else.
        if (playerViewModel.isUserSignedIn()) {
            binding.addChannelButtonFrame.visibility = visible.let { if (it) View.VISIBLE else View.GONE }
        }
    }

    /**
     * Picks one of four JSON layouts by selected and tablet, and builds it into the date tab with
     * that tab's context.
     */
    fun bindDateContainer(
        layout: FrameLayout,
        context: ViewsContext,
        isSelected: Boolean
    ) {
        val isTablet = requireContext().isTablet()
        val jsonRes =
            if (isSelected) {
                if (isTablet) {
                    R.string.date_container_selected_tablet_json
                } else {
                    R.string.date_container_selected_json
                }
            } else {
                if (isTablet) {
                    R.string.date_container_unselected_tablet_json
                } else {
                    R.string.date_container_unselected_json
                }
            }

        val jsonValue = getString(jsonRes)
        FastAdd.createFastAddView(layout, context, jsonValue, getJsonConfigValue(activity, jsonValue))
    }

    // region Analytics
    fun trackEpgView(programDate: String) {
        // Every tracking method returns early without an activity or with custom analytics off,
        // and does nothing when there is no channel.
        if (activity == null || !DataHolder.isTrackCustomAnalytics) return
        viewModel.channel?.let {
            STPAnalytixUVO.sendEpgViewEvent(
                channelId = it.id.toString(),
                channelTitle = it.title,
                tabId = getTabIdByTitle(programDate)
            )
        }
    }

    fun trackPlayerOpenEvent(trigger: String) {
        if (activity == null || !DataHolder.isTrackCustomAnalytics) return
        viewModel.channel?.let {
            STPAnalytixUVO.sendPlayerOpenEvent(
                it.id.toString(),
                "live",
                it.url,
                it.title,
                DataHolder.currentScreen,
                trigger,
                it.creator?.id?.toString().orEmpty(),
                sessionId
            )
        }
    }

    private fun trackPlayerWatchingEvent() {
        if (activity == null || !DataHolder.isTrackCustomAnalytics) return
        viewModel.channel?.let {
            // The player time is whole seconds from integer division, so a position of 65432 ms is
            // sent as "65". Duration and title come from the current live programme fields.
            STPAnalytixUVO.sendPlayerWatchingEvent(
                contentId = it.id.toString(),
                contentType = "live",
                contentUrl = it.url,
                audioTrackLanguage = "",
                subtitlesLanguage = "",
                playerTimeSeconds = (
                    (viewModel.exoPlayer?.currentPosition ?: 0L) / 1000L
                ).toString(),
                videoDuration = liveProgramDuration.toString(),
                creatorId = it.creator?.id?.toString().orEmpty(),
                playerSessionId = sessionId,
                programId = it.channelEpgId,
                programTitle = liveProgramInfo
            )
        }
    }

    /**
     * Sends playStartTrigger with the event, so the report says whether the start came from
     * opening the player, the channel strip or resuming.
     */
    fun trackPlayStart() {
        if (activity == null || !DataHolder.isTrackCustomAnalytics) return
        viewModel.channel?.let {
            STPAnalytixUVO.sendPlayStartEvent(
                contentId = it.id.toString(),
                contentType = "live",
                contentUrl = it.url,
                audioTrackLanguage = "",
                subtitlesLanguage = "",
                startSecond = "0",
                videoDuration = liveProgramDuration.toString(),
                creatorId = it.creator?.id?.toString().orEmpty(),
                playerSessionId = sessionId,
                categoryName = "",
                programId = it.channelEpgId,
                programTitle = liveProgramInfo,
                playbackStartTrigger = playStartTrigger.trigger
            )
        }
    }

    /**
     * Sends zero as the stop second, with the same programme data as the other events.
     */
    private fun trackPlayStop() {
        if (activity == null || !DataHolder.isTrackCustomAnalytics) return
        viewModel.channel?.let {
            STPAnalytixUVO.sendPlayStopEvent(
                contentId = it.id.toString(),
                contentType = "live",
                contentUrl = it.url,
                audioTrackLanguage = "",
                subtitlesLanguage = "",
                stopSecond = "0",
                videoDuration = liveProgramDuration.toString(),
                creatorId = it.creator?.id?.toString().orEmpty(),
                playerSessionId = sessionId,
                programId = it.channelEpgId,
                programTitle = liveProgramInfo
            )
        }
    }

    /**
     * Generic player event carrying the type value of the given PlayerEventType.
     */
    fun trackPlayerEvent(type: PlayerEventType) {
        if (activity == null || !DataHolder.isTrackCustomAnalytics) return
        viewModel.channel?.let {
            STPAnalytixUVO.sendPlayerEvent(
                contentId = it.id.toString(),
                contentType = "live",
                contentUrl = it.url,
                audioTrackLanguage = "",
                subtitlesLanguage = "",
                playerTimeSeconds = "0",
                videoDuration = liveProgramDuration.toString(),
                creatorId = it.creator?.id?.toString().orEmpty(),
                playerSessionId = sessionId,
                playerEventType = type.type,
                programId = it.channelEpgId,
                programTitle = liveProgramInfo
            )
        }
    }
    // endregion

    override fun onPlaybackStateChanged(@Player.State playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            Player.STATE_READY -> {
                // Only the first READY records the duration. onStart uses a non-zero value to tell
                // that playback was ready once.
                if (playerViewModel.videoDuration == 0L) {
                    playerViewModel.videoDuration = viewModel.exoPlayer?.duration ?: 0L
                }

                // The duration is stored even without a view, but the view work below needs the
                // binding.
                if (!isViewAdded()) return

                val timeForUpdatePlayerWatching =
                    baseActivity?.remoteConfig?.getLong("android_timeForUpdatePlayerWatching")
                // A missing or zero remote config value means no watching events are sent.
                if (timeForUpdatePlayerWatching != null && timeForUpdatePlayerWatching != 0L) {
                    startTrackPlayerWatchingTimer(timeForUpdatePlayerWatching)
                }
                binding.playerBlackout.visibility = View.VISIBLE
                binding.playerView.setOnClickListener {
                    binding.apply {
                        // The title's visibility tells whether the overlay is shown, so a tap
                        // flips it. Showing restarts the hide timer, and hiding cancels it.
                        setControlsVisible(!tvTitle.isVisible)
                        if (tvTitle.isVisible) {
                            startHideControllersTimer()
                        } else {
                            hideControlsTimer?.cancel()
                        }
                    }
                }
                startHideControllersTimer()
            }
        }
    }
}
