/*
 * Runs a full-screen player screen for three content types: movies, TV-show episodes and live
 * channels, picked in onViewCreated from the fragment arguments. The ExoPlayer lives in
 * PlayerViewModel so it outlasts the view on rotation; startPlayback builds a new one per URL,
 * setupPlayerView binds it to the PlayerView, and onPlaybackStateChanged uses the first READY
 * (videoDuration still zero) to run the full showControls setup. Overlay controls, the settings
 * and subtitle sheets and the seasons list are toggled through setControlsVisible, with
 * CountDownTimers for auto-hide, the remaining-time label, the guide refresh and watching
 * analytics. Analytics calls go to STPAnalytixUVO only while attached and with
 * DataHolder.isTrackCustomAnalytics on. Timers stop in onStop and onDestroyView, and onDestroy
 * hands the player to releasePlayer unless the activity is changing configuration.
 */
package com.dradarex.android.ui.player

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.CountDownTimer
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.media3.ui.R
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.ui.view.ViewsContext
import com.tordanor.fastadd.utils.getScreenHeight
import com.tordanor.stpanalytix.utils.getSessionId
import com.tordanor.fastadd.utils.isTablet
import com.tordanor.stpanalytix.STPAnalytixUVO
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.FragmentPlayerBinding
import com.dradarex.android.databinding.SubtitleLanguageLayoutBinding
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.domain.models.Episode
import com.dradarex.android.domain.models.PlayerOpenFrom
import com.dradarex.android.ui.details.EpisodesAdapter
import com.dradarex.android.ui.player.epg.EpgViewModel
import com.dradarex.android.ui.player.models.Language
import com.dradarex.android.ui.player.models.PlaybackStartTrigger
import com.dradarex.android.ui.player.models.PlayerEventType
import player.callbacks.PlayerArgumentLambda
import player.callbacks.PlayerControlClickListener
import player.callbacks.PlayerEpgStateCallback
import player.callbacks.PlayerFragmentCallback
import com.dradarex.android.utils.enterFullscreen
import com.dradarex.android.utils.getEpgDateAndTime
import com.dradarex.android.utils.getEpisodeCode
import com.dradarex.android.utils.getJsonConfigValue
import com.dradarex.android.utils.getLiveProgramInfo
import com.dradarex.android.utils.getLogoFormat
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import kotlin.coroutines.resume

/**
 * Hilt-injected fragment that also acts as the ExoPlayer listener: setupPlayerView adds it to the
 * player and onDestroy removes it.
 */
@AndroidEntryPoint
class PlayerFragment :
    Hilt_PlayerFragment<PlayerViewModel>(com.dradarex.android.R.layout.fragment_player),
    Player.Listener {

    companion object {
        // Bundle argument names
        const val ARG_CHANNEL = "channel"

        /**
         * Length of the slide-in and slide-out animation of the bottom sheets, in milliseconds.
         */
        const val DIALOG_ANIMATION_DURATION = 300L
        /**
         * Idle time before startHideControllersTimer hides the overlay controls: 5 s after the
         * last restart.
         */
        const val HIDE_CONTROLLERS_TIME = 5000L

        // Offsets and timing
        const val LEFT_SEEK_TIME = -10_000L
        /**
         * Subtitle code sent to analytics by getSubtitleCode while subtitles are switched off.
         */
        const val OFF = "OFF"
        /**
         * Action name the play and pause views send to the custom views context built in
         * showControls.
         */
        const val PLAY_PAUSE = "play_pause_click"
        const val RIGHT_SEEK_TIME = 10_000L
        /**
         * Serves both as the lifetime of a skip overlay and as the double-tap window of
         * DoubleClickListener: two taps less than 300 ms apart count as one double tap.
         */
        const val SHOW_OVERLAY_TIME = 300L
        /**
         * Property name given to ObjectAnimator to slide the sheets vertically.
         */
        const val TRANSLATION_Y_FIELD = "translationY"
        /**
         * Tick interval of the remaining-time timer and the guide-refresh timer; also the amount
         * the remaining-time label drops per tick.
         */
        const val UPDATE_TIME = 1000L
    }

    val binding by viewBinding(FragmentPlayerBinding::bind)

    /**
     * The player, playing mode, duration, selected content and subtitle state live here so they
     * survive the view being rebuilt after rotation.
     */
    val viewModel: PlayerViewModel by viewModels()
    val epgViewModel: EpgViewModel by viewModels()

    /**
     * Read from the arguments on first use; onViewCreated parses it with ContentType.valueOf and
     * falls back to Movies when it is null.
     */
    private val contentTypeName: String? by lazy { PlayerArgumentLambda(this, 0)() as String? }

    /**
     * Stays Movies until onViewCreated sets it; setupPlayerView, showControls and onStop all
     * branch on it, so it must be set before playback starts.
     */
    var contentType = ContentType.Movies

    /**
     * Content passed in by the caller; it seeds viewModel.contentModel on first creation and lets
     * onStop tell whether the live channel was switched since opening.
     */
    private val channelValue: ContentModel? by lazy { PlayerArgumentLambda(this, 1)() as ContentModel? }
    val selectedEpisode: Episode? by lazy { PlayerArgumentLambda(this, 3)() as Episode? }

    /**
     * Each timer below is always cancelled before it is replaced, so at most one of each kind
     * runs; cancelTimers and onDestroyView stop them.
     */
    private var hideControllersTimer: CountDownTimer? = null
    var updatingTimeTimer: CountDownTimer? = null
    private var trackWatchingTimer: CountDownTimer? = null
    private var updateProgramsTimer: CountDownTimer? = null
    private var skipOverlayTimer: CountDownTimer? = null
    private var doubleClickTimer: CountDownTimer? = null

    /**
     * Set in onViewCreated to the phone or tablet PlayerView; setupPlayerView and showControls
     * read it, so they must not run before that.
     */
    private lateinit var viewPlayer: PlayerView

    var isPausedByUser = false
    /**
     * Starts with empty name and code; updateSubtitleTracks or a tap in populateSubtitleList
     * replaces it with a real track language.
     */
    private var selectedSubtitleLanguage = Language("", "")
    var isFavorite = false

    /**
     * Mirror of viewModel.channels for live channels; selectedIndex is the current channel's
     * position in it (-1 when not found) and both go to setNextChannel.
     */
    val channels: ArrayList<ContentModel> = arrayListOf()
    var selectedIndex = -1

    /**
     * Filled from the content resolver in onViewCreated and passed with each analytics event, so
     * it must be set before the first event.
     */
    private var sessionId: String = ""
    /**
     * True when the current tracks hold at least one text track; it gates the settings and
     * subtitle buttons and decides how the info and next buttons are anchored.
     */
    private var hasSubtitles = false

    /**
     * One views context shared by the settings sheet and its subtitle list, created in
     * onViewCreated and mutated by updateSettingsContext.
     */
    private lateinit var dialogContext: ViewsContext
    /**
     * Created and registered in onAttach and unregistered in onDetach; updateVolumeIcon reads the
     * current volume from it.
     */
    lateinit var volumeChangeReceiver: VolumeChangeReceiver

    var playbackSpeedStep: Int = 1

    /**
     * Reason sent with the next play-start event; set to PLAY_BUTTON or AUTO_SWITCH just before
     * trackPlayStart runs.
     */
    var playStartTrigger = PlaybackStartTrigger.PLAYER_OPEN

    /**
     * Set by seekBy and cleared only by startPlayback; a seek made before a new episode's first
     * READY makes onPlaybackStateChanged skip the next-episode setup.
     */
    var isSeeking = false
    /**
     * True from startPlayback until the next READY, so the next-episode setup in
     * onPlaybackStateChanged can run at most once per URL.
     */
    private var awaitingFirstReady = false
    /**
     * Built on the first updateEpisodes call and reused for every later season, so only the list
     * contents and highlight change.
     */
    var episodesAdapter: EpisodesAdapter? = null

    /**
     * Asks the main activity for an ad nonce for the show, handing over a callback that requests
     * the episode URL; the URL comes back through viewModel.episodeUrl, whose observer calls
     * startPlayback. With no activity nothing is requested.
     */
    fun getEpisodeUrlWithAd(seasonId: Long, episodeId: Long) {
        val contentModel = viewModel.contentModel
        mainActivity?.generateNonceForAdRequest(
            contentModel.id,
            { viewModel.getEpisodeUrl(contentModel.id, seasonId, episodeId) },
            ContentType.TvShows,
        )
    }

    /**
     * Splits the live programme list into duration, remaining time and title, stores duration and
     * title on the view model and renders the current-programme view from current_program.json.
     * The progress circle flag is whether the remaining-time text is non-empty.
     */
    fun loadCurrentProgram(programs: JSONArray?) {
        val (duration, leftTime, title) = getLiveProgramInfo(requireContext(), programs)
        viewModel.liveProgramDuration = duration
        viewModel.liveProgramTitle = title

        val programContext = FastAdd.createDefaultViewsContext(requireActivity())
        programContext.addData(
            mapOf(
                "title" to title,
                "left_time" to leftTime,
                "circle_visibility" to getVisibility(leftTime.isNotEmpty()),
            ),
        )
        FastAdd.createFastAddView(
            binding.currentProgram,
            programContext,
            "current_program.json",
            getJsonConfigValue(activity, "current_program.json"),
        )
    }

    /**
     * Applies viewModel.isPlayingMode, which callers flip beforehand: true plays, false pauses.
     * With trackEvent a resume is reported as a PLAY_BUTTON start and a pause as a stop.
     */
    fun playPause(trackEvent: Boolean) {
        with(binding) {
            // The play and pause containers are swapped only while the time bar is shown, so
            // controls that are hidden stay hidden; INVISIBLE keeps the other container's space in
            // the layout.
            if (timeBar.isVisible) {
                pauseContainer.visibility = if (viewModel.isPlayingMode) View.VISIBLE else View.INVISIBLE
                playContainer.visibility = if (viewModel.isPlayingMode) View.INVISIBLE else View.VISIBLE
            }
        }
        if (viewModel.isPlayingMode) {
            viewModel.exoPlayer?.play()
            if (trackEvent) {
                playStartTrigger = PlaybackStartTrigger.PLAY_BUTTON
                trackPlayStart()
            }
        } else {
            viewModel.exoPlayer?.pause()
            if (trackEvent) {
                trackPlayStop()
            }
        }
    }

    /**
     * Switches the phone settings sheet to its language list: the sheet grows to 60% of the screen
     * height, the settings rows hide, the back button appears and one row per subtitle language is
     * inflated. showMobileSettings reverses this.
     */
    fun setNextPhoneClickListener(dialogContext: ViewsContext) {
        with(binding) {
            with(settingsDialog.layoutParams as ConstraintLayout.LayoutParams) {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // For a 2400 px tall screen this gives 1440 px; showMobileSettings later sets 34%,
                // or 816 px.
                height = (getScreenHeight() * 0.6).toInt()
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                settingsDialog.layoutParams = this
            }
            setMobileSubtitlesVisible(false)
            backToSettingsBtn.isVisible = true
            updateSettingsContext(dialogContext, false)
            langScrollView.isVisible = true
            populateSubtitleList(langContainer)
        }
    }

    /**
     * Tablet counterpart of setNextPhoneClickListener: the panel grows from the 128 dp set by
     * showTabletSettings to 240 dp to fit the language list.
     */
    fun setNextTabletClickListener(dialogContext: ViewsContext) {
        with(binding) {
            with(settingTabletDialog.layoutParams) {
                height = dpToPx(240)
                settingTabletDialog.layoutParams = this
            }
            setTabletSubtitlesVisible(false)
            backButtonTablet.isVisible = true
            updateSettingsContext(dialogContext, false)
            scrollViewTablet.isVisible = true
            populateSubtitleList(langContainerTablet)
        }
    }

    /**
     * Hides the given skip overlay 300 ms after the latest skip; cancelling the pending hide first
     * means repeated double taps keep the overlay up until the last one expires.
     */
    fun startShowSkipOverlayTimerTimer(view: View) {
        skipOverlayTimer?.cancel()
        skipOverlayTimer = object : CountDownTimer(SHOW_OVERLAY_TIME, SHOW_OVERLAY_TIME) {
            override fun onTick(millisUntilFinished: Long) = Unit
            override fun onFinish() {
                view.isVisible = false
            }
        }.start()
    }

    /**
     * Sends the periodic watching event, only while attached, with custom analytics on and in
     * playing mode. Season, episode and category come from the view model for the current type,
     * and the subtitle code is the uppercase language or OFF.
     */
    fun trackPlayerWatchingEvent() {
        if (activity != null && DataHolder.isTrackCustomAnalytics && viewModel.isPlayingMode) {
            val (seasonNumber, episodeNumber) = viewModel.getPlayerAnalyticsData(contentType)
            val contentModel = viewModel.contentModel
            val (categoryTitle, categoryId) = viewModel.getContentAnalyticsData(contentType)
            STPAnalytixUVO.sendPlayerWatchingEvent(
                contentModel.id.toString(),
                viewModel.getContentType(contentType),
                viewModel.getPlaybackUrl(contentType),
                "",
                getSubtitleCode(),
                seasonNumber,
                episodeNumber,
                (contentModel.creator?.id ?: "").toString(),
                sessionId,
                categoryTitle,
                categoryId,
            )
        }
    }

    /**
     * Runs action in lifecycleScope after a message posted to the view runs, so layout params
     * changed just before are applied and height is current. If the fragment is destroyed first,
     * the coroutine is cancelled and action never runs.
     */
    fun runWhenReady(view: View, action: () -> Unit) {
        lifecycleScope.launch {
            // Wait until the view has gone through its pending layout pass
            suspendCancellableCoroutine<Unit> { continuation ->
                view.post { continuation.resume(Unit) }
            }
            action()
        }
    }

    /**
     * Slides the sheet down by its own height over 300 ms and hides it when the animation ends;
     * translationY is left at that height, and showMobileDialog resets it before sliding up again.
     */
    fun closeMobileDialog(view: View) {
        val dialogAnimation = ObjectAnimator.ofFloat(view, TRANSLATION_Y_FIELD, view.height.toFloat())
            .apply {
                duration = DIALOG_ANIMATION_DURATION
                interpolator = AccelerateDecelerateInterpolator()
            }
        dialogAnimation.addListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.isVisible = false
                }
            },
        )
        dialogAnimation.start()
    }

    /**
     * Closes the info panel opened by channelInfoButton, removing the views inflated into it; it
     * does not bring the overlay controls back.
     */
    fun clearInfoViews() {
        with(binding) {
            bottomScrollGrad.isVisible = false
            topScrollGrad.isVisible = false
            closeInfoBtn.isVisible = false
            infoContainer.removeAllViews()
            infoContainer.visibility = View.GONE
        }
    }

    /**
     * Does nothing on phones or when the panel is already hidden; otherwise also restores the
     * time-bar touch area that settingsButton hid when the panel opened.
     */
    fun hideTabletSettings() {
        if (isTablet(requireContext())) {
            with(binding) {
                if (settingTabletDialog.isVisible) {
                    settingTabletDialog.visibility = View.GONE
                    timeBarTouch.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Adds this fragment as listener, binds the player to viewPlayer and hides the stock Media3
     * controller buttons. Channels also hide the position text; other content gets a touch handler
     * that thickens the time bar while pressed. Ends by calling prepare on the player.
     */
    fun setupPlayerView(player: ExoPlayer) {
        player.addListener(this)
        viewPlayer.player = player
        val exoNext = viewPlayer.findViewById<View>(R.id.exo_next)
        val exoPrev = viewPlayer.findViewById<View>(R.id.exo_prev)
        val exoForward = viewPlayer.findViewById<View>(R.id.exo_ffwd)
        val exoRewind = viewPlayer.findViewById<View>(R.id.exo_rew)
        val exoPlayPause = viewPlayer.findViewById<View>(R.id.exo_play_pause)
        val exoDuration = viewPlayer.findViewById<View>(R.id.exo_duration)
        val exoPosition = viewPlayer.findViewById<TextView>(R.id.exo_position)
        val exoSettings = viewPlayer.findViewById<View>(R.id.exo_settings)

        exoNext?.isVisible = false
        exoPrev?.isVisible = false
        exoForward?.isVisible = false
        exoRewind?.isVisible = false
        if (contentType == ContentType.Channels) {
            exoPosition!!.isVisible = false
        } else {
            binding.timeBarTouch.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> setTimeBarHeight(binding.timeBar, true)
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> setTimeBarHeight(binding.timeBar, false)
                }
                // Returning false leaves the touch unconsumed, so views underneath still get the
                // drag.
                false
            }
        }
        exoSettings!!.isVisible = false
        exoPosition!!.setTextColor(requireContext().getColor(com.dradarex.android.R.color.player_time_color))
        exoDuration!!.isVisible = false
        exoPlayPause!!.isVisible = false

        player.prepare()
    }

    /**
     * Fills the horizontal episode list for a season. The first call builds the adapter,
     * highlights the playing episode and scrolls to it; later calls highlight only when the shown
     * season is the playing one, e.g. playing season 2 and viewing season 1 gives index -1.
     */
    fun updateEpisodes(selectedSeason: Int, episodes: List<Episode>) {
        if (episodesAdapter != null) {
            // Only mark the selected episode if we're viewing the currently selected season
            val selectedEpisodeIndex = if (selectedSeason == viewModel.selectedSeasonIndex) viewModel.selectedEpisodeIndex else -1
            episodesAdapter?.selectedEpisodeIndex = selectedEpisodeIndex
            episodesAdapter?.submitList(episodes)
        } else {
            // A tapped episode goes to requestSelectedEpisode together with getEpisodeUrlWithAd,
            // which fetches that episode's URL through the ad-nonce path.
            episodesAdapter = EpisodesAdapter(false, true) { episode ->
                viewModel.requestSelectedEpisode(episode, ::getEpisodeUrlWithAd)
            }.also {
                it.selectedEpisodeIndex = viewModel.selectedEpisodeIndex
            }

            with(binding.episodesList) {
                adapter = episodesAdapter
                layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false,
                )
            }
            episodesAdapter?.submitList(episodes)
            // Brings the playing episode into view, e.g. index 4 scrolls to the fifth item.
            binding.episodesList.scrollToPosition(viewModel.selectedEpisodeIndex)
        }
    }

    /**
     * Renders the age-rating panel: movies use the movie layout and all other types the TV-show
     * one. For TV shows the rating and reasons come from the selected episode, empty when none is
     * selected, and its episode code is added; otherwise they come from the content model.
     */
    fun showRatingReasons() {
        val content = if (contentType == ContentType.Movies) {
            "rating_reasons_movie.json"
        } else {
            "rating_reasons_tvshow.json"
        }

        val ratingContext = FastAdd.createDefaultViewsContext(requireActivity())

        val (ageRating, reasons) = if (contentType == ContentType.TvShows) {
            val episode = viewModel.getSelectedEpisode()

            if (episode != null) {
                ratingContext.addData(mapOf("code" to episode.getEpisodeCode()))
            }

            Pair(episode?.ageRating ?: "", episode?.ratingReasons ?: emptyList())
        } else {
            Pair(viewModel.contentModel.ageRating, viewModel.contentModel.ageRatingReasons)
        }

        putDataViewModel.putRatingReasons(ageRating, reasons, ratingContext)

        FastAdd.createFastAddView(
            binding.ratingReasons,
            ratingContext,
            content,
            getJsonConfigValue(activity, content),
        )
    }

    /**
     * For live channels opened from anywhere but Others a minimized-view event is sent first.
     * Tablets then navigate back; phones only request portrait orientation and do not navigate
     * here.
     */
    fun handleBackPress() {
        if (contentType == ContentType.Channels && DataHolder.playerOpenFrom != PlayerOpenFrom.Others) {
            trackPlayerEvent(PlayerEventType.MINIMIZED_VIEW)
        }
        if (isTablet(requireContext())) {
            navigateBack()
        } else {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Requests the guide for the current channel over the window from getEpgDateAndTime; an empty
     * EPG id sends a null list. Results arrive through epgViewModel.channelProgram, observed in
     * onViewCreated.
     */
    fun loadChannelPrograms() {
        val (start, end) = getEpgDateAndTime()
        epgViewModel.getChannelProgrammes(
            listOf(viewModel.contentModel.channelEpgId).takeIf { viewModel.contentModel.channelEpgId.isNotEmpty() },
            start,
            end,
        )
    }

    /**
     * Same ad-nonce path as getEpisodeUrlWithAd, but the callback requests the channel URL, which
     * reaches startPlayback through viewModel.channelUrl.
     */
    fun requestChannelAd() {
        val channel = viewModel.contentModel
        mainActivity?.generateNonceForAdRequest(
            channel.id,
            { viewModel.getChannelUrl(channel.id) },
            ContentType.Channels,
        )
    }

    /**
     * Gathers a (language, label) pair from every track of every text group, drops repeated pairs
     * and builds each Language with the label first and the language tag second, nulls becoming
     * empty strings. Tracks ("en","English"), ("en","English"), ("de", null) give two entries in
     * first-seen order.
     */
    fun extractLanguages(tracks: Tracks): List<Language> = tracks.groups
        .asSequence()
        .mapNotNull { group ->
            if (group.type == C.TRACK_TYPE_TEXT) {
                (0 until group.length).map { index ->
                    val format = group.getTrackFormat(index)
                    Pair(format.language, format.label)
                }
            } else {
                null
            }
        }
        .flatten()
        .toSet()
        .map { Language(it.second ?: "", it.first ?: "") }
        .toList()

    /**
     * For a selected code "en" with subtitles on this returns "EN"; with subtitles off it returns
     * OFF whatever language is stored.
     */
    fun getSubtitleCode(): String = if (viewModel.isSubtitlesOn) selectedSubtitleLanguage.code.uppercase() else OFF

    /**
     * Copies the favourite flag from the content model and picks the added or removed drawable;
     * the button is made visible here, and onViewCreated calls this only for signed-in users.
     */
    fun updateFavoriteButton() {
        isFavorite = viewModel.contentModel.isFavorite

        with(binding) {
            addChannelButton.isVisible = true
            addChannelButton.setBackgroundResource(
                if (isFavorite) {
                    com.dradarex.android.R.drawable.added_channel_btn
                } else {
                    com.dradarex.android.R.drawable.removed_channel_btn
                },
            )
        }
    }

    /**
     * Renders the settings sheet, phone or tablet layout, and the subtitle-language row into the
     * given containers, both bound to one views context. The context is first put into the
     * settings-visible state so the stored language name is in it before rendering.
     */
    fun setupSettingsViews(
        dialogContext: ViewsContext,
        dialogContainer: FrameLayout,
        dialogLangContainer: FrameLayout,
    ) {
        val settingsJson = if (isTablet(requireContext())) {
            "player_settings_text_tablet.json"
        } else {
            "player_settings_text.json"
        }

        updateSettingsContext(dialogContext, true)

        FastAdd.createFastAddView(
            dialogContainer,
            dialogContext,
            settingsJson,
            getJsonConfigValue(
                activity,
                settingsJson,
            ),
        )

        FastAdd.createFastAddView(
            dialogLangContainer,
            dialogContext,
            "subtitles_text.json",
            getJsonConfigValue(
                activity,
                "subtitles_text.json",
            ),
        )
    }

    /**
     * Used when a player survived view recreation: rebinds it to the new PlayerView, resumes it if
     * in playing mode and rebuilds controls without an open event. showControls(true) sets the
     * label from duration minus position, so updateRemainingTime(0) only resizes the progress
     * line; subtitle state is then reapplied.
     */
    fun resumePlayer() {
        viewModel.exoPlayer?.let {
            setupPlayerView(it)
            if (viewModel.isPlayingMode) {
                it.play()
            }
        }
        showControls(true)
        updateRemainingTime(0)
        setSubtitlesEnabled(viewModel.isSubtitlesOn)
    }

    /**
     * Anchors the info and next buttons by subtitle availability: with subtitles, info sits left
     * of settings and next left of the subtitles button; without, info aligns to the parent end
     * and next sits left of info. Channels are left untouched.
     */
    fun showControlsForType() {
        when (contentType) {
            ContentType.Movies, ContentType.TvShows -> {
                with(binding) {
                    with(channelInfoButton.layoutParams as ConstraintLayout.LayoutParams) {
                        // -1 clears the end-to-start constraint so the end-to-end one below takes
                        // effect.
                        endToStart = if (hasSubtitles) com.dradarex.android.R.id.settingsButton else -1
                        if (!hasSubtitles) {
                            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        }
                        channelInfoButton.layoutParams = this
                    }

                    if (contentType == ContentType.TvShows) {
                        with(nextContentButton.layoutParams as ConstraintLayout.LayoutParams) {
                            endToStart = if (hasSubtitles) {
                                com.dradarex.android.R.id.channelSubtitlesButton
                            } else {
                                com.dradarex.android.R.id.channelInfoButton
                            }
                            nextContentButton.layoutParams = this
                        }
                        // On the last episode the next button is hidden, but only while the time
                        // bar is visible; otherwise setControlsVisible applies the same rule when
                        // controls reappear.
                        val isLastEpisode = viewModel.isLastEpisodePlaying()
                        if (timeBar.isVisible) {
                            nextContentButton.isVisible = !isLastEpisode
                        }
                    }
                }
            }

            else -> Unit
        }
    }

    @Suppress("LongMethod")
    fun showControls(fromResume: Boolean) {
        if (fromResume) {
            binding.progressView.isVisible = false
        }

        if (contentType == ContentType.Channels) {
            // Initialize timer for updating program data
            updateProgramsTimer?.cancel()
            // Ticks once per second and reloads the guide each tick; the previous refresh timer is
            // cancelled so repeated calls never stack.
            updateProgramsTimer = startUpdateProgramsTimer().start()

            viewPlayer.setOnClickListener {
                updateDialogVisibility()
            }
        } else {
            if (!fromResume) {
                if (activity != null && DataHolder.isTrackCustomAnalytics) {
                    val contentModel = viewModel.contentModel
                    STPAnalytixUVO.sendPlayerOpenEvent(
                        contentModel.id.toString(),
                        viewModel.getContentType(contentType),
                        viewModel.getPlaybackUrl(contentType),
                        contentModel.title,
                        DataHolder.currentScreen,
                        "",
                        (contentModel.creator?.id ?: "").toString(),
                        sessionId,
                    )
                }
                trackPlayStart()
            }

            with(binding) {
                // Set the initial visibility state for channel info button
                channelInfoButton.isVisible = true
                barGroup.isVisible = true
                skipBackBtn.setOnClickListener {
                    seekBy(LEFT_SEEK_TIME)
                }
                skipForwardBtn.setOnClickListener {
                    seekBy(RIGHT_SEEK_TIME)
                }
                skipBackBtn.isVisible = true
                skipForwardBtn.isVisible = true

                val playPauseContext = FastAdd.createCustomViewsContext(requireActivity()) { action, _ ->
                    if (action == PLAY_PAUSE) {
                        viewModel.isPlayingMode = !viewModel.isPlayingMode
                        playPause(true)
                    }
                }

                FastAdd.createFastAddView(
                    binding.pauseContainer,
                    playPauseContext,
                    "pause_buttons.json",
                    getJsonConfigValue(
                        activity,
                        "pause_buttons.json",
                    ),
                )

                FastAdd.createFastAddView(
                    binding.playContainer,
                    playPauseContext,
                    "play_buttons.json",
                    getJsonConfigValue(
                        activity,
                        "play_buttons.json",
                    ),
                )

                pauseContainer.visibility = if (viewModel.isPlayingMode) View.VISIBLE else View.INVISIBLE
                playContainer.visibility = if (!viewModel.isPlayingMode) View.VISIBLE else View.INVISIBLE

                updateSubtitleTracks(false)

                // Remaining time starts at the full duration; on resume the current position is
                // subtracted, e.g. 3,600,000 ms at position 600,000 ms leaves 3,000,000 ms.
                var remainingTime = viewModel.videoDuration
                if (fromResume) {
                    remainingTime -= viewModel.exoPlayer?.currentPosition ?: 0L
                }
                lastedTime.text =
                    "-${remainingTime.millisToTime()}"
                startUpdatingTimeTimer()

                // A single tap only toggles controls after the double-tap window ends with no
                // second tap, so double taps that seek don't also flash the controls.
                val onSingleClick = { updateDialogVisibility() }

                val tablet = isTablet(requireContext())

                val leftOverlay = (if (tablet) leftOverlayViewTablet else leftOverlayView)!!
                val rightOverlay = (if (tablet) rightOverlayViewTablet else rightOverlayView)!!

                if (contentType == ContentType.Channels) {
                    leftOverlay.isVisible = false
                } else {
                    val backGroupView = (if (tablet) backGroupTablet else backGroup)!!
                    // A double tap on the left half seeks back 10 s and flashes the back overlay;
                    // the right half does the same forward.
                    leftOverlay.setOnClickListener(
                        DoubleClickListener(onSingleClick) {
                            seekBy(LEFT_SEEK_TIME)
                            backGroupView.isVisible = true
                            startShowSkipOverlayTimerTimer(backGroupView)
                        },
                    )

                    val forwardGroupView = (if (tablet) forwardGroupTablet else forwardGroup)!!
                    rightOverlay.setOnClickListener(
                        DoubleClickListener(onSingleClick) {
                            seekBy(RIGHT_SEEK_TIME)
                            forwardGroupView.isVisible = true
                            startShowSkipOverlayTimerTimer(forwardGroupView)
                        },
                    )
                }

                if (isTablet(requireContext())) {
                    val context = dialogContext
                    // Opening the tablet panel hides the controls and the time-bar touch area,
                    // which hideTabletSettings restores.
                    settingsButton.setOnClickListener {
                        setControlsVisible(false)
                        showTabletSettings(context)
                        settingTabletDialog.isVisible = true
                        timeBarTouch.isVisible = false
                    }

                    setupSettingsViews(context, settingsContainerTablet, subtitlesContainerTablet)

                    tabletSettingsTapView.setOnClickListener {
                        setNextTabletClickListener(context)
                    }

                    backButtonTablet.setOnClickListener {
                        showTabletSettings(context)
                    }

                    closeSettingsBtnTablet.setOnClickListener {
                        hideTabletSettings()
                    }
                } else {
                    val context = dialogContext
                    // The sheet is resized by showMobileSettings first, and the slide-in waits for
                    // that layout so the animation starts from the new height.
                    settingsButton.setOnClickListener {
                        showMobileSettings(context)
                        runWhenReady(settingsDialog) {
                            showMobileDialog(settingsDialog)
                        }
                    }

                    setupSettingsViews(context, settingsContainer, subtitlesContainer)

                    subtitlesLayout.setOnClickListener {
                        setNextPhoneClickListener(context)
                    }

                    closeSettingsBtn.setOnClickListener {
                        closeMobileDialog(settingsDialog)
                    }

                    backToSettingsBtn.setOnClickListener {
                        showMobileSettings(context)
                    }
                }

                // Show seasons button
                if (contentType == ContentType.TvShows) {
                    seasonsAndEpisodesButton.isVisible = true
                    seasonsAndEpisodesButton.setOnClickListener {
                        runWhenReady(seasonsAndEpisodesDialog) {
                            showMobileDialog(seasonsAndEpisodesDialog)
                        }
                    }
                }
            }
        }

        // These three run for every content type, both on first ready and on resume.
        startTrackPlayerWatchingTimer()
        showControlsForType()
        startHideControllersTimer()
    }

    /**
     * Builds the logo URL by formatting the base request URL and the logo path with the format
     * string from getLogoFormat, then loads it circle-cropped into the logo view with Glide.
     */
    fun loadChannelLogo() {
        val logoUrl = viewModel.contentModel.logo
        val imageFormat = requireContext().getLogoFormat()

        val url = imageFormat.format(DataHolder.urlForRequest, logoUrl)

        Glide.with(requireContext())
            .load(url)
            .transform(CircleCrop())
            .into(binding.channelLogo)

        binding.channelLogo.visibility = View.VISIBLE
    }

    /**
     * Adds one row per subtitle language of the current tracks. The row matching the stored
     * language starts checked; tapping a row moves the check from the previous row, stores the
     * language and applies it to the player. Rows are appended; showMobileSettings and
     * showTabletSettings clear the container when returning to settings.
     */
    fun populateSubtitleList(langContainer: LinearLayout) {
        val languages = arrayListOf<Language>()
        languages.addAll(viewModel.exoPlayer?.currentTracks?.let { extractLanguages(it) } ?: emptyList())
        var selectedView: SubtitleLanguageLayoutBinding? = null
        languages.forEach { lang ->
            SubtitleLanguageLayoutBinding.bind(
                LayoutInflater.from(requireContext())
                    .inflate(com.dradarex.android.R.layout.subtitle_language_layout, langContainer, false),
            ).apply {
                language.text = lang.name
                tapView.setOnClickListener { _ ->
                    selectedView?.selected?.isVisible = false
                    selectedView = this
                    selected.isVisible = true
                    selectedSubtitleLanguage = lang
                    applySubtitleLanguage(lang.code)
                }
                if (lang.code == selectedSubtitleLanguage.code) {
                    selectedView = this
                    selected.isVisible = true
                }
                langContainer.addView(root)
            }
        }
    }

    /**
     * Closes the sheet on a fling that ends below where the finger went down. startY is taken from
     * ACTION_DOWN instead of the fling's first event, which the callback allows to be null.
     * isClosing keeps a second fling from starting another close animation; showMobileDialog
     * installs a fresh listener, and so a fresh flag, each time.
     */
    private fun setMobileDialogOnTouchListener(showingDialog: ConstraintLayout) {
        var startY = 0f
        var isClosing = false
        val gestureDetector = GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float,
                ): Boolean {
                    // A downward fling closes the dialog
                    if (!isClosing && e2.rawY > startY) {
                        isClosing = true
                        closeMobileDialog(showingDialog)
                    }
                    return true
                }
            },
        )

        showingDialog.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                startY = event.rawY
            }
            gestureDetector.onTouchEvent(event)
        }
    }

    /**
     * Hides the controls, installs the swipe-to-close handler, then slides the sheet up from one
     * sheet-height below its place to 0 over 300 ms. The start offset comes from height, which is
     * why callers go through runWhenReady.
     */
    fun showMobileDialog(showingDialog: ConstraintLayout) {
        setControlsVisible(false)
        setMobileDialogOnTouchListener(showingDialog)
        showingDialog.isVisible = true
        showingDialog.translationY = showingDialog.height.toFloat()
        ObjectAnimator.ofFloat(showingDialog, TRANSLATION_Y_FIELD, 0f).apply {
            duration = DIALOG_ANIMATION_DURATION
            interpolator = AccelerateDecelerateInterpolator()
        }.start()
    }

    /**
     * Settings and subtitle parts of the shared context are always opposite; the stored language
     * name is pushed only when showing settings, so the settings row shows the latest choice after
     * returning from the list.
     */
    fun updateSettingsContext(dialogContext: ViewsContext, isSettingsVisible: Boolean) {
        dialogContext.addData(
            mapOf(
                "is_settings_visible" to getVisibility(isSettingsVisible),
                "is_subtitles_visible" to getVisibility(!isSettingsVisible),
            ),
        )

        if (isSettingsVisible) {
            dialogContext.addData(mapOf("subtitles_lang" to selectedSubtitleLanguage.name))
        }
    }

    /**
     * Restores the phone sheet to its settings view at 34% of screen height (680 px on a 2000 px
     * screen), hides the back button and clears the language rows added by
     * setNextPhoneClickListener.
     */
    fun showMobileSettings(dialogContext: ViewsContext) {
        with(binding) {
            with(settingsDialog.layoutParams as ConstraintLayout.LayoutParams) {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = (getScreenHeight() * 0.34).toInt()
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                settingsDialog.layoutParams = this
            }
            setMobileSubtitlesVisible(true)
            backToSettingsBtn.isVisible = false
            updateSettingsContext(dialogContext, true)
            langContainer.removeAllViews()
            langScrollView.isVisible = false
        }
    }

    /**
     * Tablet counterpart of showMobileSettings: the panel goes back to 128 dp and the language
     * rows are removed.
     */
    fun showTabletSettings(dialogContext: ViewsContext) {
        with(binding) {
            with(settingTabletDialog.layoutParams) {
                height = dpToPx(128)
                settingTabletDialog.layoutParams = this
            }

            setTabletSubtitlesVisible(true)
            backButtonTablet.isVisible = false
            updateSettingsContext(dialogContext, true)
            langContainerTablet.removeAllViews()
            scrollViewTablet.isVisible = false
        }
    }

    /**
     * Tap handler that toggles the controls. They count as shown when, for channels, the close
     * button is visible and otherwise when the play or pause container is. While a settings or
     * seasons sheet is open the controls are left as they are. The auto-hide timer restarts
     * whenever the toggle left them visible.
     */
    fun updateDialogVisibility() {
        val isLiveChannels = contentType == ContentType.Channels
        val isMenuVisible = with(binding) {
            if (isLiveChannels) {
                btnClose.isVisible
            } else {
                pauseContainer.isVisible || playContainer.isVisible
            }
        }

        with(binding) {
            if (!settingsDialog.isVisible &&
                !seasonsAndEpisodesDialog.isVisible
            ) {
                setControlsVisible(!isMenuVisible)
            }

            if (isLiveChannels) {
                if (btnClose.isVisible) {
                    startHideControllersTimer()
                }
            } else {
                if (pauseContainer.isVisible) {
                    startHideControllersTimer()
                } else if (playContainer.isVisible) {
                    startHideControllersTimer()
                }
            }
            // Tablets close both the settings panel and the seasons sheet on this tap; phones
            // close only the settings sheet.
            if (isTablet(requireContext())) {
                hideTabletSettings()
                if (seasonsAndEpisodesDialog.isVisible) {
                    closeMobileDialog(seasonsAndEpisodesDialog)
                }
            } else {
                if (settingsDialog.isVisible) {
                    closeMobileDialog(settingsDialog)
                }
            }
        }
    }

    /**
     * On applies the stored language, off clears the preferred text language; the button
     * background follows the state.
     */
    fun setSubtitlesEnabled(enabled: Boolean) {
        val newBackground = if (enabled) {
            applySubtitleLanguage(selectedSubtitleLanguage.code)
            com.dradarex.android.R.drawable.channel_subtitles_selected_btn
        } else {
            applySubtitleLanguage("")
            com.dradarex.android.R.drawable.channel_subtitles_btn
        }
        binding.channelSubtitlesButton.setBackgroundResource(newBackground)
    }

    /**
     * Rebuilds the player's track-selection parameters with only the preferred text language
     * changed; an empty code sets it to null. With no player nothing happens.
     */
    fun applySubtitleLanguage(languageCode: String) {
        viewModel.exoPlayer?.let { player ->
            player.trackSelectionParameters = if (languageCode.isEmpty()) {
                player.trackSelectionParameters
                    .buildUpon()
                    .setPreferredTextLanguage(null)
            } else {
                player.trackSelectionParameters
                    .buildUpon()
                    .setPreferredTextLanguage(languageCode)
            }
                .build()
        }
    }

    /**
     * Time bar is 10 dp tall while pressed and 6 dp otherwise.
     */
    fun setTimeBarHeight(view: View, isExpanded: Boolean) {
        with(view.layoutParams) {
            height = dpToPx(if (isExpanded) 10 else 6)
            view.layoutParams = this
        }
    }

    /**
     * Phone rows toggle with isVisible; the tablet version below uses GONE for hiding as well.
     */
    fun setMobileSubtitlesVisible(isVisible: Boolean) {
        with(binding) {
            subtitlesIcon.isVisible = isVisible
            subtitlesContainer.isVisible = isVisible
            openSubtitlesBtn.isVisible = isVisible
            subtitlesLayout.isVisible = isVisible
        }
    }

    fun setTabletSubtitlesVisible(isVisible: Boolean) {
        val visibility = if (isVisible) View.VISIBLE else View.GONE

        with(binding) {
            subtitlesIconTablet.visibility = visibility
            subtitlesContainerTablet.visibility = visibility
            nextButtonTablet.isVisible = isVisible
        }
    }

    /**
     * Re-reads the text tracks of the current player and updates hasSubtitles and, while controls
     * are shown, the settings and subtitle buttons. With tracks, it keeps the saved language if
     * the stream has it, else takes the first track, saves and stores it; with none, the preferred
     * language is cleared.
     */
    fun updateSubtitleTracks(subtitlesOpen: Boolean) {
        val currentTracks = viewModel.exoPlayer?.currentTracks
        val subtitleTracks =
            currentTracks?.let { extractLanguages(it) } ?: emptyList()

        hasSubtitles = subtitleTracks.isNotEmpty()

        if (binding.timeBar.isVisible) {
            binding.channelSubtitlesButton.isVisible = hasSubtitles
            binding.settingsButton.isVisible = hasSubtitles
        }

        val languageCode = if (hasSubtitles) {
            // Keep the saved subtitle language if the stream still has it, otherwise take the first track
            val selectedLanguage = viewModel.getSubtitleLanguage().takeIf { subtitleTracks.contains(it) } ?: subtitleTracks[0]
            viewModel.saveSubtitleLanguage(selectedLanguage.name, selectedLanguage.code)

            selectedSubtitleLanguage = selectedLanguage

            // Only apply the language when requested and subtitles are on
            if (!subtitlesOpen || !viewModel.isSubtitlesOn) {
                return
            }
            selectedSubtitleLanguage.code
        } else {
            ""
        }
        applySubtitleLanguage(languageCode)
    }

    /**
     * Non-channel titles get a 24 dp start margin. The text is "number. title", e.g. "5. News", or
     * the bare title when number is empty.
     */
    fun updateTitle() {
        if (contentType != ContentType.Channels) {
            (binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
                marginStart = dpToPx(24)
                binding.tvTitle.layoutParams = this
            }
        }

        val number = viewModel.contentModel.number
        val channelName = viewModel.contentModel.title

        binding.tvTitle.text =
            if (number.isEmpty()) channelName else "$number. $channelName"
    }

    /**
     * Stops and releases any previous player, then builds a fresh one for the URL that starts as
     * soon as it is ready. awaitingFirstReady marks the next READY as this URL's start, and
     * clearing isSeeking keeps an earlier seek from blocking that setup. The progress line is
     * hidden until time updates resize it.
     */
    fun startPlayback(url: String) {
        viewModel.exoPlayer?.let {
            it.stop()
            it.release()
        }
        isSeeking = false
        awaitingFirstReady = true

        viewModel.exoPlayer = ExoPlayer
            .Builder(requireContext()).build().also {
                it.addMediaItem(MediaItem.fromUri(url))
                it.playWhenReady = true
                setTimeLineWidth(0)
                setupPlayerView(it)
                it.prepare()
            }
    }

    /**
     * A width of zero or less hides the progress line; a positive width is applied, but the line
     * is only made visible while the time bar is.
     */
    fun setTimeLineWidth(lineWidth: Int) {
        if (lineWidth <= 0) {
            binding.timeLine.isVisible = false
        } else {
            if (binding.timeBar.isVisible) {
                binding.timeLine.isVisible = true
            }
            binding.timeLine.updateLayoutParams {
                width = lineWidth
            }
        }
    }

    /**
     * Volume above zero shows the on icon; zero shows the off icon.
     */
    fun updateVolumeIcon() {
        binding.volumeButton.setBackgroundResource(
            if (volumeChangeReceiver.getCurrentVolume() > 0) {
                com.dradarex.android.R.drawable.volume_on_btn
            } else {
                com.dradarex.android.R.drawable.volume_off_btn
            },
        )
    }

    /**
     * Seeks relative to the current position, a negative time going back, then shifts the
     * remaining-time label by the same amount: -10,000 adds 10 s to it, clamped by
     * updateRemainingTime. Both directions are reported with the REWIND event type.
     */
    fun seekBy(time: Long) {
        viewModel.exoPlayer?.seekTo((viewModel.exoPlayer?.currentPosition ?: 0L) + time)
        isSeeking = true
        updateRemainingTime(time)
        trackPlayerEvent(PlayerEventType.REWIND)
    }

    /**
     * Shows or hides the overlay controls per content type. Channels add logo, channel buttons,
     * next button and, for signed-in users, the favourite button. Shows keep the next button
     * hidden on the last episode and add the seasons button; movies and shows add rating, time bar
     * group, skip buttons and whichever of play or pause matches isPlayingMode.
     */
    fun setControlsVisible(show: Boolean) {
        with(binding) {
            // Update visibility of control buttons
            listOf(
                btnClose,
                tvTitle,
                currentProgram,
                channelInfoButton,
                playerBlackout,
                volumeButton,
            ).forEach { view ->
                view.isVisible = show
            }
            // The icon is refreshed on show because the volume may have changed while controls
            // were hidden.
            if (show) {
                updateVolumeIcon()
            }

            // Handle specific content types
            if (contentType == ContentType.Channels) {
                listOf(channelLogo, channelButtons, nextContentButton).forEach { view ->
                    view.isVisible = show
                }
                if (viewModel.isUserSignedIn()) {
                    addChannelButton.isVisible = show
                }
            } else {
                if (contentType == ContentType.TvShows) {
                    if (!viewModel.isLastEpisodePlaying()) {
                        nextContentButton.isVisible = show
                    }
                    seasonsAndEpisodesButton.isVisible = show
                }

                listOf(
                    ratingReasons,
                    barGroup,
                ).forEach { view ->
                    view.isVisible = show
                }

                (if (viewModel.isPlayingMode) pauseContainer else playContainer).visibility =
                    if (show) View.VISIBLE else View.INVISIBLE

                listOf(
                    skipBackBtn,
                    skipForwardBtn,
                ).forEach { view ->
                    view.isVisible = show
                }
            }

            // Settings and subtitles buttons only exist for streams with subtitles
            if (hasSubtitles) {
                settingsButton.isVisible = show
                channelSubtitlesButton.isVisible = show
            }
        }
    }

    /**
     * One-shot 5 s countdown that hides the controls; each call restarts it from the full 5 s.
     */
    fun startHideControllersTimer() {
        hideControllersTimer?.cancel()
        hideControllersTimer = object : CountDownTimer(HIDE_CONTROLLERS_TIME, HIDE_CONTROLLERS_TIME) {
            override fun onTick(millisUntilFinished: Long) = Unit
            override fun onFinish() {
                setControlsVisible(false)
            }
        }.start()
    }

    /**
     * Interval comes from the remote config value; a missing value or zero disables it. The timer
     * restarts itself in onFinish, so with 30,000 ms the watching event goes out every 30 s until
     * cancelled.
     */
    fun startTrackPlayerWatchingTimer() {
        val trackPlayerWatchingTime =
            baseActivity?.remoteConfig?.getLong("android_timeForUpdatePlayerWatching")
        if (trackPlayerWatchingTime != null && trackPlayerWatchingTime != 0L) {
            trackWatchingTimer?.cancel()
            trackWatchingTimer = object : CountDownTimer(trackPlayerWatchingTime, trackPlayerWatchingTime) {
                override fun onTick(millisUntilFinished: Long) = Unit
                override fun onFinish() {
                    trackPlayerWatchingEvent()
                    start()
                }
            }.start()
        }
    }

    /**
     * Not started here; showControls starts it. Long.MAX_VALUE with 1 s ticks keeps it ticking,
     * and if it ever finishes it restarts itself.
     */
    private fun startUpdateProgramsTimer() = object : CountDownTimer(Long.MAX_VALUE, UPDATE_TIME) {
        override fun onTick(millisUntilFinished: Long) {
            loadChannelPrograms()
        }

        override fun onFinish() {
            cancel()
            start()
        }
    }

    /**
     * Every second in playing mode the label drops by 1000 ms; while paused the timer keeps
     * running but skips the update.
     */
    fun startUpdatingTimeTimer() {
        updatingTimeTimer?.cancel()
        updatingTimeTimer = object : CountDownTimer(Long.MAX_VALUE, UPDATE_TIME) {
            override fun onTick(millisUntilFinished: Long) {
                if (viewModel.isPlayingMode) {
                    updateRemainingTime(UPDATE_TIME)
                }
            }

            override fun onFinish() {
                cancel()
                start()
            }
        }.start()
    }

    /**
     * Sends a play-start event with the current trigger; with() gives direct access to the content
     * model's id and creator.
     */
    fun trackPlayStart() {
        if (activity != null && DataHolder.isTrackCustomAnalytics) {
            val playerAnalytics = viewModel.getPlayerAnalyticsData(contentType)
            val seasonNumber = playerAnalytics.first
            val episodeNumber = playerAnalytics.second

            with(viewModel.contentModel) {
                val contentAnalytics = viewModel.getContentAnalyticsData(contentType)
                val categoryTitle = contentAnalytics.first
                val categoryId = contentAnalytics.second
                STPAnalytixUVO.sendPlayStartEvent(
                    id.toString(),
                    viewModel.getContentType(contentType),
                    viewModel.getPlaybackUrl(contentType),
                    "",
                    getSubtitleCode(),
                    seasonNumber,
                    episodeNumber,
                    (creator?.id ?: "").toString(),
                    sessionId,
                    "",
                    categoryTitle,
                    categoryId,
                    playStartTrigger.trigger,
                )
            }
        }
    }

    /**
     * Same data as trackPlayStart minus the trigger, sent as a play-stop event.
     */
    fun trackPlayStop() {
        if (activity != null && DataHolder.isTrackCustomAnalytics) {
            val playerAnalytics = viewModel.getPlayerAnalyticsData(contentType)
            val seasonNumber = playerAnalytics.first
            val episodeNumber = playerAnalytics.second

            with(viewModel.contentModel) {
                val contentAnalytics = viewModel.getContentAnalyticsData(contentType)
                val categoryTitle = contentAnalytics.first
                val categoryId = contentAnalytics.second
                STPAnalytixUVO.sendPlayStopEvent(
                    id.toString(),
                    viewModel.getContentType(contentType),
                    viewModel.getPlaybackUrl(contentType),
                    "",
                    getSubtitleCode(),
                    seasonNumber,
                    episodeNumber,
                    (creator?.id ?: "").toString(),
                    sessionId,
                    categoryTitle,
                    categoryId,
                )
            }
        }
    }

    /**
     * Sends a generic player event whose type string comes from eventType, with the same content
     * data as the start and stop events.
     */
    fun trackPlayerEvent(eventType: PlayerEventType) {
        if (activity != null && DataHolder.isTrackCustomAnalytics) {
            val playerAnalytics = viewModel.getPlayerAnalyticsData(contentType)
            val seasonNumber = playerAnalytics.first
            val episodeNumber = playerAnalytics.second

            with(viewModel.contentModel) {
                val contentAnalytics = viewModel.getContentAnalyticsData(contentType)
                val categoryTitle = contentAnalytics.first
                val categoryId = contentAnalytics.second
                STPAnalytixUVO.sendPlayerEvent(
                    id.toString(),
                    viewModel.getContentType(contentType),
                    viewModel.getPlaybackUrl(contentType),
                    "",
                    getSubtitleCode(),
                    seasonNumber,
                    episodeNumber,
                    (creator?.id ?: "").toString(),
                    sessionId,
                    eventType.type,
                    categoryTitle,
                    categoryId,
                )
            }
        }
    }

    /**
     * Derives the new remaining time from the label, not from the player: strips the sign,
     * converts to ms, subtracts offset, clamps to [0, duration] and writes it back. The progress
     * line width is then the elapsed share of the time bar width. Duration 0 skips everything,
     * which avoids dividing by zero.
     */
    @SuppressLint("SetTextI18n")
    fun updateRemainingTime(offset: Long) {
        val textTime = binding.lastedTime.text.toString()
        // Drops the leading "-" that every writer of this label puts in front of the time.
        val time = textTime.substring(1, textTime.length)
        val totalMillis = timeToMillis(time)
        val videoDuration = viewModel.videoDuration

        if (videoDuration != 0L) {
            // E.g. duration 100,000, label 40,000 and offset 1000 give 39,000 left; on a 600 px
            // bar the line becomes 61,000 × 600 / 100,000 = 366 px.
            val countTime = totalMillis - offset
            val newCountTime = if (countTime < 0) {
                0L
            } else if (countTime > videoDuration) {
                videoDuration
            } else {
                countTime
            }

            val remainingTime = newCountTime.millisToTime()
            binding.lastedTime.text = "-$remainingTime"

            setTimeLineWidth(((videoDuration - newCountTime) * binding.timeBar.width / videoDuration).toInt())
        }
    }

    /**
     * Stops every timer except the guide refresh, which onDestroyView cancels separately, and
     * pauses the player without touching isPlayingMode, so onStart can resume it.
     */
    fun cancelTimers() {
        updatingTimeTimer?.cancel()
        hideControllersTimer?.cancel()
        trackWatchingTimer?.cancel()

        skipOverlayTimer?.cancel()
        doubleClickTimer?.cancel()

        viewModel.exoPlayer?.pause()
    }

    /**
     * Tied to viewLifecycleOwner so it goes away with the view; it is enabled from creation, so
     * back presses reach handleBackPress while the view exists.
     */
    private fun initOnBackPressedCallback() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPress()
                }
            },
        )
    }

    /**
     * Decides whether leaving counts as a play stop. From Live TV, tablets report a stop only
     * after a channel switch, phones also when not rotating, and the switch is saved in
     * trackPlayStartOnLiveTv; from the channel guide that flag is cleared with no stop; from
     * Others a stop is always sent. Other content reports a stop if playing. Timers stop and the
     * player pauses in every case.
     */
    override fun onStop() {
        if (contentType == ContentType.Channels) {
            when (DataHolder.playerOpenFrom) {
                PlayerOpenFrom.LiveTv -> {
                    val channel = channelValue
                    // A missing argument channel counts as changed; e.g. argument id 7 and current
                    // id 9 gives true.
                    val isChannelChanged = !(channel != null && viewModel.contentModel.id == channel.id)

                    val sendTracker = if (isTablet(requireContext())) {
                        isChannelChanged
                    } else {
                        mainActivity?.isChangingConfigurations != true || isChannelChanged
                    }

                    if (sendTracker) {
                        trackPlayStop()
                    }

                    DataHolder.trackPlayStartOnLiveTv = isChannelChanged
                }

                PlayerOpenFrom.ChannelEpg -> {
                    DataHolder.trackPlayStartOnLiveTv = false
                }

                PlayerOpenFrom.Others -> {
                    trackPlayStop()
                }

                else -> {}
            }
        } else if (viewModel.isPlayingMode) {
            trackPlayStop()
        }
        cancelTimers()
        super.onStop()
    }

    /**
     * Order matters: sessionId is set before any analytics, viewPlayer before startPlayback or
     * resumePlayer use it, and contentType before the branches below read it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sessionId = getSessionId(requireContext().contentResolver)

        initOnBackPressedCallback()

        // Set only on first creation and kept across rotation; true only when the player was
        // opened from Others.
        if (viewModel.trackPlayStartEvent == null) {
            viewModel.trackPlayStartEvent = DataHolder.playerOpenFrom == PlayerOpenFrom.Others
        }

        val tablet = isTablet(requireContext())

        dialogContext =
            FastAdd.createDefaultViewsContext(requireActivity())

        viewPlayer = (if (tablet) binding.playerViewTablet else binding.playerView)!!

        contentType = contentTypeName?.let { ContentType.valueOf(it) } ?: ContentType.Movies

        // After rotation the view model already holds content, possibly a channel switched to
        // since opening, so the argument is used only when nothing is stored yet.
        if (viewModel.contentModel == ContentModel.empty()) {
            viewModel.contentModel = channelValue ?: ContentModel.empty()
        }

        when (contentType) {
            ContentType.Movies -> {
                // A new player is built only when none survived; otherwise the kept one is rebound
                // without restarting playback.
                if (viewModel.exoPlayer == null) {
                    startPlayback(viewModel.contentModel.url)
                } else {
                    resumePlayer()
                }

                showRatingReasons()
            }

            ContentType.TvShows -> {
                // Each URL from the view model restarts playback; the first URL comes after
                // getSeasonsAndEpisodes and the ad-nonce path.
                viewModel.episodeUrl.observe(viewLifecycleOwner) { url ->
                    startPlayback(url)
                }

                viewModel.seasonsAndEpisodes.observe(viewLifecycleOwner) { episodes ->
                    PlayerFragmentCallback(this@PlayerFragment, 3)(episodes)
                    updateEpisodes(viewModel.selectedSeasonIndex, viewModel.getEpisodesByIndex(viewModel.selectedSeasonIndex))
                }

                viewModel.navigateBack.observe(viewLifecycleOwner) {
                    navigateBack()
                }

                // Loads the seasons; their arrival fills the episode list through the observer
                // above.
                viewModel.getSeasonsAndEpisodes(viewModel.contentModel.id)
            }

            ContentType.Channels -> {
                viewModel.channelUrl.observe(viewLifecycleOwner) { url ->
                    startPlayback(url)
                }

                viewModel.channels.observe(viewLifecycleOwner) { channelList ->
                    channels.clear()
                    channels.addAll(channelList)
                    // Recomputed on every list update; -1 when the current channel is not in the
                    // list.
                    selectedIndex = channels.indexOfFirst { it.id == viewModel.contentModel.id }
                }

                // The channel URL is requested through the ad-nonce path, and its arrival starts
                // playback via the channelUrl observer.
                requestChannelAd()
                viewModel.getPlayerChannels()

                if (viewModel.isUserSignedIn()) {
                    updateFavoriteButton()
                }
                binding.channelButtons.isVisible = true
                binding.nextContentButton.isVisible = true
                binding.channelInfoButton.isVisible = true
                loadChannelLogo()
            }

            else -> Unit
        }

        with(binding) {
            when (contentType) {
                ContentType.Channels -> {
                    smallScreenButton.setOnClickListener {
                        handleBackPress()
                    }

                    addChannelButton.setOnClickListener(PlayerControlClickListener(this@PlayerFragment, 5))

                    prevChannelButton.setOnClickListener {
                        // setNextChannel gets the direction, -1 here and +1 for the next button,
                        // along with the current index and list.
                        viewModel.setNextChannel(-1, selectedIndex, channels)
                    }

                    nextContentButton.setOnClickListener {
                        viewModel.setNextChannel(1, selectedIndex, channels)
                    }
                }

                ContentType.TvShows -> {
                    nextContentButton.setOnClickListener { _ ->
                        viewModel.requestNextEpisode { seasonId, episodeId ->
                            getEpisodeUrlWithAd(seasonId, episodeId)
                        }
                    }
                }

                else -> Unit
            }

            // Flips the stored subtitle flag and applies it at once, including the button
            // background.
            channelSubtitlesButton.setOnClickListener { _ ->
                viewModel.isSubtitlesOn = !viewModel.isSubtitlesOn
                setSubtitlesEnabled(viewModel.isSubtitlesOn)
            }
            // Hides the controls and opens the info panel; its close button is rebound on each
            // opening to clearInfoViews.
            channelInfoButton.setOnClickListener { _ ->
                setControlsVisible(false)
                infoContainer.isVisible = true
                closeInfoBtn.isVisible = true
                closeInfoBtn.setOnClickListener {
                    clearInfoViews()
                }
            }

            updateTitle()

            with(btnClose) {
                setOnClickListener {
                    // Routes the close button through the dispatcher, so the callback from
                    // initOnBackPressedCallback handles it like a system back press.
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }

        viewPlayer.isVisible = true

        updateVolumeIcon()

        binding.volumeButton.setOnClickListener {
            // At zero volume this calls increaseVolume, otherwise decreaseVolume; the icon is
            // refreshed right after instead of waiting for the broadcast.
            if (volumeChangeReceiver.getCurrentVolume() == 0) {
                volumeChangeReceiver.increaseVolume()
            } else {
                volumeChangeReceiver.decreaseVolume()
            }
            updateVolumeIcon()
        }

        epgViewModel.channelProgram.observe(viewLifecycleOwner, PlayerEpgStateCallback(this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The broadcast may arrive while no view exists, so the icon is touched only when view is
        // non-null.
        volumeChangeReceiver = VolumeChangeReceiver(context) {
            if (view != null) updateVolumeIcon()
        }

        val intentFilter = IntentFilter("android.media.VOLUME_CHANGED_ACTION")
        // Registered on the attach context and unregistered in onDetach, covering the whole
        // attached period.
        context.registerReceiver(volumeChangeReceiver, intentFilter)
    }

    override fun onDestroy() {
        viewModel.exoPlayer?.removeListener(this)
        // Stored in the view model so the next instance can tell it was rebuilt by a configuration
        // change.
        viewModel.isRotated = activity?.isChangingConfigurations ?: false
        if (viewModel.isRotated.not()) {
            // Only a real exit releases the player; on rotation the same ExoPlayer stays in the
            // view model for resumePlayer.
            releasePlayer(viewModel.exoPlayer)
        }

        if (contentType == ContentType.Channels || contentType == ContentType.TvShows) {
            // For channels and TV shows, resetting the duration makes the next READY count as a
            // first start and run the full showControls setup.
            viewModel.videoDuration = 0L
        }

        super.onDestroy()
    }

    override fun onDestroyView() {
        cancelTimers()
        // The guide-refresh timer is not part of cancelTimers, so it is stopped here with the
        // view.
        updateProgramsTimer?.cancel()

        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()

        context?.unregisterReceiver(volumeChangeReceiver)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)

        if (playbackState == Player.STATE_READY) {
            // A zero videoDuration marks the first READY for this content, so the full controls
            // setup and the open event run once. The first READY of a next episode takes the
            // lighter path; a READY after buffering or a seek changes nothing here.
            val firstTime = viewModel.videoDuration == 0L
            // Refreshed on every READY, so duration stays current when a new URL is prepared.
            viewModel.videoDuration = viewModel.exoPlayer?.duration ?: 0L
            if (firstTime) {
                showControls(false)
            } else if (!isSeeking && awaitingFirstReady && contentType == ContentType.TvShows) {
                binding.lastedTime.text = "-${
                    viewModel.videoDuration.millisToTime()
                }"
                startUpdatingTimeTimer()
                updateSubtitleTracks(true)

                showControlsForType()
                trackPlayStart()
            }
            awaitingFirstReady = false

            // Every READY hides the loading indicator.
            binding.progressView.isVisible = false
        } else if (playbackState == Player.STATE_ENDED) {
            when (contentType) {
                // A movie that ends switches to paused mode and reports a stop; nothing restarts
                // it.
                ContentType.Movies -> {
                    viewModel.isPlayingMode = false
                    trackPlayStop()
                }

                // An ending episode stops the time timer, reports a stop and requests the next
                // episode with AUTO_SWITCH, which the next READY reports as a start.
                ContentType.TvShows -> {
                    viewModel.isPlayingMode = false
                    updatingTimeTimer?.cancel()
                    trackPlayStop()

                    playStartTrigger = PlaybackStartTrigger.AUTO_SWITCH
                    viewModel.requestNextEpisode { seasonId, episodeId ->
                        getEpisodeUrlWithAd(seasonId, episodeId)
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * On return with a known duration in playing mode, restarts the timers (no time label for
     * channels), resumes the player and reports a PLAY_BUTTON start. On the very first start
     * duration is 0, so setup waits for the first READY instead.
     */
    override fun onStart() {
        mainActivity?.enterFullscreen()

        if (viewModel.videoDuration != 0L && viewModel.isPlayingMode) {
            if (contentType != ContentType.Channels) {
                startUpdatingTimeTimer()
            }
            startHideControllersTimer()
            startTrackPlayerWatchingTimer()
            viewModel.exoPlayer?.play()

            playStartTrigger = PlaybackStartTrigger.PLAY_BUTTON
            trackPlayStart()
        }

        super.onStart()
    }

    /**
     * Tells single taps from double taps. The first tap starts a 300 ms timer held in the
     * fragment's doubleClickTimer; a second tap under 300 ms after the previous one fires
     * onDoubleClick at once and zeroes the count, so the timer's onFinish skips onClick. Taps at 0
     * and 200 ms give a double tap; at 0 and 400 ms the single tap fires at 300 ms and the second
     * starts a new round.
     */
    inner class DoubleClickListener(
        val onClick: () -> Unit,
        private val onDoubleClick: () -> Unit,
    ) : View.OnClickListener {
        /**
         * Starts at 0, so the very first tap is never within 300 ms of it.
         */
        private var lastClickTime: Long = 0
        /**
         * 1 after a lone tap, reset to 0 by a double tap or by the timer's end.
         */
        var clickCount = 0

        private fun startTimer() = object : CountDownTimer(SHOW_OVERLAY_TIME, SHOW_OVERLAY_TIME) {
            override fun onTick(millisUntilFinished: Long) = Unit
            override fun onFinish() {
                if (clickCount == 1) {
                    onClick.invoke()
                }
                clickCount = 0
            }
        }

        override fun onClick(v: View?) {
            if (++clickCount == 1) {
                // Start the timer only on the first click
                doubleClickTimer?.cancel()
                doubleClickTimer = startTimer().start()
            }

            // Check for double-tap within the interval
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime < SHOW_OVERLAY_TIME) {
                clickCount = 0
                onDoubleClick.invoke()
            }
            lastClickTime = currentTime
        }
    }
}
