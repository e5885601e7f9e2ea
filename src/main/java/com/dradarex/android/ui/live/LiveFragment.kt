/*
 * Drives a live TV screen made of a category tab strip, an EPG board of channel rows whose program
 * cards scroll horizontally in sync, a time ruler with a current-time line, and an inline
 * ExoPlayer preview of the selected channel. onViewCreated registers LiveData observers for
 * categories, channels, programmes and the player URL, then requests categories. Helper objects
 * receive the fragment instance and use its public methods. updateChannelsAndPrograms filters
 * channels by the selected category, picks the selected channel and requests programmes.
 * initEpgBoardTable then builds rows once inside loadingRowsJob, or refreshes rows that already
 * exist. Selection, scroll offset and dialog state live in LiveViewModel so they outlive view
 * recreation. Three CountDownTimers and a volume receiver are tied to the view and attach
 * lifecycles. Player callbacks send analytics events, guarded by flags against duplicates.
 */
package com.dradarex.android.ui.live

import android.app.AlertDialog
import android.content.Context
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.ui.view.ViewsContext
import com.tordanor.fastadd.utils.getScreenWidth
import com.tordanor.fastadd.utils.isTablet
import com.tordanor.fastadd.utils.isTv
import com.tordanor.fastadd.utils.isVerticalOrientation
import com.dradarex.android.R
import com.dradarex.android.data.models.Category
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.EpgBoardChannelMobileBinding
import com.dradarex.android.databinding.FragmentLiveBinding
import com.dradarex.android.databinding.ProgramInfoDialogBinding
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.domain.models.PlayerOpenFrom
import com.dradarex.android.ui.base.getMainActivity
import com.dradarex.android.ui.base.getTvActivity
import com.dradarex.android.ui.base.lists_utils.TabsAdapter
import app.live.epg.CategorySelectListener
import ui.callbacks.ListItemClickListener
import app.live.epg.ChannelListObserver
import app.live.epg.ChannelRowsLoader2
import app.live.epg.LiveFragmentClickListener
import app.live.epg.PlayerUrlHandler
import app.live.epg.ProgramClickHandler
import app.live.epg.ProgramsListUpdater
import app.live.epg.TimeLayoutInitializer
import com.dradarex.android.ui.models.Program
import com.dradarex.android.ui.player.PlayerViewModel
import com.dradarex.android.ui.player.VolumeChangeReceiver
import com.dradarex.android.ui.player.models.PlaybackStartTrigger
import com.dradarex.android.ui.player.models.PlayerEventType
import com.dradarex.android.utils.analytics.PageOpenEventSender
import com.dradarex.android.utils.analytics.ScreenRoute
import com.dradarex.android.utils.formatPmAm
import com.dradarex.android.utils.getEpgBoardDateAndTime
import com.dradarex.android.utils.getJsonConfigValue
import com.dradarex.android.utils.getLogoFormat
import com.dradarex.android.utils.getMobileProgramMinuteWidth
import com.dradarex.android.utils.getTabletProgramMinuteWidth
import com.dradarex.android.utils.getTimeLineMinuteWidth
import com.dradarex.android.utils.getTimeLineMinutesMargin
import com.dradarex.android.utils.getTimeMillis
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale

@AndroidEntryPoint
class LiveFragment : Hilt_LiveFragment<LiveViewModel>(R.layout.fragment_live), Player.Listener {

    /**
     * Bound to the fragment view, so it is valid only from onViewCreated until onDestroyView;
     * timers and callbacks that touch it are cancelled or guarded for that reason.
     */
    val binding by viewBinding(FragmentLiveBinding::bind)
    val viewModel: LiveViewModel by viewModels()
    val playerViewModel by viewModels<PlayerViewModel>()
    /**
     * Restarted on every player tap and cancelled in onDestroyView; when it finishes, the player
     * overlay controls are hidden.
     */
    var hideControlsTimer: CountDownTimer? = null
    private var movingTimeLineTimer: CountDownTimer? = null
    private var timeLeftTimer: CountDownTimer? = null
    /**
     * Created and registered in onAttach and unregistered in onDetach; it is lateinit, so
     * updateVolumeIcon works only after onAttach has run, which is always before onViewCreated.
     */
    lateinit var volumeChangeReceiver: VolumeChangeReceiver
    var spanCount = 1
    /**
     * Starts at EMPTY_INDEX, the same -1 that indexOf returns for a missing element.
     */
    var lastSelectedIndex = EMPTY_INDEX
    /**
     * Board window as start and end time strings (first, second). It is set in onViewCreated and
     * refreshed by updateTable. computeEpgWidth and getProgramCardWidth read it, so both must run
     * after it is set.
     */
    lateinit var dates: Pair<String, String>
    /**
     * Job that builds the channel rows. It is cancelled by updateTable, cancelLoadingRows and
     * onStop, and initEpgBoardTable skips programme refreshes while it is active.
     */
    private var loadingRowsJob: Job? = null
    /**
     * True while the program info dialog is open. onDestroy copies it into viewModel.showDialog on
     * a configuration change, so the tablet branch of onViewCreated reopens the dialog.
     */
    var dialogShown = false
    /**
     * Null until the player reports READY (false) or an error (true); onStop sends the stop event
     * and arms the next start event only when it is false.
     */
    var playerErrorFlag: Boolean? = null
    val liveEventsSender = LiveEventsSender()
    var playbackStartTrigger = PlaybackStartTrigger.PLAYER_OPEN
    /**
     * The safe cast yields null when the argument is missing or has another type, and the lazy
     * delegate reads the arguments only once.
     */
    private val savedChannelIdLazy = lazy { arguments?.get("savedChannelId") as? Long }
    private val startedFromLiveLazy = lazy { arguments?.get("startedFromLive") as? Boolean }

    private companion object {
        /**
         * Matches the -1 that indexOf returns when no element matches.
         */
        const val EMPTY_INDEX = -1
        /**
         * Tablet player size in dp; 375 × 9 / 16 = 210.9, rounded to 211, giving a 16:9 frame.
         */
        const val TABLET_PLAYER_WIDTH = 375
        const val TABLET_PLAYER_HEIGHT = 211
        /**
         * Dialog size fractions, applied to DataHolder.tabletWidth and tabletHeight in
         * showProgramInfoDialog; the no-EPG variants are shorter because that layout hides the
         * program scroll view.
         */
        const val NO_EPG_DIALOG_HEIGHT_PERCENT = 0.42
        const val DIALOG_HEIGHT_PERCENT = 0.576
        const val HORIZONTAL_DIALOG_HEIGHT_PERCENT = 0.82
        const val HORIZONTAL_NO_EPG_DIALOG_HEIGHT_PERCENT = 0.70
        const val DIALOG_WIDTH_PERCENT = 0.67
        const val HORIZONTAL_DIALOG_WIDTH_PERCENT = 0.47
        const val EPG_BOARD_CHANNEL_KEY = "epg_board_channel_mobile.json"
        const val EPG_BOARD_CHANNEL_TABLET_KEY = "epg_board_channel_tablet.json"
        const val CHANNEL_SKELETON_HEIGHT = 84
        const val TABLET_CHANNEL_SKELETON_HEIGHT = 96
        const val TABLET_TABLE_FULL_SKELETON_TOP_MARGIN = 6
        const val TABLET_TABLE_NOT_FULL_SKELETON_TOP_MARGIN = 12
        const val TABLET_CHANNEL_INFO_KEY = "tablet_channel_info.json"
        const val TABLET_NO_EPG_CHANNEL_INFO_KEY = "tablet_no_epg_channel_info.json"
        /**
         * 60 × 1000 = 60,000 ms. It is an Int, so it is converted with toLong where it is used as
         * a timer interval.
         */
        const val MINUTES_TO_MILLIS = 60 * 1000
        const val MOBILE_MARGIN_BOTTOM = 12
        const val TABLET_MARGIN_BOTTOM = 20
        const val TABLET_MARGIN_LEFT = 24
        const val DEFAULT_PROGRAM_INFO_DIALOG_KEY = "default_program_info_dialog.json"
        const val PAST_PROGRAM_INFO_DIALOG_KEY = "past_program_info_dialog.json"
        const val FUTURE_PROGRAM_INFO_DIALOG_KEY = "future_program_info_dialog.json"
        const val PROGRAM_INFO_DIALOG_HEADER_KEY = "program_info_dialog_header.json"
        /**
         * Fixed dp offset added to the time line's start margin, on top of the minutes-based
         * offset.
         */
        const val TIME_LINE_MARGIN = 148
        const val COLLISION_PADDING = 10
        const val COLLAPSED_TABLET_TIME_LINE_MARGIN = 100
        /**
         * Player controls hide 3,000 ms after the last tap.
         */
        const val HIDE_CONTROLS_TIME = 3000L
        const val TIMES_LIST_BUTTON_MARGIN = 30
        const val TIMES_LIST_MARGIN = 50
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setEmptyOnBackPressed()
        // Set only once per ViewModel, so a recreated view keeps the first origin screen; the
        // player-open event reports this value.
        if (viewModel.prevNavigateScreen.isEmpty()) {
            viewModel.prevNavigateScreen = if (startedFromLiveLazy.value == true) {
                DataHolder.currentScreen
            } else {
                "Live/" + getString(R.string.all)
            }
        }
        // Starts a fresh analytics session each time the view is created.
        liveEventsSender.resetSession(requireContext())
        dates = getEpgBoardDateAndTime()
        viewModel.resetData()
        // Observers use viewLifecycleOwner, so they stop with the view and are registered again
        // when it is recreated, instead of piling up on the fragment lifecycle.
        viewModel.categories.observe(viewLifecycleOwner, ChannelListObserver(0, this)::invoke)
        viewModel.allChannels.observe(viewLifecycleOwner, ChannelListObserver(1, this)::invoke)
        viewModel.myListChannels.observe(viewLifecycleOwner, ChannelListObserver(2, this)::invoke)
        viewModel.categoryChannelsProgram.observe(viewLifecycleOwner, ChannelListObserver(3, this)::invoke)
        playerViewModel.channelUrl.observe(viewLifecycleOwner, PlayerUrlHandler(this)::invoke)
        setTabletHeaderMargins(binding.header.root)
        if (!viewModel.isUserSignedIn()) {
            binding.header.tvSignIn.visibility = View.VISIBLE
            binding.header.userLogo.visibility = View.GONE
        } else {
            binding.header.tvSignIn.visibility = View.GONE
            binding.header.userLogo.visibility = View.VISIBLE
            binding.header.userLogo.text = viewModel.getUserInitials()
        }
        // Tapping sign in passes the home destination id to navigateToSignIn.
        binding.header.tvSignIn.setOnClickListener { navigateToSignIn(R.id.navigation_home) }
        binding.header.userLogo.setOnClickListener(LiveFragmentClickListener(this, 1))
        binding.header.searchBtn.setOnClickListener(LiveFragmentClickListener(this, 2))

        // Skeleton placeholders are built only while an activity is attached; the tablet and
        // mobile variants use different JSON configs.
        activity?.let { fragmentActivity ->
            val isTabletView = requireContext().isTablet()
            val skeletonKey = if (isTabletView) {
                "live_categories_tablet_skeleton.json"
            } else {
                "live_categories_mobile_skeleton.json"
            }
            val fastAddView = FastAdd.createDefaultViewsContext(fragmentActivity)
            FastAdd.createFastAddView(
                binding.categoriesSkeleton,
                fastAddView,
                skeletonKey,
                getJsonConfigValue(fragmentActivity, skeletonKey)
            )
            // At first the table skeleton sits below the categories skeleton, because the real
            // category list does not exist yet.
            setTableSkeletonPosition(true)
            val tableKey = if (isTabletView) "live_channel_tablet_skeleton.json" else "live_channel_mobile_skeleton.json"
            // Deferred with post so the skeleton container is attached and laid out before a new
            // FrameLayout is added to it and filled from the JSON config.
            binding.tableSkeleton.post {
                FastAdd.createFastAddView(
                    FrameLayout(requireContext()).also { binding.tableSkeleton.addView(it) },
                    FastAdd.createDefaultViewsContext(fragmentActivity),
                    tableKey,
                    getJsonConfigValue(fragmentActivity, tableKey)
                )
            }
        }

        // The tablet layout gives the time ruler, rows and player a 24 dp start margin and the
        // live badge a 48 dp one. It fixes the player at 375 × 211 dp and swaps the mobile channel
        // info for tabletChannelInfo.
        if (requireContext().isTablet()) {
            val margin = TABLET_MARGIN_LEFT.dpToPx()
            val timeLayoutParams = binding.timeLayout.layoutParams as ConstraintLayout.LayoutParams
            timeLayoutParams.marginStart = margin
            binding.timeLayout.layoutParams = timeLayoutParams
            val channelsScrollViewParams = binding.channelsScrollView.layoutParams as ConstraintLayout.LayoutParams
            channelsScrollViewParams.marginStart = margin
            binding.channelsScrollView.layoutParams = channelsScrollViewParams
            val playerParams = binding.playerView.layoutParams as ConstraintLayout.LayoutParams
            playerParams.width = TABLET_PLAYER_WIDTH.dpToPx()
            playerParams.height = TABLET_PLAYER_HEIGHT.dpToPx()
            playerParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            playerParams.marginStart = margin
            binding.playerView.layoutParams = playerParams
            val playerSkeletonParams = binding.playerSkeleton.layoutParams as ConstraintLayout.LayoutParams
            playerSkeletonParams.marginStart = margin
            playerSkeletonParams.marginEnd = margin
            binding.playerSkeleton.layoutParams = playerSkeletonParams
            binding.playerSkeleton.setBackgroundResource(R.drawable.tablet_live_player_skeleton_bg)
            val tableSkeletonParams = binding.tableSkeleton.layoutParams as ConstraintLayout.LayoutParams
            tableSkeletonParams.topMargin = TABLET_TABLE_FULL_SKELETON_TOP_MARGIN.dpToPx()
            binding.tableSkeleton.layoutParams = tableSkeletonParams
            val liveLayoutParams = binding.liveLayout.layoutParams as ConstraintLayout.LayoutParams
            liveLayoutParams.marginStart = margin * 2
            binding.liveLayout.layoutParams = liveLayoutParams
            val timeLineCollapsedParams = binding.timeLineCollapsed.layoutParams as ConstraintLayout.LayoutParams
            timeLineCollapsedParams.marginStart = COLLAPSED_TABLET_TIME_LINE_MARGIN.dpToPx()
            binding.timeLineCollapsed.layoutParams = timeLineCollapsedParams
            binding.channelInfoButton.visibility = View.GONE
            binding.channelInfo.visibility = View.GONE
            binding.tabletChannelInfo.visibility = View.VISIBLE
            // Reopens the dialog after a configuration change. The !! operators rely on
            // showProgramInfoDialog, which stores dialogChannel and dialogProgram whenever it sets
            // dialogShown.
            if (viewModel.showDialog) {
                showProgramInfoDialog(
                    viewModel.dialogChannel!!,
                    viewModel.dialogProgram!!
                )
                viewModel.showDialog = false
            }
        } else {
            binding.channelInfoButton.visibility = View.VISIBLE
        }
        binding.fullModeButton.visibility = View.VISIBLE
        updateVolumeIcon()
        binding.volumeButton.setOnClickListener {
            volumeChangeReceiver.toggleMute()
            updateVolumeIcon()
        }
        // The blackout starts visible, matching the controls being shown when the screen opens.
        binding.playerBlackout.visibility = View.VISIBLE
        binding.playerView.setOnClickListener {
            setControlsVisible(true)
            startHideControlsTimer()
        }
        binding.channelInfoButton.setOnClickListener {
            openInfoBottomSheet(viewModel.selectedChannel, viewModel.liveProgram)
        }
        binding.fullModeButton.setOnClickListener { openFullScreenPlayer() }
        // Scrolling the rows down collapses the time line and scrolling up expands it; an
        // unchanged scrollY leaves it as it is.
        binding.channelsScrollView.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (scrollY > oldScrollY) {
                collapseTimeLine()
            } else if (scrollY < oldScrollY) {
                expandTimeLine()
            }
        }
        // Categories are requested last, after every observer is registered, so the first result
        // reaches them.
        viewModel.getLiveCategories()
    }

    /**
     * Makes the fragment a listener of the player and attaches the player to the view. It hides
     * transport, seek, time and settings controls for live playback. next, prev, ffwd and rew are
     * optional, but position, settings, duration and play/pause use !!, so a player layout without
     * those ids throws. prepare runs last, after the view setup.
     */
    fun configurePlayer(player: ExoPlayer) {
        player.addListener(this)
        val playerView = binding.playerView
        playerView.player = player
        val nextButton = playerView.findViewById<View>(androidx.media3.ui.R.id.exo_next)
        val prevButton = playerView.findViewById<View>(androidx.media3.ui.R.id.exo_prev)
        val fastForwardButton = playerView.findViewById<View>(androidx.media3.ui.R.id.exo_ffwd)
        val rewindButton = playerView.findViewById<View>(androidx.media3.ui.R.id.exo_rew)
        val playPauseButton = playerView.findViewById<View>(androidx.media3.ui.R.id.exo_play_pause)
        val durationView = playerView.findViewById<View>(androidx.media3.ui.R.id.exo_duration)
        val positionView = playerView.findViewById<TextView>(androidx.media3.ui.R.id.exo_position)
        val settingsButton = playerView.findViewById<View>(androidx.media3.ui.R.id.exo_settings)
        nextButton?.visibility = View.GONE
        prevButton?.visibility = View.GONE
        fastForwardButton?.visibility = View.GONE
        rewindButton?.visibility = View.GONE
        positionView!!.visibility = View.GONE
        settingsButton!!.visibility = View.GONE
        positionView.setTextColor(requireContext().getColor(R.color.player_time_color))
        durationView!!.visibility = View.GONE
        playPauseButton!!.visibility = View.GONE
        player.prepare()
    }

    /**
     * Discards any row build in progress, moves the board window to now, and reruns channel
     * selection over all channels as if online.
     */
    fun updateTable() {
        loadingRowsJob?.cancel()
        loadingRowsJob = null
        dates = getEpgBoardDateAndTime()
        updateChannelsAndPrograms(viewModel.allChannels.value ?: emptyList(), isInternetConnected = true)
    }

    /**
     * Narrows channels to the selected category, updates board visibility, chooses the selected
     * channel and requests programmes for the channels' EPG ids.
     */
    fun updateChannelsAndPrograms(
        channels: List<ContentModel>,
        entryFromMyList: Boolean = false,
        isInternetConnected: Boolean = false
    ) {
        var tempChannelsList = channels
        // Category id -1 takes myListChannels, ignoring the passed list, and -2 keeps the passed
        // list. Any other id keeps channels whose ids are in channelIds, in the passed list's
        // order: channels [1, 2, 3] with ids [3, 1] give [1, 3]. Null or empty ids, or no selected
        // category, give an empty list.
        viewModel.selectedCategory?.let { category ->
            if (category.id == -1L) {
                tempChannelsList = viewModel.myListChannels.value ?: emptyList()
            } else if (category.id != -2L) {
                tempChannelsList = category.channelIds?.let { ids ->
                    if (ids.isNotEmpty()) {
                        tempChannelsList.filter { ids.contains(it.id) }
                    } else {
                        emptyList()
                    }
                } ?: emptyList()
            }
        } ?: run {
            tempChannelsList = emptyList()
        }
        // Only channels with an EPG id count toward showing the board; channels without one still
        // go into selectedCategoryChannels.
        val parameters = tempChannelsList.mapNotNull { it.channelEpgId }
        val isListHasData = parameters.isNotEmpty()
        binding.apply {
            channelsScrollView.visibility = if (isListHasData) View.VISIBLE else View.GONE
            timeLayout.visibility = if (isListHasData) View.VISIBLE else View.GONE
            noContentView.visibility = if (isListHasData) View.GONE else View.VISIBLE
        }
        if (!isListHasData) binding.skeletonGroup.visibility = View.GONE
        if (parameters.isEmpty()) binding.timeLineGroup.visibility = View.GONE
        viewModel.selectedCategoryChannels.clear()
        viewModel.selectedCategoryChannels.addAll(tempChannelsList)
        if (tempChannelsList.isNotEmpty()) {
            viewModel.apply {
                // From My List, an existing selection is kept and selectedRowIndex is left as it
                // is. Otherwise the order is the existing selection, then the channel matching
                // savedChannelId, then the first channel.
                if (entryFromMyList) {
                    if (selectedChannel == null) {
                        selectedChannel = tempChannelsList.firstOrNull()
                    }
                } else {
                    selectedChannel = when {
                        selectedChannel != null -> {
                            selectedChannel
                        }
                        savedChannelIdLazy.value != null -> {
                            tempChannelsList.firstOrNull {
                                it.id == savedChannelIdLazy.value
                            } ?: tempChannelsList.firstOrNull()
                        }
                        else -> {
                            tempChannelsList.firstOrNull()
                        }
                    }
                    // indexOf gives -1 when the kept selection is not in this category's list.
                    selectedRowIndex = tempChannelsList.indexOf(selectedChannel)
                }
            }
            // Programmes are requested only for a non-empty list, so an empty category stops after
            // showing the no-content view.
            viewModel.getCategoryChannelsProgrammes(
                entryFromMyList,
                isInternetConnected,
                parameters,
                dates.first,
                dates.second
            )
        }
    }

    /**
     * A volume above 0 shows the on icon, and 0 shows the off icon.
     */
    fun updateVolumeIcon() {
        binding.volumeButton.setBackgroundResource(
            if (volumeChangeReceiver.getCurrentVolume() > 0) R.drawable.volume_on_btn
            else R.drawable.volume_off_btn
        )
    }

    /**
     * Keeps the previous liveProgram when no program in the list is live, then requests an ad
     * nonce, which leads to the channel URL fetch.
     */
    fun setLiveProgramInfo(categoriesChannels: List<Program>) {
        val liveProgramIndex = categoriesChannels.indexOfLiveProgram()
        if (liveProgramIndex != EMPTY_INDEX) {
            viewModel.liveProgram = categoriesChannels[liveProgramIndex]
        }
        requestAdNonce()
    }

    /**
     * The live program is the first one whose event has a non-empty "time_left"; optString returns
     * an empty string for a missing key, and indexOf(null) returns -1 when none matches.
     */
    fun List<Program>.indexOfLiveProgram(): Int {
        val liveProgram: Program? = firstOrNull {
            it.event.optString("time_left").isNotEmpty()
        }
        return indexOf(liveProgram)
    }

    /**
     * Example of the rescale: 600 px stored at a minute width of 5 px, now 8 px, becomes 600 × 8 /
     * 5 = 960 px. The current orientation and width are then saved as the base for the next
     * rescale.
     */
    fun initEpgBoardTable(channels: List<ContentModel>, programmes: JSONObject) {
        // Rescales the stored horizontal offset to the current orientation and screen width
        val offset: Number = if (viewModel.tableHorizontalScrollValue == 0) {
            0
        } else {
            getTabletProgramMinuteWidth(
                requireContext().isVerticalOrientation(),
                getScreenWidth()
            ) * viewModel.tableHorizontalScrollValue /
                getTabletProgramMinuteWidth(
                    viewModel.wasOrientationVertical,
                    viewModel.prevScreenWidth
                )
        }
        viewModel.tableHorizontalScrollValue = offset.toInt()
        viewModel.wasOrientationVertical = requireContext().isVerticalOrientation()
        viewModel.prevScreenWidth = getScreenWidth()
        // Rows are built only when the stack is empty; otherwise programmes refresh only when no
        // build is running. An update that arrives during a build is therefore ignored, and that
        // build's own data stays on screen.
        val epgWidth = computeEpgWidth()
        if (binding.channelsStack.childCount == 0) {
            loadingRowsJob?.cancel()
            loadingRowsJob = lifecycleScope.launch {
                ChannelRowsLoader2(this@LiveFragment, channels, programmes, epgWidth).invoke()
                setChannelInfo()
                starUpdatingTimeLeftTimer()
            }
        } else {
            if (loadingRowsJob?.isActive != true) {
                lifecycleScope.launch {
                    ProgramsListUpdater(this@LiveFragment, channels, programmes, epgWidth).invoke()
                    setChannelInfo()
                }
            }
        }
    }

    /**
     * Board width in px is the minute width times the window length in minutes. For example, 5 px
     * per minute over 3 h (10,800,000 ms) gives 5 × 10,800,000 / 60,000 = 900 px.
     */
    fun computeEpgWidth(): Int {
        val minuteWidth = getMobileProgramMinuteWidth(requireContext())
        val endTime = getTimeMillis(dates.second)
        val startTime = getTimeMillis(dates.first)
        val totalDuration = endTime - startTime
        return ((minuteWidth * totalDuration) / 60000.0).toInt()
    }

    /**
     * Fills one channel row: the channel cell from its JSON config, a click listener, and a
     * horizontal program list synced with the other rows and the times list.
     */
    fun createTableRow(
        binding: EpgBoardChannelMobileBinding,
        r: Int,
        channel: ContentModel,
        channelPrograms: List<Program>,
        channelViewsContext: ViewsContext
    ) {
        val isTabletView = requireContext().isTablet()
        val viewJsonKey = if (isTabletView) {
            EPG_BOARD_CHANNEL_TABLET_KEY
        } else {
            EPG_BOARD_CHANNEL_KEY
        }
        FastAdd.createFastAddView(
            binding.channelContainer,
            channelViewsContext,
            viewJsonKey,
            getJsonConfigValue(activity, viewJsonKey)
        )
        binding.channelContainer.setOnClickListener(ListItemClickListener(this, channel, r, 4))
        val scrollLinearLayoutManager = ScrollLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL)
        // The lambdas read viewModel when cards bind, so a change of selected row or card shows up
        // after refreshRowAdapters calls notifyDataSetChanged.
        val programsAdapter = ProgramsAdapter(
            isTv = false,
            isTablet = isTabletView,
            getWidths = { viewModel.rowsWidths[r].orEmpty() },
            isActive = { r == viewModel.selectedRowIndex },
            isSelected = { index: Int -> index == viewModel.selectedCardIndex },
            getEmptyCardWidth = { getEmptyCardWidth(r) },
        )
        programsAdapter.channelContext = channelViewsContext
        programsAdapter.onCardClick = ProgramClickHandler(this, r, channel, isTabletView)
        binding.programsList.apply {
            adapter = programsAdapter
            layoutManager = scrollLinearLayoutManager
            // The list does not save its own scroll state; the offset is restored from
            // tableHorizontalScrollValue through scrollTableHorizontally.
            isSaveEnabled = false
        }
        // Cleared first so a rebuilt row does not stack a second sync listener.
        binding.programsList.clearOnScrollListeners()
        binding.programsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only the row scrolled by the user drives the other rows and the times list
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) return
                // Programmatic scrollBy calls on the other rows happen while those rows are idle,
                // so they return early above instead of sending the same dx back.
                setHorizontalScrollValue(dx)
                this@LiveFragment.binding.timesList.scrollBy(dx, 0)
                this@LiveFragment.binding.channelsStack.children.forEachIndexed { index, row ->
                    if (index != r) {
                        row.findViewById<RecyclerView?>(R.id.programsList)?.scrollBy(dx, 0)
                    }
                }
            }
        })
        programsAdapter.setItems(channelPrograms)
    }

    /**
     * Rebinds the row at index as inactive, then the selected row as active. When both indexes are
     * the same, the active background is applied last and stays.
     */
    fun refreshRowAdapters(index: Int) {
        binding.channelsStack.getChildAt(index)?.findViewById<RecyclerView?>(R.id.programsList)?.let {
            val adapter = it.adapter as ProgramsAdapter
            adapter.notifyDataSetChanged()
            adapter.channelContext?.let { ctx ->
                putDataViewModel.putEpgBoardChannelBgData(ctx, false)
            }
        }
        binding.channelsStack.getChildAt(viewModel.selectedRowIndex)?.findViewById<RecyclerView?>(R.id.programsList)?.let {
            val adapter = it.adapter as ProgramsAdapter
            adapter.notifyDataSetChanged()
            adapter.channelContext?.let { ctx ->
                putDataViewModel.putEpgBoardChannelBgData(ctx, true)
            }
        }
    }

    fun getProgramCardWidth(r: Int, c: Int, eventJson: JSONObject): Pair<Int, Boolean> {
        val eventStart = eventJson.optString("start")
        val eventStop = eventJson.optString("stop")
        val startTimeBoard = getTimeMillis(dates.first)
        val endTimeBoard = getTimeMillis(dates.second)
        val startTimeEvent = getTimeMillis(eventStart)
        val endTimeEvent = getTimeMillis(eventStop)
        val durationMinutes = (when {
            startTimeEvent < startTimeBoard -> endTimeEvent - startTimeBoard
            endTimeEvent > endTimeBoard -> endTimeBoard - startTimeEvent
            else -> endTimeEvent - startTimeEvent
        } / MINUTES_TO_MILLIS).toDouble()
        val minuteWidth = getMobileProgramMinuteWidth(requireContext())
        val width = (minuteWidth * durationMinutes).toInt()
        val rowWidth = c + width
        return if (rowWidth > r) {
            Pair(first = r - c, second = true)
        } else {
            Pair(first = width, second = false)
        }
    }

    // Width that fills the given row up to the widest row
    fun getEmptyCardWidth(rowIndex: Int): Int {
        // rowIndex is matched against each key's position in rowsWidths, not the key value.
        // Example: sums [900, 600, 750] with rowIndex 1 give 900 - 600 = 300. An index that is not
        // found leaves currentWidth at 0 and returns the maximum.
        var maxWidth = 0
        var currentWidth = 0
        viewModel.rowsWidths.keys.toList().forEachIndexed { index, key ->
            val sum = viewModel.rowsWidths[key]?.sum() ?: 0
            if (index == rowIndex) {
                currentWidth = sum
            }
            if (sum > maxWidth) {
                maxWidth = sum
            }
        }
        return maxWidth - currentWidth
    }

    /**
     * Does nothing unless both the channel and the program are present.
     */
    fun openInfoBottomSheet(channel: ContentModel?, selected: Program?) {
        if (channel != null && selected != null) {
            val bottomSheet = InfoBottomSheetFragment.newInstance(channel, selected)
            bottomSheet.show(
                childFragmentManager,
                bottomSheet.tag
            )
        }
    }

    /**
     * Uses the TV or main activity wrapper. It hands over a callback that asks playerViewModel for
     * the channel URL, and the URL comes back through the channelUrl observer registered in
     * onViewCreated.
     */
    fun requestAdNonce() {
        viewModel.selectedChannel?.let { selectedChannel ->
            val activityWrapper =
                if (requireContext().isTv()) getTvActivity() else getMainActivity()
            activityWrapper?.generateNonceForAdRequest(
                selectedChannel.id,
                { playerViewModel.getChannelUrl(selectedChannel.id) },
                ContentType.Channels
            )
        }
    }

    fun setSelectedCard(programs: List<Program>, rowIndex: Int) {
        viewModel.apply {
            this.selectedRowIndex = rowIndex
            // The selected card becomes the live program, or -1 when the row has none.
            this.selectedCardIndex = programs.indexOfLiveProgram()
        }
    }

    fun initTimeLayout() {
        // The initializer ends by starting the time line's timer, whose first tick places the line.
        lifecycleScope.launch { TimeLayoutInitializer(this@LiveFragment).initialize() }
    }

    /**
     * Shows the time in "h:mma" form and places the line at minute width × minutes since board
     * start plus 148 dp. Example: 4 px per minute, 37 minutes and a density of 2 give 148 + 296 =
     * 444 px. The collision check waits for the next layout pass, when the label has its new
     * position, and removes its listener so it runs once.
     */
    fun initTimeLineGroup(startTimeBoard: String, startTimeLine: Long) {
        val sdf = SimpleDateFormat("h:mma", Locale.getDefault())
        binding.currentTime.text = sdf.format(startTimeLine).formatPmAm()
        val minutesMargin = getTimeLineMinutesMargin(startTimeBoard, startTimeLine)
        setTimeLineMargin(((getTimeLineMinuteWidth(requireContext()) * minutesMargin) + TIME_LINE_MARGIN.dpToPx()).toInt())
        updateTimesListMargin()
        binding.currentTime.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.currentTime.viewTreeObserver.removeOnGlobalLayoutListener(this)
                checkCurrentTimeCollision()
            }
        })
    }

    fun setTimeLineMargin(margin: Int) {
        val layoutParam = binding.timeLine.layoutParams as ConstraintLayout.LayoutParams
        layoutParam.marginStart = margin
        binding.timeLine.layoutParams = layoutParam
    }

    /**
     * The start margin is 30 dp while the previous-scroll button is visible and 50 dp otherwise.
     */
    fun updateTimesListMargin() {
        val measuredWidth = binding.prevScrollButton.visibility
        val layoutParam = binding.timesList.layoutParams as ConstraintLayout.LayoutParams
        layoutParam.marginStart = if (measuredWidth == View.VISIBLE) {
            TIMES_LIST_BUTTON_MARGIN
        } else {
            TIMES_LIST_MARGIN
        }.dpToPx()
        binding.timesList.layoutParams = layoutParam
    }

    /**
     * Prepends My List (-1) and All (-2), so real categories start at index 2. The first call
     * selects cats[selectedIndex]; later calls recover the index of the saved category, which is
     * -1 when it is no longer in the list. Returns early while there are no categories.
     */
    fun initLiveCategoriesList(selectedIndex: Int) {
        var index = selectedIndex
        val categories = viewModel.categories.value
        if (categories.isNullOrEmpty()) return
        val defaultCategories = listOf(
            Category(id = -1L, title = getString(R.string.my_list)),
            Category(id = -2L, title = getString(R.string.all))
        )
        val cats = defaultCategories + categories
        if (viewModel.selectedCategory == null) {
            viewModel.selectedCategory = cats[index]
        } else {
            index = cats.indexOf(viewModel.selectedCategory)
        }
        val tabsAdapter = TabsAdapter(cats, index).apply {
            onTabSelected = CategorySelectListener(this@LiveFragment)
        }
        binding.categoriesList.apply {
            adapter = tabsAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }
    }

    /**
     * The two built-in ids map to fixed keys; real categories use their numeric id.
     */
    fun getCategoryId(category: Category): String {
        return when (category.id) {
            -2L -> "ALL"
            -1L -> "MYLIST"
            else -> category.id.toString()
        }
    }

    /**
     * Posted so the rows are laid out and top is valid; a missing row scrolls to 0.
     */
    fun scrollTableVertically() {
        binding.channelsScrollView.post {
            val selectedRow = binding.channelsStack.getChildAt(viewModel.selectedRowIndex)
            binding.channelsScrollView.scrollTo(0, selectedRow?.top ?: 0)
        }
    }

    /**
     * scrollBy is relative, so the offset is added to each list's current position. Every scroll
     * is posted to run after layout, and suppressLayout(false) lets each row lay out and scroll
     * again.
     */
    fun scrollTableHorizontally(offset: Int) {
        if (offset != 0) {
            binding.root.post { binding.timesList.scrollBy(offset, 0) }
            for (row in binding.channelsStack.children) {
                val programsList = row.findViewById<RecyclerView?>(R.id.programsList)
                programsList?.suppressLayout(false)
                binding.root.post { programsList?.scrollBy(offset, 0) }
            }
        }
    }

    /**
     * Adds each user scroll delta, so the total is the board's absolute horizontal offset.
     */
    fun setHorizontalScrollValue(offset: Int) {
        viewModel.tableHorizontalScrollValue += offset
    }

    fun openFullScreenPlayer() {
        // The full-screen event is sent even when no channel is selected; the player opens only
        // with one.
        liveEventsSender.trackPlayerEvent(viewModel.selectedChannel, viewModel.liveProgram, PlayerEventType.FULL_SCREEN)
        viewModel.selectedChannel?.let { channel ->
            DataHolder.currentScreen = "Live/${viewModel.selectedCategory?.title.orEmpty()}"
            // Makes onStop skip the stop event once, since playback continues in the full player.
            viewModel.isFullPlayerOpened = true
            startPlayer(
                ContentType.Channels,
                channel,
                true,
                playerOpenFrom = PlayerOpenFrom.LiveTv
            )
        }
    }

    /**
     * Refreshed every minute by the time-left timer. The tablet branch rebuilds tabletChannelInfo
     * from JSON, and tapping it opens the program dialog; the no-EPG layout gets no program data.
     * The mobile branch treats "N/A" as no title and shows the time left only when a title exists.
     */
    fun setChannelInfo() {
        viewModel.selectedChannel?.let { channel ->
            val isTabletView = requireContext().isTablet()
            if (isTabletView) {
                val channelViewsContext = FastAdd.createCustomViewsContext(requireActivity()) { _, _ ->
                    viewModel.liveProgram?.let { program -> showProgramInfoDialog(channel, program) }
                }
                val chanelInfoKey = if (viewModel.liveProgram is Program.NoEpgData) {
                    TABLET_NO_EPG_CHANNEL_INFO_KEY
                } else {
                    putDataViewModel.putInfoBottomSheetData(requireContext(), channelViewsContext, channel, viewModel.liveProgram?.event)
                    TABLET_CHANNEL_INFO_KEY
                }
                FastAdd.createFastAddView(
                    binding.tabletChannelInfo,
                    channelViewsContext,
                    chanelInfoKey,
                    getJsonConfigValue(activity, chanelInfoKey)
                )
            } else {
                val logoUrl = getLogoFormat(requireContext())
                    .format(DataHolder.urlForRequest, channel.logo)
                Glide.with(requireContext()).load(logoUrl).transform(CircleCrop()).into(binding.channelLogo)
                binding.channelLogo.visibility = View.VISIBLE
                binding.tvTitle.text = "${channel.number}.${channel.title}"
                var programName = viewModel.liveProgram?.event?.optString("title").orEmpty()
                if (programName == "N/A") programName = ""
                var timeLeft = ""
                if (programName.isEmpty()) {
                    binding.programName.text = getString(R.string.no_epg_data)
                } else {
                    binding.programName.text = programName
                    timeLeft = viewModel.liveProgram?.event?.optString("time_left").orEmpty()
                }
                binding.programTimeLeft.text = timeLeft
            }
        }
    }

    /**
     * In portrait, size is tabletWidth × width% by tabletHeight × height%; in landscape the two
     * dimensions swap. Example: with 1200 × 1920, a landscape program with EPG gets 1920 × 0.47 =
     * 902 px by 1200 × 0.82 = 984 px.
     */
    fun showProgramInfoDialog(channel: ContentModel, selected: Program) {
        val builder = AlertDialog.Builder(requireContext())
        val dialogBinding = ProgramInfoDialogBinding.inflate(layoutInflater, null, false)
        builder.setView(dialogBinding.root)
        val dialog = builder.create()
        val isNoEpgData = selected is Program.NoEpgData
        val isVerticalOrientation = requireContext().isVerticalOrientation()
        setTabletSize(isVerticalOrientation)
        val heightPercent = if (isNoEpgData) {
            if (isVerticalOrientation) {
                NO_EPG_DIALOG_HEIGHT_PERCENT
            } else {
                HORIZONTAL_NO_EPG_DIALOG_HEIGHT_PERCENT
            }
        } else {
            if (isVerticalOrientation) {
                DIALOG_HEIGHT_PERCENT
            } else {
                HORIZONTAL_DIALOG_HEIGHT_PERCENT
            }
        }
        val widthPercent = if (isVerticalOrientation) {
            DIALOG_WIDTH_PERCENT
        } else {
            HORIZONTAL_DIALOG_WIDTH_PERCENT
        }
        val (width, height) = if (isVerticalOrientation) {
            (DataHolder.tabletWidth * widthPercent) to (DataHolder.tabletHeight * heightPercent)
        } else {
            (DataHolder.tabletHeight * widthPercent) to (DataHolder.tabletWidth * heightPercent)
        }
        FastAdd
            .createCustomViewsContext(requireActivity()) { _, _ -> dialog.dismiss() }
            .apply {
                putDataViewModel.putInfoBottomSheetData(requireContext(), this, channel, selected.event)
                FastAdd.createFastAddView(
                    dialogBinding.headerContainer,
                    this,
                    PROGRAM_INFO_DIALOG_HEADER_KEY,
                    getJsonConfigValue(activity, PROGRAM_INFO_DIALOG_HEADER_KEY)
                )
                val parent = if (isNoEpgData) {
                    dialogBinding.noEpgProgramInfoContainer
                } else {
                    dialogBinding.programInfoContainer
                }
                // Past and future programs get their own body layouts, and every other kind uses
                // the default one.
                val dialogKey = when (selected) {
                    is Program.Past -> PAST_PROGRAM_INFO_DIALOG_KEY
                    is Program.Future -> FUTURE_PROGRAM_INFO_DIALOG_KEY
                    else -> DEFAULT_PROGRAM_INFO_DIALOG_KEY
                }
                FastAdd.createFastAddView(parent, this, dialogKey, getJsonConfigValue(activity, dialogKey))
                val eventIcon = selected.event.optString("icon")
                if (isNoEpgData) {
                    dialogBinding.programInfoScrollView.visibility = View.GONE
                    Glide.with(requireContext())
                        .load(R.drawable.program_icon_empty)
                        .transform(CenterCrop())
                        .into(dialogBinding.programIcon)
                } else {
                    // An empty icon or "N/A" hides the image instead of loading it.
                    if (eventIcon.isNotEmpty() && eventIcon != "N/A") {
                        Glide.with(requireContext())
                            .load(eventIcon)
                            .transform(CenterCrop())
                            .into(dialogBinding.programIcon)
                        dialogBinding.programIcon.visibility = View.VISIBLE
                    } else {
                        dialogBinding.programIcon.visibility = View.GONE
                    }
                }
            }

        dialog.setOnDismissListener { dialogShown = false }
        dialog.show()
        // Sizing runs after show(), so the window already exists and its size is not replaced when
        // the dialog is shown.
        dialog.window?.run {
            setLayout(width.toInt(), height.toInt())
            setBackgroundDrawableResource(R.drawable.program_info_dialog_bg)
        }
        dialogShown = true
        // Stored so the tablet branch of onViewCreated can reopen the same dialog after
        // recreation.
        viewModel.apply {
            dialogChannel = channel
            dialogProgram = selected
        }
    }

    /**
     * The partial skeleton sits below the real category list, which is already on screen.
     */
    fun showTableSkeleton() {
        setTableSkeletonPosition(false)
        binding.tableSkeleton.visibility = View.VISIBLE
        binding.skeletonBg.visibility = View.VISIBLE
    }

    fun collapseTimeLine() {
        viewModel.isTimeLineCollapsed = true
        binding.timeLineGroup.visibility = View.INVISIBLE
        binding.timeLineCollapsed.visibility = View.VISIBLE
    }

    fun expandTimeLine() {
        viewModel.isTimeLineCollapsed = false
        binding.timeLineGroup.visibility = View.VISIBLE
        binding.timeLineCollapsed.visibility = View.GONE
    }

    // Hides the hour labels that overlap the current time label
    fun checkCurrentTimeCollision() {
        // Skipped when the board is hidden. Both rects are widened by 10 dp on each side, and an
        // hour label that meets the current-time label is hidden. Example with 20 px of padding:
        // current 300–380 becomes 280–400 and hour 385–430 becomes 365–450; they overlap, so the
        // hour label hides.
        if (binding.noContentView.isVisible) return
        binding.timesList.children.forEach { row ->
            val timeView = row.findViewById<View>(R.id.timeView)
            val currentLayout = binding.currentTimeLayout
            val rectOnScreen = Rect()
            val cliTimePadded = Rect()
            currentLayout.getGlobalVisibleRect(rectOnScreen)
            timeView.getGlobalVisibleRect(cliTimePadded)
            val paddingPx = COLLISION_PADDING.dpToPx()
            rectOnScreen.left -= paddingPx
            rectOnScreen.right += paddingPx
            cliTimePadded.left -= paddingPx
            cliTimePadded.right += paddingPx
            timeView.visibility = if (Rect.intersects(rectOnScreen, cliTimePadded)) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        }
    }

    /**
     * Emptying the stack makes the next initEpgBoardTable build rows from scratch, since it checks
     * childCount.
     */
    fun cancelLoadingRows() {
        loadingRowsJob?.cancel()
        loadingRowsJob = null
        binding.channelsStack.removeAllViews()
    }

    fun startHideControlsTimer() {
        hideControlsTimer?.cancel()
        // The interval equals the duration, so only onFinish does anything.
        hideControlsTimer = object : CountDownTimer(HIDE_CONTROLS_TIME, HIDE_CONTROLS_TIME) {
            override fun onTick(millisUntilFinished: Long) = Unit

            override fun onFinish() {
                setControlsVisible(false)
            }
        }
        hideControlsTimer?.start()
    }

    /**
     * Never finishes in practice. CountDownTimer ticks once on start and then every minute, each
     * tick moving the line and label to the current time.
     */
    fun startMovingTimeLineTimer(startTime: String) {
        movingTimeLineTimer?.cancel()
        movingTimeLineTimer = object : CountDownTimer(Long.MAX_VALUE, MINUTES_TO_MILLIS.toLong()) {
            override fun onTick(millisUntilFinished: Long) {
                initTimeLineGroup(startTime, System.currentTimeMillis())
            }

            override fun onFinish() = Unit
        }.start()
    }

    fun setControlsVisible(isVisible: Boolean) {
        // On tablets the channel info stays visible, so only the mobile controls toggle it.
        if (!requireContext().isTablet()) {
            binding.channelInfoButton.visibility = if (isVisible) View.VISIBLE else View.GONE
            binding.channelInfo.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
        binding.playerBlackout.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.volumeButton.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (isVisible) updateVolumeIcon()
        binding.fullModeButton.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.liveLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * A full skeleton sits below the categories skeleton, with its background below the header; a
     * partial one sits below the real category list. The top margin changes only on tablets.
     */
    fun setTableSkeletonPosition(isFullSkeleton: Boolean) {
        val paramsTableSkeletonTablet = binding.tableSkeleton.layoutParams as ConstraintLayout.LayoutParams
        paramsTableSkeletonTablet.topToBottom = if (isFullSkeleton) R.id.categoriesSkeleton else R.id.categoriesList
        val topMarginDp = if (isFullSkeleton) {
            TABLET_TABLE_FULL_SKELETON_TOP_MARGIN
        } else {
            TABLET_TABLE_NOT_FULL_SKELETON_TOP_MARGIN
        }
        if (requireContext().isTablet()) paramsTableSkeletonTablet.topMargin = topMarginDp.dpToPx()
        binding.tableSkeleton.layoutParams = paramsTableSkeletonTablet

        val paramsSkeletonBgTablet = binding.skeletonBg.layoutParams as ConstraintLayout.LayoutParams
        paramsSkeletonBgTablet.topToBottom = if (isFullSkeleton) R.id.header else R.id.categoriesList
        binding.skeletonBg.layoutParams = paramsSkeletonBgTablet
    }

    /**
     * Refreshes the channel info every minute so the time left stays current.
     */
    fun starUpdatingTimeLeftTimer() {
        timeLeftTimer?.cancel()
        timeLeftTimer = object : CountDownTimer(Long.MAX_VALUE, MINUTES_TO_MILLIS.toLong()) {
            override fun onTick(millisUntilFinished: Long) {
                setChannelInfo()
            }

            override fun onFinish() = Unit
        }.start()
    }

    /**
     * The timers are cancelled because they touch binding. Rows are removed so the next view
     * builds them again. The listener is removed before the player is released so no callbacks
     * reach a fragment without a view.
     */
    override fun onDestroyView() {
        hideControlsTimer?.cancel()
        hideControlsTimer = null
        movingTimeLineTimer?.cancel()
        movingTimeLineTimer = null
        timeLeftTimer?.cancel()
        timeLeftTimer = null
        binding.channelsStack.removeAllViews()
        playerViewModel.resetChannelUrl()
        viewModel.exoPlayer?.removeListener(this)
        releasePlayer(viewModel.exoPlayer)
        viewModel.trackPlayStartEvent = false
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The receiver lives from attach to detach, longer than the view, so the callback updates
        // the icon only while a view exists.
        volumeChangeReceiver = VolumeChangeReceiver(context) {
            if (view != null) updateVolumeIcon()
        }
        val filter = IntentFilter("android.media.VOLUME_CHANGED_ACTION")
        context.registerReceiver(volumeChangeReceiver, filter)
    }

    override fun onDestroy() {
        // Dialog state is kept only for a configuration change; a real destroy drops it.
        if (activity?.isChangingConfigurations == true) {
            viewModel.showDialog = dialogShown
        }
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        // Paired with the registration in onAttach.
        context?.unregisterReceiver(volumeChangeReceiver)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // Runs each time the state becomes READY. The player-open event goes out once per
        // ViewModel. A play-start event goes out unless DataHolder.trackPlayStartOnLiveTv is
        // false; in that case the flag is set, so the next READY tracks it.
        if (playbackState == Player.STATE_READY) {
            playerErrorFlag = false
            viewModel.apply {
                if (viewModel.isPlayerOpenSent.not()) {
                    viewModel.isPlayerOpenSent = true
                    liveEventsSender.trackPlayerOpenEvent(
                        selectedChannel,
                        viewModel.prevNavigateScreen
                    )
                }
                if (DataHolder.trackPlayStartOnLiveTv) {
                    liveEventsSender.trackPlayStartEvent(
                        selectedChannel,
                        liveProgram,
                        playbackStartTrigger,
                        selectedCategory
                    )
                } else DataHolder.trackPlayStartOnLiveTv = true
            }
        }
    }

    /**
     * Marks the error so onStop skips the stop event, and sends the player-open event with the
     * error code if none was sent yet.
     */
    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        playerErrorFlag = true
        if (viewModel.isPlayerOpenSent.not()) {
            viewModel.isPlayerOpenSent = true
            liveEventsSender.trackPlayerOpenEvent(
                viewModel.selectedChannel,
                viewModel.prevNavigateScreen,
                error.errorCode.toString()
            )
        }
    }

    override fun onStart() {
        PageOpenEventSender.send(ScreenRoute.Live)
        viewModel.exoPlayer?.play()
        // Sends the start event armed by the previous onStop, then clears the flag.
        if (viewModel.trackPlayStartEvent) {
            liveEventsSender.trackPlayStartEvent(
                viewModel.selectedChannel,
                viewModel.liveProgram,
                playbackStartTrigger,
                viewModel.selectedCategory
            )
            viewModel.trackPlayStartEvent = false
        }
        super.onStart()
    }

    /**
     * Pauses playback and drops any row build. If playback had reached READY without an error, it
     * arms a start event for the next onStart and sends a stop event, unless the full player was
     * opened, in which case it only clears that flag.
     */
    override fun onStop() {
        viewModel.exoPlayer?.pause()
        loadingRowsJob?.cancel()
        loadingRowsJob = null
        if (playerErrorFlag == false) {
            viewModel.trackPlayStartEvent = true
            if (viewModel.isFullPlayerOpened.not()) {
                liveEventsSender.trackPlayStopEvent(viewModel.selectedChannel, viewModel.liveProgram)
            } else {
                viewModel.isFullPlayerOpened = false
            }
        }
        super.onStop()
    }
}
