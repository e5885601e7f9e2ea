/*
 * Runs a TV media player screen for movies, TV-show episodes and live channels, and picks its
 * branch from the content-type argument in onViewCreated. Playback URLs arrive through view-model
 * observers, and each one rebuilds the ExoPlayer in initExoPlayer. The first READY state after
 * that lays out the controls, starts the repeating timers and sends analytics. Remote key presses
 * reach onActionDownFocusChanged and onActionUpFocusChanged, which seek, switch channels or move
 * focus, while onNavigateBack closes the topmost overlay first. The settings, seasons and
 * episodes, EPG and channel-grid overlays share the visibility flags, focusButton and the timers,
 * so opening one usually hides and unfocuses the controls and closing it brings them back.
 */
package com.dradarex.android.ui.player

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.map
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.ui.view.ViewsContext
import com.tordanor.fastadd.utils.getScreenWidth
import com.tordanor.stpanalytix.utils.getSessionId
import com.tordanor.fastadd.utils.isTv
import com.tordanor.stpanalytix.STPAnalytixUVO
import com.dradarex.android.R
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.DateContainerTvBinding
import com.dradarex.android.databinding.FragmentPlayerTvBinding
import com.dradarex.android.data.models.Category
import com.dradarex.android.data.models.PageRow
import com.dradarex.android.data.models.RowContentType
import com.dradarex.android.data.models.RowType
import com.dradarex.android.ui.details.EpisodesAdapter
import player.callbacks.TvEpgStateCallback
import app.live.epg.SelectionLambda
import player.callbacks.PlayerControlClickListener2
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.domain.models.Episode
import com.dradarex.android.ui.base.lists_utils.GridItemDecoration
import com.dradarex.android.ui.base.lists_utils.LiveCategoriesAdapter
import com.dradarex.android.ui.base.lists_utils.PagingGridListAdapter
import com.dradarex.android.ui.main.TvActivity
import com.dradarex.android.ui.models.Focus
import com.dradarex.android.ui.player.epg.EpgViewModel
import com.dradarex.android.ui.player.epg.EventsAdapter
import com.dradarex.android.ui.player.models.FocusButton
import com.dradarex.android.ui.player.models.Language
import com.dradarex.android.ui.player.models.PlaybackStartTrigger
import com.dradarex.android.ui.player.models.PlayerEventType
import com.dradarex.android.utils.Logger
import com.dradarex.android.utils.getDateTitles
import com.dradarex.android.utils.getDayFromTitle
import com.dradarex.android.utils.getEpgDateAndTime
import com.dradarex.android.utils.getEpisodeCode
import com.dradarex.android.utils.getGridViewId
import com.dradarex.android.utils.getJsonConfigValue
import com.dradarex.android.utils.getLiveProgramInfo
import com.dradarex.android.utils.getLogoFormat
import com.dradarex.android.utils.getTabIdByTitle
import com.dradarex.android.utils.getTimeLeft
import com.dradarex.android.utils.groupEventsByDay
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Gets ExoPlayer callbacks as a Player.Listener and remote key events as
 * TvActivity.OnFocusChanged. The player lives on playerViewModel.exoPlayer, so every method reads
 * and replaces it there instead of keeping its own reference.
 */
@SuppressLint("UnsafeOptInUsageError")
@AndroidEntryPoint
class PlayerTvFragment : Hilt_PlayerTvFragment<PlayerViewModel>(R.layout.fragment_player_tv), Player.Listener,
    TvActivity.OnFocusChanged {

    companion object {

        /**
         * Argument keys read by the lazy properties below. The minimized-view flag decides whether
         * player-open, minimized and stop events are sent.
         */
        const val IS_NAVIGATE_FROM_LIVE_TV_KEY: String = "is_navigate_from_live_tv"
        const val CONTENT_TYPE_KEY: String = "content_type"
        const val CONTENT_MODEL_KEY: String = "content_model"
        const val SELECTED_EPISODE_KEY: String = "selected_episode"

        /**
         * Category id that stands for every channel. initLiveCategoriesList tests the same value
         * written as the literal -1L.
         */
        const val ALL_CATEGORY_ID = -1L

        /**
         * Hex colours for the EPG day labels, chosen through getTextColor.
         */
        const val DEFAULT_TEXT_COLOR = "#4f4f4f"
        const val FOCUSED_TEXT_COLOR = "#f5f5f5"
        const val SELECTED_TEXT_COLOR = "#8C8C8C"

        /**
         * Bottom margins in dp, passed through dpToPx when channel buttons and the channel title
         * are anchored to the parent bottom.
         */
        const val CHANNEL_BUTTON_BOTTOM_MARGIN = 44
        const val CHANNEL_TITLE_BOTTOM_MARGIN = 54
        /**
         * Seek animation lengths in ms. A short press spreads its jump over 2000 ms and a long
         * press over 10000 ms, with one tick every TIMELINE_UPDATE_SPEED ms.
         */
        const val TIMELINE_UPDATE_VALUE = 2000L
        const val TIMELINE_UPDATE_VALUE_LONG_PRESS = 10000L
        const val TIMELINE_UPDATE_SPEED = 2L
        /**
         * Controls hide 5000 ms after the last restartHideControllersTimer call. UPDATE_TIME is
         * the one-second period of the self-restarting timers.
         */
        const val HIDE_CONTROLLERS_TIME = 5000L
        const val UPDATE_TIME = 1000L

        /**
         * Offset in dp used in showEpgOverlay to scroll the live event into view a little below
         * the top of the list.
         */
        const val SCROLL_OFFSET = 100

        /**
         * Values written into controlsContext under "title_text" when the settings panel or the
         * subtitles panel opens.
         */
        const val SETTINGS_TITLE = "Settings"
        const val SUBTITLES_TITLE = "Subtitles"

        const val BUTTON_APPEAR_DURATION = 600L

        /**
         * Joins the text "400" with the code and parses the result, so 5 becomes 4005 and 12
         * becomes 40012. A negative code such as -1 gives "400-1", and toInt throws
         * NumberFormatException on it.
         */
        fun toErrorCode(code: Int): Int = ("400" + code).toInt()

        /**
         * Focus takes priority over selection. A focused selected day gets FOCUSED_TEXT_COLOR, an
         * unfocused selected day gets SELECTED_TEXT_COLOR, and any other day gets the default
         * grey.
         */
        fun getTextColor(isFocused: Boolean, isItemSelected: Boolean): String {
            return when {
                isFocused -> FOCUSED_TEXT_COLOR
                isItemSelected -> SELECTED_TEXT_COLOR
                else -> DEFAULT_TEXT_COLOR
            }
        }
    }

    /**
     * The binding delegate is tied to the fragment view, so it can only be used between
     * onViewCreated and onDestroyView. The two view models are scoped to this fragment.
     */
    val binding: FragmentPlayerTvBinding by viewBinding(FragmentPlayerTvBinding::bind)
    val playerViewModel: PlayerViewModel by viewModels()
    val epgViewModel: EpgViewModel by viewModels()

    /**
     * Rebuilt every time the channel overlay opens. channelsJob holds the collector feeding it
     * paging data, so a reopen cancels the old collector before it starts a new one.
     */
    var channelsAdapter: PagingGridListAdapter? = null
    private var channelsJob: Job? = null

    /**
     * controlsContext carries the settings panel title. liveProgramContext is assigned only in
     * showEpgOverlay for the selected day, and updateLiveProgramInfo writes into it. Calling that
     * method before the first assignment throws UninitializedPropertyAccessException.
     */
    lateinit var controlsContext: ViewsContext
    lateinit var liveProgramContext: ViewsContext
    var currentProgram: JSONObject? = null
    var channelTitleView: TextView? = null
    private var selectedSettingView: TextView? = null

    /**
     * The self-restarting timers call start() again from onFinish, so they run until they are
     * cancelled. pauseVideo cancels the time, hide, watching and seek timers. Only onDestroyView
     * and the restart itself cancel updateProgramsTimer.
     */
    private var hideControllersTimer: CountDownTimer? = null
    private var updateProgramsTimer: CountDownTimer? = null
    private var updatingTimeTimer: CountDownTimer? = null
    private var trackWatchingTimer: CountDownTimer? = null
    /**
     * Non-null only while a seek animation runs. The time-update loop and any further seek key
     * press check it and hold off until onFinish sets it back to null.
     */
    var seekTimer: CountDownTimer? = null

    /**
     * Stays empty until updateSubtitles finds text tracks. currentChannelIndex stays -1 until the
     * channels list is searched for the current channel.
     */
    var selectedSubtitleLanguage: Language = Language("", "")
    var currentChannelIndex = -1
    var playbackSource = ""

    /**
     * Filled once in onViewCreated from the content resolver and sent with every analytics event.
     */
    private var sessionId = ""

    /**
     * isUserSeeking is true from a seek key press until its animation ends, and a READY during
     * that time skips the new-episode branch. awaitingFirstReady is set by initExoPlayer and
     * cleared on the next READY, so only the first READY for each new URL counts.
     */
    private var isUserSeeking = false
    private var awaitingFirstReady = false
    /**
     * Result of the last track scan. It decides whether the subtitle and settings buttons appear
     * and where the info button is anchored.
     */
    private var hasSubtitles = false
    /**
     * canHideControls is false during a seek so the hide timer leaves the controls on screen. It
     * becomes true again on key-up on the time bar.
     */
    var canHideControls = true
    var controlsReady = true
    var isEpgOpen = false
    /**
     * Lets the tagLiveCategories observer rebuild the channel grid only while the channel overlay
     * is open.
     */
    var isChannelsOverlayOpen = false
    var isEpgEnabled = false
    /**
     * Gates the Left key moving focus to the first EPG date view.
     */
    var isDelimiterFocusEnabled = true
    /**
     * Sent with play-start events. It is reassigned on channel switching, on auto-advance at
     * episode end and on resume in onStart.
     */
    var playbackStartTrigger = PlaybackStartTrigger.PLAYER_OPEN

    /**
     * The first and last date views of the EPG column. Focusing the up and down delimiter views
     * hands focus back to them, so focus cannot leave the column at either end.
     */
    var upDelimiterView: FrameLayout? = null
    var downDelimiterView: FrameLayout? = null
    var eventsLayoutManager: LinearLayoutManager? = null
    private var eventsAdapter: EventsAdapter? = null
    /**
     * channelAdapterItems mirrors the loaded paging snapshot. dateContexts is index-aligned with
     * the children of datesStack and the EPG day titles, which selectDay relies on.
     */
    val channelAdapterItems = arrayListOf<Any>()
    val dateContexts = arrayListOf<ViewsContext>()

    private var liveProgramTitle = ""
    /**
     * selectedDayIndex indexes dateContexts. selectedEventIndex is null until the EPG list is
     * first built and is reset to null on close, so the next open centres on the live event again.
     * eventsScrollOffset is applied when an existing list is refreshed.
     */
    var selectedDayIndex = 0
    var selectedEventIndex: Int? = null
    var eventsScrollOffset = 0

    /**
     * The control that requestControlFocus returns to. Focus listeners and the overlay openers
     * update it.
     */
    var focusButton: FocusButton = FocusButton.TIME_BAR

    /**
     * Read lazily from the arguments. isMinimizedView is null when there are no arguments, and
     * every check compares it with true explicitly.
     */
    private val isMinimizedView: Boolean? by lazy { arguments?.getBoolean(IS_NAVIGATE_FROM_LIVE_TV_KEY) }
    private val contentTypeArg: String? by lazy { arguments?.getString(CONTENT_TYPE_KEY) }
    /**
     * Replaced in onViewCreated by the enum constant named in the arguments. It decides every
     * content-specific branch in the fragment.
     */
    var contentType = ContentType.Movies

    /**
     * The as? cast yields null when the argument is missing or has another type.
     */
    @Suppress("DEPRECATION")
    private val contentModelArg: ContentModel? by lazy { arguments?.get(CONTENT_MODEL_KEY) as? ContentModel }

    @Suppress("DEPRECATION")
    private val selectedEpisodeArg: Episode? by lazy { arguments?.get(SELECTED_EPISODE_KEY) as? Episode }
    /**
     * Index moved by the Up and Down key handler inside the seasons and episodes lists, and set by
     * showEpisodesList.
     */
    private var selectedEpisodePosition = 0

    /**
     * The callback is bound to viewLifecycleOwner and created enabled, so while the view lives
     * each back press goes through onNavigateBack.
     */
    private fun initOnBackPressedCallback() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onNavigateBack()
                }
            }
        )
    }

    /**
     * Closes the topmost layer in a fixed order: subtitles sub-panel, settings window, info
     * overlay, episode list, season list, EPG or error view, channel overlay. Only when none of
     * them is open does it leave the player.
     */
    fun onNavigateBack() {
        with(binding) {
            // A visible settings back button means the subtitles sub-panel is open. This reverses
            // showSubtitlesOverlay and returns to the main settings panel, still inside the
            // settings window.
            if (settingsBackBtn.isVisible) {
                controlsContext.addData(mapOf("title_text" to SETTINGS_TITLE))
                settingsBackBtn.isVisible = false
                subtitlesText.isVisible = true
                scrollView.isVisible = false
                subtitlesText.requestFocus()
                return
            }
            when {
                // Closing settings makes the controls focusable again, which showSettingsOverlay
                // had turned off.
                settingsWindow.isVisible -> {
                    setControlsFocusable(true)
                    settingsWindow.isVisible = false
                }
                infoOverlay.isVisible -> {
                    infoOverlay.isVisible = false
                    epgBlackout.isVisible = false
                    setControlsVisible(true)
                }
                // With a single season there is no season list to return to, so the whole window
                // closes. Otherwise the seasons adapter is rebuilt with the first season marked,
                // and picking one opens its episodes at the top.
                episodesListW.isVisible -> {
                    val seasonsAndEpisodes = playerViewModel.seasonsAndEpisodes.value ?: emptyList()
                    if (seasonsAndEpisodes.size == 1) {
                        hideSeasonsWindow()
                        return
                    }
                    val seasons = seasonsAndEpisodes.map { it.first }
                    episodesListW.isVisible = false
                    seasonsListW.isVisible = true
                    setSeasonsBackButton(false)
                    seasonNameW.text = playerViewModel.contentModel.title
                    selectedEpisodePosition = 0
                    val manager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                    val adapter = SeasonsAdapter({ seasonIndex -> showEpisodesList(seasonIndex, 0) }, 0)
                    seasonsListW.adapter = adapter
                    seasonsListW.layoutManager = manager
                    adapter.submitList(seasons)
                    return
                }
                seasonsListW.isVisible -> hideSeasonsWindow()
                // Clearing selectedEventIndex and the events list makes the next EPG open rebuild
                // the list around the live event. startUpdateProgramsTimer cancels any running
                // refresh before it starts, so calling it here never stacks a second timer.
                epgOverlay.isVisible || errorView.isVisible -> {
                    isEpgOpen = false
                    selectedEventIndex = null
                    epgOverlay.isVisible = false
                    epgBlackout.isVisible = false
                    errorView.isVisible = false
                    eventsAdapter?.submitList(emptyList())
                    setControlsVisible(true)
                    requestControlFocus()
                    startUpdateProgramsTimer()
                    return
                }
                channelsOverlay.isVisible -> hideChannelsOverlay()
                else -> {
                    Logger.log("PLAYER", "exitPlayer")
                    if (isMinimizedView == true) {
                        trackPlayerEvent(PlayerEventType.MINIMIZED_VIEW)
                    }
                    navigateBack()
                    return
                }
            }
        }
        // The cases that fall through here (settings, info, season list, channel overlay) end by
        // showing the controls and focusing the remembered button.
        requestControlFocus()
    }

    /**
     * Reports "OFF" when subtitles are off; otherwise the upper-cased code, so "en" becomes "EN".
     */
    private fun getSubtitleCode(): String {
        return if (playerViewModel.isSubtitlesOn) selectedSubtitleLanguage.code.uppercase() else "OFF"
    }

    /**
     * Replaces any previous player with a new one for the URL. The READY callback then does the
     * layout and tracking, using awaitingFirstReady to tell this first READY apart from later
     * ones.
     */
    private fun initExoPlayer(url: String) {
        playerViewModel.exoPlayer?.let {
            it.stop()
            it.release()
        }
        awaitingFirstReady = true
        playerViewModel.exoPlayer = ExoPlayer.Builder(requireContext()).build().apply {
            addMediaItem(MediaItem.fromUri(url))
            playWhenReady = true
            // Called inside apply, but it resolves to the fragment method. It resets the progress
            // line to zero width and hides it before the new media starts.
            updateTimeBar(0, false)

            // addListener resolves to the new player, so this fragment receives its state changes.
            // The built-in controller's buttons, position and duration are hidden because the
            // fragment draws its own time bar and buttons.
            with(binding.playerView) {
                addListener(this@PlayerTvFragment)
                player = this@apply
                findViewById<View>(androidx.media3.ui.R.id.exo_next)?.isVisible = false
                findViewById<View>(androidx.media3.ui.R.id.exo_prev)?.isVisible = false
                findViewById<View>(androidx.media3.ui.R.id.exo_ffwd)?.isVisible = false
                findViewById<View>(androidx.media3.ui.R.id.exo_rew)?.isVisible = false
                findViewById<TextView>(androidx.media3.ui.R.id.exo_position).isVisible = false
                findViewById<View>(androidx.media3.ui.R.id.exo_settings).isVisible = false
                findViewById<View>(androidx.media3.ui.R.id.exo_duration).isVisible = false
                findViewById<View>(androidx.media3.ui.R.id.exo_play_pause).isVisible = false
            }
            prepare()
            prepare()
        }
    }

    /**
     * Asks the EPG view model for the current channel's programmes at the current date and time.
     * An empty channelEpgId sends null instead of a list. The one-second programme timer, channel
     * switching and opening the EPG all call it.
     */
    fun loadChannelProgrammes() {
        val (dateString, time) = getEpgDateAndTime()
        val channelIds = playerViewModel.contentModel.channelEpgId
            .takeIf { it.isNotEmpty() }
            ?.let { listOf(it) }

        epgViewModel.getChannelProgrammes(channelIds, dateString, time)
    }

    /**
     * The result lands in epgViewModel.allChannelsProgram. The channel grid reads live titles from
     * it, and its observer redraws the grid.
     */
    fun getAllChannelsProgrammes(channelIds: List<String>) {
        val (dateString, time) = getEpgDateAndTime()
        epgViewModel.getAllChannelsProgrammes(channelIds, dateString, time)
    }

    /**
     * Hands tvActivity the content id, a lambda that asks the view model for the channel URL, and
     * the content type. The URL then reaches initExoPlayer through the channelUrl observer.
     * Nothing happens while tvActivity is null.
     */
    private fun getChannelUrlWithAd() {
        val contentModel = playerViewModel.contentModel
        tvActivity?.generateNonceForAdRequest(
            contentModel.id,
            { playerViewModel.getChannelUrl(contentModel.id) },
            ContentType.Channels
        )
    }

    /**
     * Episode version of the same hand-off. The episode URL arrives through the episodeUrl
     * observer, which rebuilds the player and the episode info.
     */
    fun getEpisodeUrlWithAd(seasonId: Long, episodeId: Long) {
        val contentModel = playerViewModel.contentModel
        tvActivity?.generateNonceForAdRequest(
            contentModel.id,
            { playerViewModel.getEpisodeUrl(contentModel.id, seasonId, episodeId) },
            ContentType.TvShows
        )
    }

    /**
     * The view model decides which season and episode come next and calls back with their ids.
     */
    private fun playNextEpisode() {
        playerViewModel.requestNextEpisode { seasonId, episodeId -> getEpisodeUrlWithAd(seasonId, episodeId) }
    }

    /**
     * Collects the label and language of every text track, then drops duplicate pairs through
     * toSet while keeping first-seen order. Two tracks both labelled "English" with language "en"
     * become one Language. A null label or language becomes an empty string. Language gets the
     * language first and the label second.
     */
    fun getLanguages(tracks: Tracks): List<Language> {
        return tracks.groups.asSequence()
            .mapNotNull { group ->
                if (group.type == C.TRACK_TYPE_TEXT) {
                    (0 until group.length).map { index ->
                        val format = group.getTrackFormat(index)
                        format.label to format.language
                    }
                } else {
                    null
                }
            }
            .flatten()
            .toSet()
            .map { Language(it.second.orEmpty(), it.first.orEmpty()) }
            .toList()
    }

    /**
     * An empty code clears the preferred text language. Otherwise ExoPlayer is asked to prefer
     * text tracks in that language.
     */
    fun setSubtitleLanguage(languageCode: String) {
        playerViewModel.exoPlayer?.apply {
            trackSelectionParameters = if (languageCode.isEmpty()) {
                trackSelectionParameters.buildUpon().setPreferredTextLanguage(null)
            } else {
                trackSelectionParameters.buildUpon().setPreferredTextLanguage(languageCode)
            }.build()
        }
    }

    /**
     * Rescans the current tracks and picks a subtitle language. changeSubtitlesLanguage is false
     * on the first READY and true when a new episode becomes ready.
     */
    private fun updateSubtitles(changeSubtitlesLanguage: Boolean) {
        val subtitles = playerViewModel.exoPlayer?.currentTracks?.let { getLanguages(it) } ?: emptyList()
        hasSubtitles = subtitles.isNotEmpty()

        // When the episode changes while the controls are hidden (time bar not visible), button
        // visibility is left alone, so the buttons do not pop up without the rest of the controls.
        if (!changeSubtitlesLanguage || binding.timeBar.isVisible) {
            binding.channelSubtitlesButton.isVisible = hasSubtitles
            binding.settingsButton.isVisible = hasSubtitles
        }

        // Keeps the saved language if this content has it, otherwise takes the first track, and
        // saves the choice so later episodes keep it. The player's preference is set only on an
        // episode change with subtitles turned on.
        if (hasSubtitles) {
            val subtitleLanguage = playerViewModel.getSubtitleLanguage()
                ?.takeIf { it in subtitles } ?: subtitles.first()
            playerViewModel.saveSubtitleLanguage(subtitleLanguage.name, subtitleLanguage.code)
            selectedSubtitleLanguage = subtitleLanguage
            if (changeSubtitlesLanguage && playerViewModel.isSubtitlesOn) {
                setSubtitleLanguage(selectedSubtitleLanguage.code)
            }
        } else {
            // No text tracks, so the preferred text language is cleared.
            setSubtitleLanguage("")
        }
    }

    /**
     * False until the first READY has stored a duration. Also false while settings, seasons or
     * info are open, or while the title is visible, which means the controls are already on screen
     * and a key press is left to normal focus handling.
     */
    private fun isControlsAvailable(): Boolean {
        return playerViewModel.videoDuration != 0L
                && !binding.settingsWindow.isVisible
                && !binding.seasonsAndEpisodesWindow.isVisible
                && !binding.tvTitle.isVisible
                && !binding.infoOverlay.isVisible
    }

    /**
     * Shows the controls first so the target view is visible, then focuses the button remembered
     * in focusButton.
     */
    private fun requestControlFocus() {
        setControlsVisible(true)
        with(binding) {
            when (focusButton) {
                FocusButton.ADD_REMOVE -> channelAddRemoveButton
                FocusButton.CHANNELS_OVERLAY -> channelsOverlayButton
                FocusButton.EPG_OVERLAY -> epgOverlayButton
                FocusButton.INFO -> channelInfoButton
                FocusButton.SETTINGS -> settingsButton
                FocusButton.SUBTITLES -> channelSubtitlesButton
                FocusButton.NEXT_EPISODE -> nextEpisodeButton
                FocusButton.EPISODES -> seasonsAndEpisodesButton
                FocusButton.TIME_BAR -> timeBar
            }
        }.requestFocus()
    }

    /**
     * Does nothing while the category list, the EPG overlay or the error view is showing, so those
     * overlays are not covered by the controls.
     */
    fun setControlsVisible(isVisible: Boolean) {
        val shouldHandleVisibility = !binding.liveCategoriesLayout.isVisible &&
                !binding.epgOverlay.isVisible &&
                !binding.errorView.isVisible

        if (shouldHandleVisibility) {
            binding.tvTitle.isVisible = isVisible
            binding.playerTopBlackout.isVisible = isVisible
            binding.playerBottomBlackout.isVisible = isVisible

            // Subtitle and settings buttons are touched only when tracks exist, so they stay
            // hidden for content without subtitles.
            if (hasSubtitles) {
                binding.settingsButton.isVisible = isVisible
                binding.channelSubtitlesButton.isVisible = isVisible
            }

            // Channels show logo, EPG and channel-overlay buttons, plus add/remove for signed-in
            // users. Movies and shows show rating, remaining time and the time bar. The EPG button
            // also needs isEpgEnabled.
            if (contentType == ContentType.Channels) {
                if (playerViewModel.isUserSignedIn()) {
                    binding.channelAddRemoveButton.isVisible = isVisible
                }
                binding.channelLogo.isVisible = isVisible

                if (isEpgEnabled) binding.epgOverlayButton.isVisible = isVisible
                binding.channelsOverlayButton.isVisible = isVisible
            } else {
                binding.ratingReasons.isVisible = isVisible
                binding.lastedTime.isVisible = isVisible
                binding.barGroup.isVisible = isVisible
                if (contentType == ContentType.TvShows) {
                    // On the last episode the next-episode button is not shown again.
                    if (!playerViewModel.isLastEpisodePlaying()) {
                        binding.nextEpisodeButton.isVisible = isVisible
                    }
                    binding.seasonsAndEpisodesButton.isVisible = isVisible
                }
            }
            binding.channelInfoButton.isVisible = isVisible
        }
    }

    /**
     * A TV show uses the selected episode's rating and reasons, or an empty rating and list when
     * no episode is selected. Other content uses the content model's values. The result is drawn
     * into ratingReasons from its JSON config.
     */
    private fun showRatingReasons() {
        val ratingReasonsViewsContext = FastAdd.createDefaultViewsContext(requireActivity())

        val (ageRating, ageRatingReasons) = if (contentType == ContentType.TvShows) {
            val episode = playerViewModel.getSelectedEpisode()
            episode?.ageRating.orEmpty() to (episode?.ratingReasons ?: emptyList())
        } else {
            playerViewModel.contentModel.ageRating to playerViewModel.contentModel.ageRatingReasons
        }
        putDataViewModel.putRatingReasons(ageRating, ageRatingReasons, ratingReasonsViewsContext)

        FastAdd.createFastAddView(
            binding.ratingReasons, ratingReasonsViewsContext, "rating_reasons_tv.json",
            activity.getJsonConfigValue("rating_reasons_tv.json")
        )
    }

    /**
     * Remembers the episodes button for focus on close, hides and unfocuses the controls, and
     * opens the first season's episode list at the top.
     */
    private fun showSeasonsWindow() {
        focusButton = FocusButton.EPISODES
        setControlsVisible(false)
        setControlsFocusable(false)
        binding.seasonsAndEpisodesWindow.isVisible = true
        showEpisodesList(0, 0)
    }

    /**
     * Pins a channel button to the parent bottom, 44 dp up. The info button moves to the right
     * edge, 28 dp in, when there are no subtitle buttons. Every other case keeps its end anchor
     * with a 16 dp gap.
     */
    private fun setChannelButtonLayout(button: ImageView, isInfoButton: Boolean) {
        with(button.layoutParams as ConstraintLayout.LayoutParams) {
            bottomToTop = ConstraintLayout.LayoutParams.UNSET
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            bottomMargin = dpToPx(CHANNEL_BUTTON_BOTTOM_MARGIN)
            if (isInfoButton && !hasSubtitles) {
                endToStart = ConstraintLayout.LayoutParams.UNSET
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                marginEnd = dpToPx(28)
            } else {
                marginEnd = dpToPx(16)
            }
            button.layoutParams = this
        }
    }

    /**
     * Picks one of four icons from two facts: whether the channel is a favourite and whether the
     * button has focus. A favourite with focus gets the focused "added" icon.
     */
    fun getAddRemoveIcon(): Int {
        return when {
            playerViewModel.contentModel.isFavorite && binding.channelAddRemoveButton.hasFocus() -> {
                R.drawable.added_channel_focused_btn
            }
            playerViewModel.contentModel.isFavorite -> R.drawable.added_channel_tv_btn
            binding.channelAddRemoveButton.hasFocus() -> R.drawable.removed_channel_focused_btn
            else -> R.drawable.removed_channel_tv_btn
        }
    }

    /**
     * Swaps background and size together on each focus change, so a focused button gets its
     * highlighted icon at the larger size.
     */
    private fun setFocusIcons(button: ImageView, normalState: Int, focusedState: Int) {
        button.setOnFocusChangeListener { view, hasFocus ->
            view.setBackgroundResource(if (hasFocus) focusedState else normalState)
            updateButtonSize(view, hasFocus)
        }
    }

    /**
     * Channels are shown with their number, so number 7 with title "X" reads "7. X".
     */
    private val contentTitle: String
        get() = when (contentType) {
            ContentType.Movies, ContentType.TvShows -> playerViewModel.contentModel.title
            ContentType.Channels -> "${playerViewModel.contentModel.number}. ${playerViewModel.contentModel.title}"
        }

    /**
     * time is the pixel width of the elapsed part. With a 48 px start margin, time 300 and
     * dpToPx(1) of 2, the circle and skip button move to x 346. A time of 0 or less hides the
     * line, and a positive time shows it only while the bar is visible.
     */
    private fun updateTimeBar(time: Int, isSkipButtonVisible: Boolean) {
        val timeBarLayoutParams = binding.timeBar.layoutParams
        val timeBarStartMargin = if (timeBarLayoutParams is ViewGroup.MarginLayoutParams) {
            timeBarLayoutParams.marginStart
        } else 0
        val totalPosition = (timeBarStartMargin + time - dpToPx(1)).toFloat()
        binding.timeCircle.x = totalPosition

        if (isSkipButtonVisible) {
            binding.skipFiveButton.isVisible = true
        }
        binding.skipFiveButton.x = totalPosition

        if (time <= 0) {
            binding.timeLine.isVisible = false
        } else {
            if (binding.timeBar.isVisible) {
                binding.timeLine.isVisible = true
            }
            val layoutParams = binding.timeLine.layoutParams
            layoutParams.width = time
            binding.timeLine.layoutParams = layoutParams
        }
    }

    /**
     * Parses the remaining time from the label, skipping its leading "-", subtracts the shift and
     * clamps the result to the range 0 to duration. With 60000 ms left, a 10000 ms shift, duration
     * 100000 and a 1000 px bar, it shows 50000 ms left and a 500 px line. A negative shift adds
     * time back.
     */
    fun updateTime(timeShift: Long, isSkipButtonVisible: Boolean) {
        val text = binding.lastedTime.text.toString()
        var remainingTime = timeToMillis(text.substring(1, text.length)) - timeShift
        if (remainingTime < 0L) {
            remainingTime = 0L
        } else if (remainingTime > playerViewModel.videoDuration) {
            remainingTime = playerViewModel.videoDuration
        }
        binding.lastedTime.text = "-${remainingTime.millisToTime()}"
        val timeBarWidth = binding.timeBar.width.toLong()
        updateTimeBar(
            ((playerViewModel.videoDuration - remainingTime) * timeBarWidth / playerViewModel.videoDuration).toInt(),
            isSkipButtonVisible
        )
    }

    /**
     * Each call restarts the 5 s countdown, so any interaction postpones hiding. onTick is empty,
     * and only onFinish matters. It hides nothing while canHideControls is false.
     */
    fun restartHideControllersTimer() {
        hideControllersTimer?.cancel()
        hideControllersTimer = object : CountDownTimer(HIDE_CONTROLLERS_TIME, UPDATE_TIME) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                if (canHideControls) {
                    setControlsVisible(false)
                }
            }
        }.start()
    }

    /**
     * Every second, refreshes the remaining-time label and the bar from the player's position,
     * then re-arms itself. With duration 100000, position 25000 and an 800 px bar, it shows 75000
     * ms left and a 200 px line. It skips updates while a seek animation owns the bar.
     */
    private fun startUpdatingTimeTimer() {
        updatingTimeTimer = object : CountDownTimer(UPDATE_TIME, UPDATE_TIME) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                val player = playerViewModel.exoPlayer
                val duration = playerViewModel.videoDuration
                if (player != null && duration > 0L && seekTimer == null) {
                    val position = player.currentPosition
                    binding.lastedTime.text = "-${(duration - position).millisToTime()}"
                    updateTimeBar((position * binding.timeBar.width / duration).toInt(), false)
                }
                start()
            }
        }.start()
    }

    /**
     * A new one-second timer replaces the old one on each round, and each round reloads the
     * channel's programmes. The EPG therefore refreshes every second until onDestroyView cancels
     * it.
     */
    fun startUpdateProgramsTimer() {
        updateProgramsTimer?.cancel()
        updateProgramsTimer = object : CountDownTimer(UPDATE_TIME, UPDATE_TIME) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                loadChannelProgrammes()
                startUpdateProgramsTimer()
            }
        }.start()
    }

    /**
     * The remote-config value is in seconds, so 30 gives a 30000 ms repeating timer. A missing
     * value or 0 starts no timer.
     */
    private fun startTrackWatchingTimer() {
        val watchingTime = baseActivity?.remoteConfig?.getLong("android_timeForUpdatePlayerWatching")
        if (watchingTime != null && watchingTime != 0L) {
            trackWatchingTimer?.cancel()
            trackWatchingTimer = object : CountDownTimer(watchingTime * 1000L, watchingTime * 1000L) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    trackPlayerWatchingEvent()
                    start()
                }
            }.start()
        }
    }

    /**
     * Besides pausing, this abandons any seek animation: seekTimer is nulled and isUserSeeking
     * reset, so the next seek and the next READY behave normally.
     */
    private fun pauseVideo() {
        updatingTimeTimer?.cancel()
        hideControllersTimer?.cancel()
        trackWatchingTimer?.cancel()
        seekTimer?.cancel()
        seekTimer = null
        isUserSeeking = false
        playerViewModel.exoPlayer?.pause()
    }

    /**
     * Stops the current stream and requests the new channel's URL, which comes back through the
     * channelUrl observer into initExoPlayer. The controls and logo are shown at once, and the
     * hide countdown restarts.
     */
    private fun onRestartChannelPlayback() {
        playerViewModel.exoPlayer?.stop()
        getChannelUrlWithAd()
        loadChannelLogo(binding.channelLogo)
        setControlsVisible(true)
        restartHideControllersTimer()
    }

    /**
     * optString yields an empty string for a missing key, so the info panel is cleared rather than
     * failing.
     */
    fun updateLiveProgramInfo(program: JSONObject) {
        liveProgramContext.addData(
            mapOf(
                "title" to program.optString("title"),
                "description" to program.optString("description")
            )
        )
    }

    /**
     * Looks only at the day getDateTitles marks as today and returns the first event there for
     * which getTimeLeft is non-empty. If there are no programmes or no such event, it returns the
     * "no EPG data" string.
     */
    fun getLiveTitle(programs: JSONArray?): String {
        if (programs != null && programs.length() != 0) {
            val eventsByDay = groupEventsByDay(programs)
            val dateTitles = getDateTitles(eventsByDay)
            val titles = dateTitles.first
            val todayIndex = dateTitles.second
            titles.forEachIndexed { index, title ->
                if (index == todayIndex) {
                    eventsByDay[getDayFromTitle(title)]?.let { events ->
                        for (event in events) {
                            val start = event.optString("start")
                            val stop = event.optString("stop")
                            if (getTimeLeft(start, stop).isNotEmpty()) {
                                return event.optString("title")
                            }
                        }
                    }
                }
            }
        }
        return getString(R.string.no_epg_data)
    }

    /**
     * Takes the live title from the third value and the time left from the second. The circle
     * shows only when time is left, and the block is drawn into infoView from its JSON config.
     */
    fun loadCurrentProgram(programs: JSONArray?) {
        val liveProgramInfo = getLiveProgramInfo(requireContext(), programs)
        liveProgramInfo.first
        liveProgramTitle = liveProgramInfo.third
        val timeLeft = liveProgramInfo.second
        val programContext = FastAdd.createDefaultViewsContext(requireActivity())
        programContext.addData(
            mapOf(
                "title" to liveProgramTitle,
                "left_time" to timeLeft,
                "circle_visibility" to getVisibility(timeLeft.isNotEmpty())
            )
        )
        FastAdd.createFastAddView(
            binding.infoView, programContext, "current_tv_program.json",
            activity.getJsonConfigValue("current_tv_program.json")
        )
    }

    /**
     * Draws nothing when no episode is selected. Otherwise it shows the episode code and title.
     */
    fun loadEpisodeInfo() {
        playerViewModel.getSelectedEpisode()?.let { episode ->
            val episodeContext = FastAdd.createDefaultViewsContext(requireActivity())
            episodeContext.addData(
                mapOf(
                    "title" to getEpisodeCode(episode),
                    "episode_name" to episode.title
                )
            )
            FastAdd.createFastAddView(
                binding.infoView, episodeContext, "episode_info_player_tv.json",
                activity.getJsonConfigValue("episode_info_player_tv.json")
            )
        }
    }

    /**
     * Counts the String headers up to position to find the day. In ["Mon", e1, e2, "Tue", e3],
     * position 4 passes headers at 0 and 3, so dayIndex is 1.
     */
    fun selectDay(eventItems: List<Any>, position: Int) {
        var dayIndex = -1
        val size = eventItems.size
        for (index in 0 until size) {
            if (eventItems[index] is String) {
                dayIndex++
            }
            if (index == position) {
                break
            }
        }
        // Clears the old day's colour, scrolls the date column to the new day's view, then marks
        // that day selected. dateContexts and datesStack children share the same indices.
        dateContexts[selectedDayIndex].addData(mapOf("color" to getTextColor(false, false)))
        binding.datesScrollView.scrollTo(0, binding.datesStack.getChildAt(dayIndex).y.toInt())
        selectedDayIndex = dayIndex
        dateContexts[dayIndex].addData(mapOf("color" to getTextColor(false, true)))
    }

    /**
     * Hides the controls and dims the screen, then asks for programmes. The overlay itself becomes
     * visible in showEpgOverlay, not here.
     */
    private fun openEpgOverlay() {
        isEpgOpen = true
        setControlsVisible(false)
        binding.epgBlackout.isVisible = true
        loadChannelProgrammes()
    }

    /**
     * Rebuilds the date column and the flat events list from the programmes. eventItems holds each
     * day's title String followed by that day's JSONObjects, and the events adapter and selectDay
     * both depend on that layout.
     */
    fun showEpgOverlay(programs: JSONArray) {
        binding.epgOverlay.isVisible = true
        binding.channelTitleEpg.text = contentTitle
        loadChannelLogo(binding.channelLogoEpg)

        val eventsByDay = groupEventsByDay(programs)
        val dateTitles = getDateTitles(eventsByDay)
        val titles = dateTitles.first
        selectedDayIndex = dateTitles.second

        val createdContexts = arrayListOf<ViewsContext>()
        val eventItems = arrayListOf<Any>()
        var liveEvent = JSONObject()
        binding.datesStack.removeAllViews()
        dateContexts.clear()

        titles.forEachIndexed { index, title ->
            val nextIndex = index + 1
            val dateBinding = DateContainerTvBinding.bind(
                LayoutInflater.from(requireContext())
                    .inflate(R.layout.date_container_tv, binding.datesStack, false)
            )
            val root = dateBinding.root
            // Each date view's id is its index, so the next-focus ids point at neighbouring dates.
            // The first and last views are then redirected to the delimiters below.
            root.id = index
            root.nextFocusDownId = if (nextIndex >= titles.size) index else nextIndex
            root.nextFocusUpId = if (index == 0) 0 else index - 1

            val dayContext = FastAdd.createDefaultViewsContext(requireActivity())
            dayContext.addData(mapOf("title" to title))
            createdContexts.add(dayContext)
            dateBinding.root.removeAllViews()
            val dateJsonName = getString(R.string.date_container_tv_json)
            dayContext.addData(mapOf("color" to getTextColor(false, index == selectedDayIndex)))
            FastAdd.createFastAddView(
                dateBinding.root, dayContext, dateJsonName,
                activity.getJsonConfigValue(dateJsonName)
            )
            // Clicking a day scrolls the events list to that day's header and marks the day.
            dateBinding.root.setOnClickListener {
                val position = eventItems.indexOf(title)
                eventsLayoutManager?.scrollToPositionWithOffset(position, 0)
                selectDay(eventItems, position)
                trackEpgView(title)
            }
            // Recolours on focus while keeping the selected-day colour for the day that is
            // selected.
            dateBinding.root.setOnFocusChangeListener { _, hasFocus ->
                dayContext.addData(mapOf("color" to getTextColor(hasFocus, index == selectedDayIndex)))
            }
            dateContexts.add(dayContext)

            if (index == 0) {
                dateBinding.root.nextFocusUpId = R.id.upDelimiter
                upDelimiterView = dateBinding.root
            }
            if (index == titles.size - 1) {
                dateBinding.root.nextFocusDownId = R.id.downDelimiter
                downDelimiterView = dateBinding.root
            }
            binding.datesStack.addView(dateBinding.root)

            if (index == selectedDayIndex) {
                trackEpgView(title)
            }

            // Only days that have events in eventsByDay get a header and events in the list.
            eventsByDay[getDayFromTitle(title)]?.let { events ->
                eventItems.add(title)
                eventItems.addAll(events)
                // For the selected day, the first event with a non-empty time_left counts as live.
                // The info panel follows it only while no event is selected yet, so an EPG already
                // open keeps showing the event the user picked.
                if (index == selectedDayIndex) {
                    liveProgramContext = FastAdd.createDefaultViewsContext(requireActivity())
                    for (event in events) {
                        if (event.optString("time_left").isEmpty()) {
                            continue
                        }
                        if (selectedEventIndex == null) {
                            updateLiveProgramInfo(event)
                        }
                        liveEvent = event
                        break
                    }
                    showInfoView(
                        binding.liveProgramEpg,
                        liveProgramContext,
                        getString(R.string.live_program_tv_json)
                    )
                }
            }
        }

        // The delimiters have empty click handlers and send focus straight back to the first or
        // last date. Up on the first date and Down on the last therefore stay in the column.
        binding.upDelimiter.setOnClickListener { }
        binding.upDelimiter.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) upDelimiterView?.requestFocus()
        }
        binding.downDelimiter.setOnClickListener { }
        binding.downDelimiter.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) downDelimiterView?.requestFocus()
        }

        // On first build, the adapter is created around the live event. When the live event is not
        // found, index 1 is used, the first event after the first header. The list is scrolled 100
        // dp-offset only when the live event is not already at the top.
        val currentEventIndex = selectedEventIndex
        if (currentEventIndex == null) {
            var liveEventIndex = eventItems.indexOf(liveEvent)
            if (liveEventIndex == -1) {
                updateLiveProgramInfo(eventItems[1] as JSONObject)
                liveEventIndex = 1
            }
            selectedEventIndex = liveEventIndex
            eventsAdapter = EventsAdapter(true, liveEventIndex)
            eventsLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            binding.eventsList.adapter = eventsAdapter
            binding.eventsList.layoutManager = eventsLayoutManager
            eventsAdapter?.loadJsonView = { layout, jsonName ->
                showInfoView(layout, null, jsonName)
            }
            // Focusing an event makes it the selected one, shows its details and marks the day it
            // belongs to.
            eventsAdapter?.onFocusChanged = { _, _, position, _, _ ->
                selectedEventIndex = position
                (eventItems.getOrNull(position) as? JSONObject)?.let { updateLiveProgramInfo(it) }
                selectDay(eventItems, position)
            }
            if (liveEventIndex != 1) {
                eventsLayoutManager?.scrollToPositionWithOffset(liveEventIndex, dpToPx(SCROLL_OFFSET))
            }
            eventsAdapter?.submitList(eventItems)
        } else {
            // Later rebuilds, such as the repeating programme reloads, reuse the adapter and
            // restore the selected position and offset, refreshing the details if that index still
            // exists.
            eventsAdapter?.submitList(eventItems)
            eventsLayoutManager?.scrollToPositionWithOffset(currentEventIndex, eventsScrollOffset)
            if (currentEventIndex < eventItems.size) {
                val item = eventItems[currentEventIndex]
                if (item is JSONObject) {
                    updateLiveProgramInfo(item)
                }
            }
        }
    }

    /**
     * Finds the first index of the last row. With 10 items and 4 columns, (10+3)/4 = 3 rows, so
     * the last row starts at (3-1)*4 = 8 and positions 8 and 9 count.
     */
    fun isItemInLastRow(itemCount: Int, position: Int, spanCount: Int): Boolean {
        return position >= ((itemCount + spanCount - 1) / spanCount - 1) * spanCount
    }

    /**
     * Builds the category list and the four-column channel grid, starts collecting channel paging
     * data, and requests programmes for every channel once loading finishes.
     */
    fun initLiveCategoriesList(categories: List<Category>) {
        val categoriesAdapter = LiveCategoriesAdapter(categories)
        // Category id -1 selects the all-channels row type and any other id a tag row. The new
        // PageRow goes to the view model.
        categoriesAdapter.onCategorySelected = { category ->
            val type = if (category.id == -1L) RowType.AllChannels else RowType.Tag
            playerViewModel.updateRow(PageRow(category.id, category.title, RowContentType.LiveChannel, type, category.id))
        }
        categoriesAdapter.onFocusChanged = { _, _ -> restartHideControllersTimer() }
        binding.liveCategoriesList.apply {
            adapter = categoriesAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }

        // Each tile is 16% of the screen width with a 16:9 height. On a 1920 px screen that gives
        // 307 by 172 px.
        val itemWidth = getScreenWidth() * 0.16
        val itemSize = (itemWidth.toInt()) to ((0.5625 * itemWidth).toInt())
        val isTvDevice = isTv(requireContext())
        channelsAdapter = PagingGridListAdapter(
            ContentType.Channels,
            4,
            isTvDevice,
            itemSize,
            isLargeItems = false,
            isPlayer = true
        )
        val manager = GridLayoutManager(context, 4)
        binding.channelsList.apply {
            layoutManager = manager
            adapter = channelsAdapter
            nextFocusDownId = R.id.channelsList
            if (itemDecorationCount == 0) {
                addItemDecoration(GridItemDecoration(0, dpToPx(4)))
            }
        }
        // Picking a channel closes tracking for the old one, moves currentChannelIndex and the
        // content model to the new one, closes the overlay and restarts playback and programmes.
        channelsAdapter?.let { adapter ->
            adapter.startLivePlayer = { channel ->
                trackPlayStop()
                currentChannelIndex = playerViewModel.getAllChannels().indexOf(channel)
                playerViewModel.contentModel = channel
                binding.tvTitle.text = contentTitle
                hideChannelsOverlay()
                onRestartChannelPlayback()
                loadChannelProgrammes()
            }
            // Each tile's live title comes from the all-channels programme map, keyed by the
            // channel's EPG id.
            adapter.getLiveTitle = { epgId -> getLiveTitle(epgViewModel.allChannelsProgram.value?.optJSONArray(epgId)) }
            // Focusing a tile in the last row scrolls that position into view so the bottom row is
            // fully shown.
            adapter.onFocusChanged = { position ->
                if (isItemInLastRow(channelsAdapter?.itemCount ?: 0, position, manager.spanCount)) {
                    binding.channelsList.scrollToPosition(position)
                }
            }
        }
        channelsJob?.cancel()
        channelsJob = viewLifecycleOwner.lifecycleScope.launch {
            playerViewModel.pagingChannels.collectLatest { pagingData ->
                channelsAdapter?.submitData(pagingData.map { it.first })
            }
        }
        // After each completed refresh, the loaded channels are copied and their programmes
        // requested. The allChannelsProgram observer then redraws the grid with live titles.
        channelsAdapter?.addLoadStateListener { loadStates ->
            if (loadStates.refresh is LoadState.NotLoading) {
                val channels = channelsAdapter?.snapshot()?.items.orEmpty()
                channelAdapterItems.clear()
                channelAdapterItems.addAll(channels)
                getAllChannelsProgrammes(channels.map { it.channelEpgId })
            }
        }
    }

    /**
     * The grid is built here only if categories are already loaded. Otherwise the
     * tagLiveCategories observer builds it when they arrive, because the open flag is already set.
     */
    private fun showChannelsOverlay() {
        isChannelsOverlayOpen = true
        setControlsVisible(false)
        binding.epgBlackout.isVisible = true
        binding.channelsOverlay.isVisible = true
        playerViewModel.tagLiveCategories.value?.let { initLiveCategoriesList(it) }
    }

    /**
     * submitData suspends, so the empty page is submitted from a coroutine to clear the grid.
     */
    private fun hideChannelsOverlay() {
        isChannelsOverlayOpen = false
        binding.epgBlackout.isVisible = false
        binding.channelsOverlay.isVisible = false
        binding.liveCategoriesList.removeAllViews()
        lifecycleScope.launch {
            channelsAdapter?.submitData(PagingData.empty())
        }
        setControlsVisible(true)
    }

    /**
     * Opens the main settings panel with only the subtitles entry visible and focused. The
     * controls are hidden and made unfocusable until onNavigateBack closes the window.
     */
    private fun showSettingsOverlay() {
        setControlsVisible(false)
        setControlsFocusable(false)
        controlsContext.addData(mapOf("title_text" to SETTINGS_TITLE))
        binding.settingsWindow.isVisible = true
        binding.settingsBackBtn.isVisible = false
        binding.scrollView.isVisible = false
        binding.subtitlesText.isVisible = true
        binding.subtitlesText.requestFocus()
    }

    /**
     * Builds on the settings panel, then switches to the subtitles list with a back button, which
     * onNavigateBack uses to return to the main panel.
     */
    private fun showSubtitlesOverlay() {
        showSettingsOverlay()
        controlsContext.addData(mapOf("title_text" to SUBTITLES_TITLE))
        binding.settingsBackBtn.isVisible = true
        binding.subtitlesText.isVisible = false
        binding.scrollView.isVisible = true
    }

    /**
     * Closes the seasons window and hands focus back to the episodes button through focusButton.
     */
    fun hideSeasonsWindow() {
        focusButton = FocusButton.EPISODES
        binding.seasonsAndEpisodesWindow.isVisible = false
        binding.seasonsListW.isVisible = false
        binding.episodesListW.isVisible = false
        setControlsFocusable(true)
        setControlsVisible(true)
    }

    /**
     * Switches to the episode list. The back button appears only when there is more than one
     * season. If the season index is not found, it returns after switching the views but before
     * filling the list.
     */
    fun showEpisodesList(seasonIndex: Int, episodePosition: Int) {
        binding.seasonsListW.isVisible = false
        binding.episodesListW.isVisible = true
        setSeasonsBackButton((playerViewModel.seasonsAndEpisodes.value ?: emptyList()).size > 1)
        val seasonWithEpisodes = playerViewModel.getSeasonWithEpisodesByIndex(seasonIndex) ?: return
        val (season, episodes) = seasonWithEpisodes
        binding.seasonNameW.text = "S${season.number}: ${season.title}"
        selectedEpisodePosition = episodePosition
        val manager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // Taps go to SelectionLambda with the season index and this fragment. The adapter marks
        // episodePosition as selected, and the list scrolls to it.
        val episodesAdapter = EpisodesAdapter(false, true) { episode ->
            SelectionLambda(seasonIndex, this, 2)(episode)
        }.also { it.selectedEpisodeIndex = episodePosition }
        binding.episodesListW.adapter = episodesAdapter
        binding.episodesListW.layoutManager = manager
        episodesAdapter.submitList(episodes)
        manager.scrollToPositionWithOffset(episodePosition, 0)
    }

    /**
     * Used for movies and shows. With subtitles, the info button sits 16 dp left of the settings
     * button; without them it takes the right edge 28 dp in.
     */
    private fun updateChannelInfoButtonLayout() {
        with(binding.channelInfoButton.layoutParams as ConstraintLayout.LayoutParams) {
            if (hasSubtitles) {
                endToStart = R.id.settingsButton
                endToEnd = ConstraintLayout.LayoutParams.UNSET
                marginEnd = dpToPx(16)
            } else {
                endToStart = ConstraintLayout.LayoutParams.UNSET
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                marginEnd = dpToPx(28)
            }
            binding.channelInfoButton.layoutParams = this
        }
    }

    /**
     * The focused size of 28 dp is 2 dp larger than 26 dp, and the bottom margin drops by 1 dp (44
     * to 43 for channels, 30 to 29 otherwise), so the button grows evenly around the same centre.
     */
    fun updateButtonSize(view: View, isLargeSize: Boolean) {
        val sizeInDp = if (isLargeSize) 28 else 26
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.width = dpToPx(sizeInDp)
        params.height = dpToPx(sizeInDp)
        params.bottomMargin = dpToPx(
            if (contentType == ContentType.Channels) {
                if (isLargeSize) 43 else CHANNEL_BUTTON_BOTTOM_MARGIN
            } else {
                if (isLargeSize) 29 else 30
            }
        )
        view.layoutParams = params
    }

    /**
     * Gives the season name more space when the back arrow sits beside it.
     */
    private fun setSeasonsBackButton(isVisible: Boolean) {
        binding.seasonsBackBtnW.isVisible = isVisible
        with(binding.seasonNameW.layoutParams as LinearLayout.LayoutParams) {
            marginStart = dpToPx(if (isVisible) 10 else 4)
            binding.seasonNameW.layoutParams = this
        }
    }

    /**
     * Builds the logo URL from the device-dependent format, the request base URL and the channel's
     * logo, and loads it circle-cropped.
     */
    private fun loadChannelLogo(channelLogo: ImageView) {
        val logoFormat = getLogoFormat(requireContext())
        val logoUrl = logoFormat.format(DataHolder.urlForRequest, playerViewModel.contentModel.logo)

        Glide.with(requireContext())
            .load(logoUrl)
            .transform(CircleCrop())
            .into(channelLogo)

        channelLogo.isVisible = true
    }

    /**
     * Scrollbar fading turns on 3000 ms after opening, and any scroll re-enables the vertical
     * scrollbar. The overlay then shows details for the content type.
     */
    fun showInfoOverlay(episode: Episode?) {
        binding.infoScrollView.setScrollBarDefaultDelayBeforeFade(700)
        binding.infoScrollView.postDelayed({
            binding.infoScrollView.isScrollbarFadingEnabled = true
        }, 3000)
        binding.infoScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
            binding.infoScrollView.isVerticalScrollBarEnabled = true
        })
        setControlsVisible(false)
        binding.epgBlackout.isVisible = true
        binding.infoOverlay.isVisible = true
        val infoViewsContext = FastAdd.createDefaultViewsContext(requireActivity())

        // Chooses the JSON config by content type. A TV show without a selected episode still gets
        // the episode layout, but with an empty context.
        val jsonName = when (contentType) {
            ContentType.Movies -> {
                putDataViewModel.putContentDetailsData(
                    playerViewModel.contentModel,
                    contentType,
                    infoViewsContext
                )
                "player_movie_info_tv.json"
            }
            ContentType.TvShows -> {
                if (episode != null) {
                    putDataViewModel.putEpisodePlayerDetailsData(episode, infoViewsContext)
                }
                "player_episode_info_tv.json"
            }
            ContentType.Channels -> {
                putDataViewModel.putChannelPlayerDetailsData(playerViewModel.contentModel, infoViewsContext)
                "player_channel_info_tv.json"
            }
        }
        FastAdd.createFastAddView(
            binding.infoContainer, infoViewsContext, jsonName,
            activity.getJsonConfigValue(jsonName)
        )
    }

    /**
     * Clears the container before drawing, so repeated calls replace the view. A null context
     * falls back to a new default one.
     */
    fun showInfoView(container: FrameLayout, viewsContext: ViewsContext?, jsonName: String) {
        container.removeAllViews()
        FastAdd.createFastAddView(
            container, viewsContext ?: FastAdd.createDefaultViewsContext(requireActivity()),
            jsonName, activity.getJsonConfigValue(jsonName)
        )
    }

    /**
     * Like every tracking method here, it sends nothing once the fragment has lost its activity or
     * custom analytics are off.
     */
    private fun trackEpgView(title: String) {
        if (activity != null && DataHolder.isTrackCustomAnalytics) {
            val contentModel = playerViewModel.contentModel
            STPAnalytixUVO.sendEpgViewEvent(contentModel.id.toString(), contentModel.title, getTabIdByTitle(title))
        }
    }

    /**
     * Sends playbackSource and playbackStartTrigger along with the content, subtitle and session
     * data, so callers set the trigger before calling.
     */
    fun trackPlayStart() {
        if (activity != null && DataHolder.isTrackCustomAnalytics) {
            val (itemTypeName, itemCategory) = playerViewModel.getPlayerAnalyticsData(contentType)
            val contentModel = playerViewModel.contentModel
            val (imageUrl, itemTrigger) = playerViewModel.getContentAnalyticsData(contentType)
            STPAnalytixUVO.sendPlayStartEvent(
                contentModel.id.toString(),
                playerViewModel.getContentType(contentType),
                playerViewModel.getPlaybackUrl(contentType),
                "",
                getSubtitleCode(),
                itemTypeName,
                itemCategory,
                (contentModel.creator?.id ?: "").toString(),
                sessionId,
                playbackSource,
                imageUrl,
                itemTrigger,
                playbackStartTrigger.trigger
            )
        }
    }

    /**
     * Carries the same fields as play-start except the source and the trigger.
     */
    fun trackPlayStop() {
        if (activity != null && DataHolder.isTrackCustomAnalytics) {
            val (itemTypeName, itemCategory) = playerViewModel.getPlayerAnalyticsData(contentType)
            val contentModel = playerViewModel.contentModel
            val (imageUrl, itemTrigger) = playerViewModel.getContentAnalyticsData(contentType)
            STPAnalytixUVO.sendPlayStopEvent(
                contentModel.id.toString(),
                playerViewModel.getContentType(contentType),
                playerViewModel.getPlaybackUrl(contentType),
                "",
                getSubtitleCode(),
                itemTypeName,
                itemCategory,
                (contentModel.creator?.id ?: "").toString(),
                sessionId,
                imageUrl,
                itemTrigger
            )
        }
    }

    /**
     * eventType distinguishes events such as REWIND and MINIMIZED_VIEW under one event call.
     */
    fun trackPlayerEvent(eventType: PlayerEventType) {
        if (activity != null && DataHolder.isTrackCustomAnalytics) {
            val (itemTypeName, itemCategory) = playerViewModel.getPlayerAnalyticsData(contentType)
            val contentModel = playerViewModel.contentModel
            val (imageUrl, itemTrigger) = playerViewModel.getContentAnalyticsData(contentType)
            STPAnalytixUVO.sendPlayerEvent(
                contentModel.id.toString(),
                playerViewModel.getContentType(contentType),
                playerViewModel.getPlaybackUrl(contentType),
                "",
                getSubtitleCode(),
                itemTypeName,
                itemCategory,
                (contentModel.creator?.id ?: "").toString(),
                sessionId,
                eventType.type,
                imageUrl,
                itemTrigger
            )
        }
    }

    /**
     * Skipped while the player is paused or missing, so the repeating timer reports only time
     * actually spent playing.
     */
    fun trackPlayerWatchingEvent() {
        if (activity != null && DataHolder.isTrackCustomAnalytics) {
            if (playerViewModel.exoPlayer?.isPlaying == true) {
                val (itemTypeName, itemCategory) = playerViewModel.getPlayerAnalyticsData(contentType)
                val contentModel = playerViewModel.contentModel
                val (imageUrl, itemTrigger) = playerViewModel.getContentAnalyticsData(contentType)
                STPAnalytixUVO.sendPlayerWatchingEvent(
                    contentModel.id.toString(),
                    playerViewModel.getContentType(contentType),
                    playerViewModel.getPlaybackUrl(contentType),
                    "",
                    getSubtitleCode(),
                    itemTypeName,
                    itemCategory,
                    (contentModel.creator?.id ?: "").toString(),
                    sessionId,
                    imageUrl,
                    itemTrigger
                )
            }
        }
    }

    /**
     * Never sent for a minimized view. The current screen from DataHolder goes with it.
     */
    private fun trackPlayerOpen() {
        if (isMinimizedView != true && activity != null && DataHolder.isTrackCustomAnalytics) {
            val contentModel = playerViewModel.contentModel
            STPAnalytixUVO.sendPlayerOpenEvent(
                contentModel.id.toString(),
                playerViewModel.getContentType(contentType),
                playerViewModel.getPlaybackUrl(contentType),
                contentModel.title,
                DataHolder.currentScreen,
                "",
                (contentModel.creator?.id ?: "").toString(),
                sessionId
            )
        }
    }

    /**
     * Drives the spinner, the first-time control layout, new-episode refresh and end-of-content
     * handling.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            // The spinner shown here is hidden at the end of the READY branch.
            Player.STATE_BUFFERING -> {
                binding.progressView.isVisible = true
            }

            Player.STATE_READY -> {
                // A videoDuration of 0 means this READY is the first for this fragment's content.
                // Of the later READY events, only the first of a next episode takes the else
                // branch; one after buffering or a seek changes nothing here.
                val firstLoading = playerViewModel.videoDuration == 0L
                playerViewModel.videoDuration = playerViewModel.exoPlayer?.duration ?: 0L

                if (firstLoading) {
                    // A channel reports player-open only outside the minimized view and starts the
                    // one-second EPG refresh. Movies and shows scan subtitles and report both open
                    // and start.
                    if (contentType == ContentType.Channels) {
                        if (isMinimizedView != true) {
                            trackPlayerOpen()
                        }
                        startUpdateProgramsTimer()
                    } else {
                        updateSubtitles(changeSubtitlesLanguage = false)
                        trackPlayerOpen()
                        trackPlayStart()
                    }

                    startTrackWatchingTimer()

                    binding.channelInfoButton.isVisible = true

                    when (contentType) {
                        ContentType.Movies, ContentType.TvShows -> {
                            // For movies and shows the title is aligned with the start of the time
                            // bar, and 40 dp higher for shows to make room for the episode
                            // buttons.
                            with(binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams) {
                                startToEnd = ConstraintLayout.LayoutParams.UNSET
                                startToStart = R.id.timeBar
                                marginStart = 0
                                if (contentType == ContentType.TvShows) {
                                    bottomMargin = dpToPx(40)
                                }
                                binding.tvTitle.layoutParams = this
                            }
                            updateChannelInfoButtonLayout()

                            binding.ratingReasons.isVisible = true
                            binding.barGroup.isVisible = true
                            binding.channelSubtitlesButton.nextFocusLeftId = R.id.channelSubtitlesButton

                            // Before the first tick the label shows the full duration as
                            // remaining.
                            binding.lastedTime.text = "-${playerViewModel.videoDuration.millisToTime()}"
                            startUpdatingTimeTimer()

                            // OK on the time bar toggles play and pause and keeps the controls up.
                            binding.timeBar.setOnClickListener {
                                playerViewModel.exoPlayer?.let {
                                    if (it.isPlaying) it.pause() else it.play()
                                }
                                restartHideControllersTimer()
                            }
                            binding.timeBar.setOnFocusChangeListener { _, hasFocus ->
                                if (hasFocus) focusButton = FocusButton.TIME_BAR
                            }
                            // Locks the time bar's left, right and down focus so those keys seek
                            // instead of moving focus.
                            binding.timeBar.nextFocusRightId = R.id.timeBar
                            binding.timeBar.nextFocusLeftId = R.id.timeBar
                            binding.timeBar.nextFocusDownId = R.id.timeBar
                            binding.timeBar.requestFocus()

                            if (contentType == ContentType.TvShows) {
                                binding.seasonsAndEpisodesButton.isVisible = true
                                binding.infoView.isVisible = true
                            }
                        }
                        ContentType.Channels -> {
                            // Channels pin settings and the channel buttons to the parent bottom
                            // with channel margins, then show the logo and focus the remembered
                            // button.
                            with(binding.settingsButton.layoutParams as ConstraintLayout.LayoutParams) {
                                bottomToTop = ConstraintLayout.LayoutParams.UNSET
                                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                                bottomMargin = dpToPx(CHANNEL_BUTTON_BOTTOM_MARGIN)
                                marginEnd = dpToPx(40)
                                binding.settingsButton.layoutParams = this
                            }
                            setChannelButtonLayout(binding.channelAddRemoveButton, false)
                            setChannelButtonLayout(binding.channelInfoButton, true)
                            setChannelButtonLayout(binding.epgOverlayButton, false)
                            setChannelButtonLayout(binding.channelsOverlayButton, false)
                            setChannelButtonLayout(binding.channelSubtitlesButton, false)

                            with(binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams) {
                                bottomToTop = ConstraintLayout.LayoutParams.UNSET
                                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                                bottomMargin = dpToPx(CHANNEL_TITLE_BOTTOM_MARGIN)
                                binding.tvTitle.layoutParams = this
                            }

                            binding.channelsOverlayButton.isVisible = true
                            loadChannelLogo(binding.channelLogo)
                            requestControlFocus()
                        }
                    }
                    // The add/remove button exists only for signed-in users. Its icon is
                    // recomputed on every focus change so favourite and focus state stay in step.
                    if (contentType == ContentType.Channels) {
                        setAddRemoveButtonVisible(true)
                        if (playerViewModel.isUserSignedIn()) {
                            binding.channelAddRemoveButton.setOnFocusChangeListener { view, hasFocus ->
                                if (hasFocus) focusButton = FocusButton.ADD_REMOVE
                                view.setBackgroundResource(getAddRemoveIcon())
                                updateButtonSize(view, hasFocus)
                            }
                        }
                    }

                    // Channel buttons have up and down focus locked, so Up and Down keys switch
                    // channels instead of moving focus.
                    if (contentType == ContentType.Channels) {
                        with(binding.epgOverlayButton) {
                            if (!binding.channelAddRemoveButton.isVisible) {
                                nextFocusLeftId = R.id.epgOverlayButton
                            }
                            nextFocusUpId = R.id.epgOverlayButton
                            nextFocusDownId = R.id.epgOverlayButton
                        }
                        with(binding.channelsOverlayButton) {
                            nextFocusUpId = R.id.channelsOverlayButton
                            nextFocusDownId = R.id.channelsOverlayButton
                        }
                        with(binding.channelInfoButton) {
                            nextFocusRightId = R.id.channelInfoButton
                            nextFocusUpId = R.id.channelInfoButton
                            nextFocusDownId = R.id.channelInfoButton
                        }
                        if (binding.channelAddRemoveButton.isVisible) {
                            with(binding.channelAddRemoveButton) {
                                nextFocusLeftId = R.id.channelAddRemoveButton
                                nextFocusUpId = R.id.channelAddRemoveButton
                                nextFocusDownId = R.id.channelAddRemoveButton
                            }
                        }
                    } else {
                        // For shows, left from the leftmost visible button leads to the episodes
                        // button.
                        binding.channelSubtitlesButton.nextFocusUpId = R.id.channelSubtitlesButton
                        binding.channelInfoButton.nextFocusUpId = R.id.channelInfoButton
                        if (contentType == ContentType.TvShows) {
                            if (hasSubtitles) {
                                binding.channelSubtitlesButton.nextFocusLeftId = binding.seasonsAndEpisodesButton.id
                            } else {
                                binding.channelInfoButton.nextFocusLeftId = binding.seasonsAndEpisodesButton.id
                            }
                        }
                    }
                    restartHideControllersTimer()
                    binding.tvTitle.isVisible = true
                } else if (!isUserSeeking && awaitingFirstReady && contentType == ContentType.TvShows) {
                    // A new episode's first READY: update the remaining time, re-pick subtitles
                    // and apply the saved language, re-anchor the info button and report
                    // play-start.
                    binding.lastedTime.text = "-${playerViewModel.videoDuration.millisToTime()}"
                    updateSubtitles(changeSubtitlesLanguage = true)
                    updateChannelInfoButtonLayout()
                    trackPlayStart()
                }
                // Cleared on every READY, so later READY events for the same URL take neither
                // branch above.
                awaitingFirstReady = false

                // Runs on every READY because the next episode may be the last. Up from the time
                // bar and left from the episodes button lead to the next-episode button unless
                // there is none.
                if (contentType == ContentType.TvShows) {
                    val lastEpisode = playerViewModel.isLastEpisodePlaying()
                    if (binding.tvTitle.isVisible) {
                        binding.nextEpisodeButton.isVisible = !lastEpisode
                    }

                    binding.timeBar.nextFocusUpId = if (lastEpisode) {
                        R.id.seasonsAndEpisodesButton
                    } else {
                        R.id.nextEpisodeButton
                    }
                    binding.seasonsAndEpisodesButton.nextFocusLeftId = if (lastEpisode) {
                        R.id.seasonsAndEpisodesButton
                    } else {
                        R.id.nextEpisodeButton
                    }
                }
                binding.progressView.isVisible = false
            }

            Player.STATE_ENDED -> {
                when (contentType) {
                    ContentType.Movies -> {
                        playerViewModel.isPlayingMode = false
                        trackPlayStop()
                    }
                    ContentType.TvShows -> {
                        playerViewModel.isPlayingMode = false
                        trackPlayStop()
                        // Recorded before the next episode is requested, so its play-start reports
                        // an automatic switch.
                        playbackStartTrigger = PlaybackStartTrigger.AUTO_SWITCH
                        playNextEpisode()
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Resumes only when a first READY has happened and playback is still in playing mode. The end
     * of a movie or episode clears that mode, so nothing restarts after content has finished.
     */
    override fun onStart() {
        if (playerViewModel.videoDuration != 0L && playerViewModel.isPlayingMode) {
            if (contentType != ContentType.Channels) {
                startUpdatingTimeTimer()
            }
            restartHideControllersTimer()
            startTrackWatchingTimer()
            playerViewModel.exoPlayer?.play()
            playbackStartTrigger = PlaybackStartTrigger.PLAY_BUTTON
            trackPlayStart()
        }
        super.onStart()
    }

    /**
     * Channels outside the minimized view always report stop. A minimized channel reports stop
     * only if the user has switched away from the channel it opened with, and leaves that fact in
     * DataHolder. Movies and shows report stop only while playing.
     */
    override fun onStop() {
        if (contentType == ContentType.Channels) {
            if (isMinimizedView == true) {
                // Opened with channel A and now on B: stop is sent and the flag is set to true.
                // Still on A: no stop, flag false.
                val newContentModel = contentModelArg?.id != playerViewModel.contentModel.id
                if (newContentModel) {
                    trackPlayStop()
                }
                DataHolder.trackPlayStartOnLiveTv = newContentModel
            } else {
                trackPlayStop()
            }
        } else if (playerViewModel.isPlayingMode) {
            trackPlayStop()
        }
        // Pauses and cancels timers on every stop. The player itself is released only in
        // onDestroy.
        pauseVideo()
        super.onStop()
    }

    /**
     * Wires the session, back handling and focus listener, picks the content type, adopts the
     * content model and starts the branch for that type, then sets up the shared buttons and EPG
     * observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sessionId = getSessionId(requireContext().contentResolver)
        initOnBackPressedCallback()

        controlsContext = FastAdd.createDefaultViewsContext(requireActivity())

        tvActivity?.setFocusListener(this)

        // Set once per view model: false for a minimized view, true otherwise, including when
        // there are no arguments.
        if (playerViewModel.trackPlayStartEvent == null) {
            playerViewModel.trackPlayStartEvent = isMinimizedView?.let { !it } ?: true
        }

        // valueOf throws IllegalArgumentException for a name that matches no ContentType.
        contentType = contentTypeArg?.let { ContentType.valueOf(it) } ?: ContentType.Movies

        // The argument is adopted only while the view model holds the empty model, so after the
        // view is recreated the channel the user switched to stays.
        if (playerViewModel.contentModel == ContentModel.empty()) {
            playerViewModel.contentModel = contentModelArg ?: ContentModel.empty()
        }

        when (contentType) {
            ContentType.Movies -> {
                // Movies play the model's URL directly, without the ad request path.
                showRatingReasons()
                initExoPlayer(playerViewModel.contentModel.url)
            }
            ContentType.TvShows -> {
                binding.nextEpisodeButton.setOnClickListener { playNextEpisode() }
                setFocusIcons(
                    binding.nextEpisodeButton,
                    R.drawable.next_episode_tv_btn,
                    R.drawable.next_episode_focused_tv_btn
                )
                binding.seasonsAndEpisodesButton.setOnClickListener { showSeasonsWindow() }
                setFocusIcons(
                    binding.seasonsAndEpisodesButton,
                    R.drawable.episodes_tv_btn,
                    R.drawable.episodes_focused_tv_btn
                )

                // Each new episode URL rebuilds the player and redraws the episode info.
                playerViewModel.episodeUrl.observe(viewLifecycleOwner) {
                    initExoPlayer(it)
                    loadEpisodeInfo()
                }
                // When seasons load, the episode list resets to the first season at the top.
                playerViewModel.seasonsAndEpisodes.observe(viewLifecycleOwner) {
                    this@PlayerTvFragment.showEpisodesList(0, 0)
                    // The chosen episode plays when its season is loaded, else the first one; an
                    // empty list starts nothing.
                    val episode = selectedEpisodeArg?.takeIf { chosen -> it.any { (season, _) -> season.id == chosen.seasonId } }
                        ?: it.firstOrNull()?.second?.firstOrNull() ?: return@observe
                    playerViewModel.requestSelectedEpisode(episode, ::getEpisodeUrlWithAd)
                }
                playerViewModel.navigateBack.observe(viewLifecycleOwner) { navigateBack() }
                playerViewModel.getSeasonsAndEpisodes(playerViewModel.contentModel.id)
            }
            ContentType.Channels -> {
                focusButton = FocusButton.INFO

                playerViewModel.channelUrl.observe(viewLifecycleOwner) {
                    initExoPlayer(it)
                }
                // Finds the current channel so Up and Down can step from it. If it is missing the
                // index is -1, and Up then goes to channel 0.
                playerViewModel.channels.observe(viewLifecycleOwner) { channels ->
                    currentChannelIndex = channels.indexOfFirst { it.id == playerViewModel.contentModel.id }
                    loadChannelProgrammes()
                }
                // Requests the first channel URL, then the channel list used for switching.
                getChannelUrlWithAd()
                playerViewModel.getPlayerChannels()
            }
        }

        binding.tvTitle.text = contentTitle

        binding.settingsButton.setOnClickListener { showSettingsOverlay() }
        setFocusIcons(
            binding.settingsButton,
            R.drawable.settings_tv_btn,
            R.drawable.settings_focused_btn
        )
        binding.settingsButton.nextFocusUpId = R.id.settingsButton

        // The add/remove click handler is attached only for signed-in users, matching the button's
        // visibility rules.
        if (playerViewModel.isUserSignedIn()) {
            binding.channelAddRemoveButton.setOnClickListener(PlayerControlClickListener2(this, binding, 1))
        }
        binding.channelSubtitlesButton.setOnClickListener { showSubtitlesOverlay() }
        binding.channelInfoButton.setOnClickListener {
            setControlsVisible(false)
            showInfoOverlay(playerViewModel.getSelectedEpisode())
        }
        binding.epgOverlayButton.setOnClickListener { openEpgOverlay() }
        binding.channelsOverlayButton.setOnClickListener { showChannelsOverlay() }

        setFocusIcons(
            binding.channelInfoButton,
            R.drawable.channel_info_tv_btn,
            R.drawable.channel_info_focused_btn
        )
        setFocusIcons(
            binding.epgOverlayButton,
            R.drawable.epg_overlay_btn,
            R.drawable.epg_overlay_focused_btn
        )
        setFocusIcons(
            binding.channelsOverlayButton,
            R.drawable.channels_overlay_btn,
            R.drawable.channels_overlay_focused_btn
        )

        // The subtitles button changes only size on focus, not its icon, and records itself as the
        // focus target.
        binding.channelSubtitlesButton.setOnFocusChangeListener { subtitlesButton, hasFocus ->
            if (hasFocus) focusButton = FocusButton.SUBTITLES
            updateButtonSize(subtitlesButton, hasFocus)
        }

        playerViewModel.tagLiveCategories.observe(viewLifecycleOwner) { categories ->
            if (isChannelsOverlayOpen) {
                initLiveCategoriesList(categories)
            }
        }

        // The current channel's programmes go to TvEpgStateCallback. The all-channels result
        // redraws the grid so tile titles pick up the new programmes.
        epgViewModel.channelProgram.observe(viewLifecycleOwner, TvEpgStateCallback(this))
        epgViewModel.allChannelsProgram.observe(viewLifecycleOwner) {
            channelsAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * The player is released here rather than in onDestroyView, so it survives a view rebuild
     * while the fragment itself lives.
     */
    override fun onDestroy() {
        with(playerViewModel) {
            exoPlayer?.let {
                it.removeListener(this@PlayerTvFragment)
                it.release()
            }
            exoPlayer = null
        }
        super.onDestroy()
    }

    /**
     * Stops key events reaching this fragment and stops every timer, including the programme
     * refresh that pauseVideo leaves running.
     */
    override fun onDestroyView() {
        removeFocusListenerForTv(this)
        pauseVideo()
        updateProgramsTimer?.cancel()
        super.onDestroyView()
    }

    /**
     * Key-up handling. Up and Down are left alone for channels because key-down already uses them
     * to switch channels.
     */
    override fun onActionUpFocusChanged(focus: Focus) {
        when (focus) {
            Focus.Up -> {
                if (contentType != ContentType.Channels && isControlsAvailable()) {
                    requestControlFocus()
                }
            }
            Focus.Left -> {
                if (isControlsAvailable()) {
                    requestControlFocus()
                } else if (binding.timeBar.hasFocus()) {
                    restartHideControllersTimer()
                    canHideControls = true
                    controlsReady = true
                }
            }
            Focus.Right -> {
                if (isControlsAvailable()) {
                    requestControlFocus()
                } else if (binding.timeBar.hasFocus()) {
                    restartHideControllersTimer()
                    canHideControls = true
                    controlsReady = true
                }
            }
            Focus.Down -> {
                if (contentType != ContentType.Channels && isControlsAvailable()) {
                    requestControlFocus()
                }
            }
            Focus.Ok -> {
                if (isControlsAvailable()) {
                    requestControlFocus()
                }
            }
            else -> Unit
        }
    }

    /**
     * Key-down handling. Left and Right on the time bar seek, Up and Down switch channels, and
     * inside the season and episode lists Up and Down move selectedEpisodePosition.
     */
    override fun onActionDownFocusChanged(focus: Focus, isLongPress: Boolean) {
        var layoutManager: LinearLayoutManager? = null
        when (focus) {
            Focus.Right -> {
                // Only from the time bar and only when no animation is running, so key repeats
                // during a seek are ignored.
                if (binding.timeBar.hasFocus() && seekTimer == null) {
                    playerViewModel.exoPlayer?.pause()
                    isUserSeeking = true
                    canHideControls = false
                    controlsReady = false
                    // A short press jumps 10000 ms and a long press 50000 ms. The seek is applied
                    // at once and the timer below only animates the label and bar.
                    val totalRewindTime = if (isLongPress) 50000L else 10000L
                    playerViewModel.exoPlayer?.let {
                        it.seekTo(it.currentPosition + totalRewindTime)
                        trackPlayerEvent(PlayerEventType.REWIND)
                    }
                    if (isLongPress) {
                        binding.skipFiveButton.setBackgroundResource(R.drawable.skip_five)
                    }
                    var shiftedTime = 0L
                    val timeUpdateValue =
                        if (isLongPress) TIMELINE_UPDATE_VALUE_LONG_PRESS else TIMELINE_UPDATE_VALUE
                    // Each tick moves the UI by the growth in the target since the last tick. With
                    // 10000 ms over 2000 ms, at 1500 ms left the target is 10000*500/2000 = 2500,
                    // and only the difference from the previous target is applied.
                    seekTimer = object : CountDownTimer(timeUpdateValue, TIMELINE_UPDATE_SPEED) {
                        override fun onTick(millisUntilFinished: Long) {
                            val targetTime = totalRewindTime * (timeUpdateValue - millisUntilFinished) / timeUpdateValue
                            updateTime(targetTime - shiftedTime, isLongPress)
                            shiftedTime = targetTime
                        }

                        // Applies whatever integer division left over, so the total shift equals
                        // the jump exactly, then ends the seek and resumes playback.
                        override fun onFinish() {
                            updateTime(totalRewindTime - shiftedTime, isLongPress)
                            seekTimer = null
                            isUserSeeking = false
                            binding.skipFiveButton.isVisible = false
                            playerViewModel.exoPlayer?.play()
                        }
                    }.start()
                }
                return
            }
            Focus.Left -> {
                if (binding.timeBar.hasFocus() && seekTimer == null) {
                    playerViewModel.exoPlayer?.pause()
                    isUserSeeking = true
                    canHideControls = false
                    controlsReady = false
                    // Same as the Right branch with negative amounts, and it reports REWIND too.
                    val totalRewindTime = if (isLongPress) -50000L else -10000L
                    playerViewModel.exoPlayer?.let {
                        it.seekTo(it.currentPosition + totalRewindTime)
                        trackPlayerEvent(PlayerEventType.REWIND)
                    }
                    if (isLongPress) {
                        binding.skipFiveButton.setBackgroundResource(R.drawable.skip_five_2)
                    }
                    var shiftedTime = 0L
                    val timeUpdateValue =
                        if (isLongPress) TIMELINE_UPDATE_VALUE_LONG_PRESS else TIMELINE_UPDATE_VALUE
                    seekTimer = object : CountDownTimer(timeUpdateValue, TIMELINE_UPDATE_SPEED) {
                        override fun onTick(millisUntilFinished: Long) {
                            val targetTime = totalRewindTime * (timeUpdateValue - millisUntilFinished) / timeUpdateValue
                            updateTime(targetTime - shiftedTime, isLongPress)
                            shiftedTime = targetTime
                        }

                        override fun onFinish() {
                            updateTime(totalRewindTime - shiftedTime, isLongPress)
                            seekTimer = null
                            isUserSeeking = false
                            binding.skipFiveButton.isVisible = false
                            playerViewModel.exoPlayer?.play()
                        }
                    }.start()
                }

                // Left also sends focus to the first EPG date view when one has been built and
                // delimiter focus is enabled.
                if (isDelimiterFocusEnabled) {
                    upDelimiterView?.requestFocus()
                }
                return
            }
            Focus.Up -> {
                // Switches to the next channel, wrapping around. With 3 channels, index 2 goes to
                // 0. This needs a first READY, no EPG or channel overlay, and a non-empty channel
                // list.
                val channels = playerViewModel.getAllChannels()
                if (playerViewModel.videoDuration != 0L &&
                    !binding.epgOverlay.isVisible &&
                    !binding.channelsOverlay.isVisible &&
                    channels.isNotEmpty()
                ) {
                    trackPlayStop()

                    currentChannelIndex = if (currentChannelIndex + 1 < channels.size) {
                        currentChannelIndex + 1
                    } else {
                        0
                    }
                    playerViewModel.contentModel = channels[currentChannelIndex]
                    binding.tvTitle.text = contentTitle
                    setAddRemoveButtonVisible(binding.channelAddRemoveButton.isVisible)
                    onRestartChannelPlayback()
                    playbackStartTrigger = PlaybackStartTrigger.NEXT_CHANNEL
                    playerViewModel.trackPlayStartEvent = true
                    loadChannelProgrammes()
                }

                // In the episode list, Up scrolls at once and nudges 16 dp further up, then
                // returns. In the season list it leaves the scroll to the end of the method.
                if (contentType == ContentType.TvShows) {
                    when {
                        binding.episodesListW.hasFocus() -> {
                            if (selectedEpisodePosition > 0) selectedEpisodePosition--

                            (binding.episodesListW.layoutManager as LinearLayoutManager)
                                .scrollToPositionWithOffset(selectedEpisodePosition, 0)
                            binding.episodesListW.scrollBy(0, -dpToPx(16))
                            return
                        }
                        binding.seasonsListW.hasFocus() -> {
                            if (selectedEpisodePosition > 0) selectedEpisodePosition--

                            layoutManager = binding.seasonsListW.layoutManager as LinearLayoutManager
                        }
                    }
                }
            }
            // Switches to the previous channel, wrapping around. With 3 channels, index 0 goes to
            // 2.
            Focus.Down -> {
                val channels = playerViewModel.getAllChannels()
                if (playerViewModel.videoDuration != 0L &&
                    !binding.epgOverlay.isVisible &&
                    !binding.channelsOverlay.isVisible &&
                    channels.isNotEmpty()
                ) {
                    trackPlayStop()

                    currentChannelIndex = if (currentChannelIndex - 1 < 0) {
                        channels.size - 1
                    } else {
                        currentChannelIndex - 1
                    }
                    playerViewModel.contentModel = channels[currentChannelIndex]
                    binding.tvTitle.text = contentTitle
                    setAddRemoveButtonVisible(binding.channelAddRemoveButton.isVisible)
                    onRestartChannelPlayback()
                    playbackStartTrigger = PlaybackStartTrigger.PREVIOUS_CHANNEL
                    playerViewModel.trackPlayStartEvent = true
                    loadChannelProgrammes()
                }

                // Down moves the position at most to the last item of the focused list and leaves
                // the scroll to the end of the method.
                if (contentType == ContentType.TvShows) {
                    when {
                        binding.episodesListW.hasFocus() -> {
                            val itemCount = binding.episodesListW.adapter?.itemCount ?: 0
                            if (selectedEpisodePosition < itemCount - 1) selectedEpisodePosition++
                            layoutManager = binding.episodesListW.layoutManager as LinearLayoutManager
                        }
                        binding.seasonsListW.hasFocus() -> {
                            val itemCount = binding.seasonsListW.adapter?.itemCount ?: 0
                            if (selectedEpisodePosition < itemCount - 1) selectedEpisodePosition++
                            layoutManager = binding.seasonsListW.layoutManager as LinearLayoutManager
                        }
                    }
                }
            }
            else -> Unit
        }
        // Runs only when a branch above chose a list's layout manager. It keeps the moved position
        // at the top of that list.
        layoutManager?.scrollToPositionWithOffset(selectedEpisodePosition, 0)
    }

    /**
     * Does nothing for users who are not signed in. Otherwise it also resets the icon for the
     * current channel's favourite state.
     */
    private fun setAddRemoveButtonVisible(isVisible: Boolean) {
        if (playerViewModel.isUserSignedIn()) {
            with(binding.channelAddRemoveButton) {
                this.isVisible = isVisible
                setBackgroundResource(getAddRemoveIcon())
            }
        }
    }

    /**
     * Toggles all nine player controls together, so an open overlay keeps D-pad focus from landing
     * on the hidden buttons.
     */
    fun setControlsFocusable(isFocusable: Boolean) {
        with(binding) {
            timeBar.isFocusable = isFocusable
            channelInfoButton.isFocusable = isFocusable
            channelAddRemoveButton.isFocusable = isFocusable
            channelsOverlayButton.isFocusable = isFocusable
            epgOverlayButton.isFocusable = isFocusable
            settingsButton.isFocusable = isFocusable
            channelSubtitlesButton.isFocusable = isFocusable
            nextEpisodeButton.isFocusable = isFocusable
            seasonsAndEpisodesButton.isFocusable = isFocusable
        }
    }
}
