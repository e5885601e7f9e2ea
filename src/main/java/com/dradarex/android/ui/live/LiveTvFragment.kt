/*
 * Runs a TV program-guide screen with a category list, a live program panel with a small preview
 * player, and a table of channel rows whose program cards scroll sideways under a time header.
 * Startup shows skeleton placeholders, registers observers for categories, channels, the user's
 * list and the stream URL, then asks the view model for categories. populateChannels filters
 * channels by the selected category and requests their programmes, and each channel then gets one
 * horizontal RecyclerView built by initChannelRow. D-pad presses reach onActionDownFocusChanged,
 * which moves focus between cards and rows and scrolls every row and the time header together
 * through timeStackOffset and programsScrollOffset. Focus indices, per-row programs and the
 * selected channel live in LiveViewModel, while ExoPlayer state and the fragment's start and stop
 * calls drive the analytics events.
 */
package com.dradarex.android.ui.live

import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isEmpty
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.ui.view.ViewsContext
import com.tordanor.fastadd.utils.getScreenWidth
import com.tordanor.fastadd.utils.isTv
import com.dradarex.android.R
import com.dradarex.android.data.models.Category
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.EpgBoardChannelBinding
import com.dradarex.android.databinding.EpgBoardTimeBinding
import com.dradarex.android.databinding.FragmentLiveTvBinding
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.base.BaseFragment
import com.dradarex.android.ui.base.getMainActivity
import com.dradarex.android.ui.base.getTvActivity
import com.dradarex.android.ui.base.lists_utils.LiveCategoriesAdapter
import com.dradarex.android.ui.main.BaseActivity
import com.dradarex.android.ui.main.TvActivity
import com.dradarex.android.ui.models.Focus
import com.dradarex.android.ui.models.Program
import app.live.epg.RowFocusHandler
import app.live.epg.CategoryProgramObserver
import app.live.epg.ChannelRowsLoader
import app.live.epg.LiveTvCallbacks
import app.live.epg.ObserveAllChannelsCoroutine
import app.live.epg.ObserveMyListCoroutine
import com.dradarex.android.ui.player.PlayerViewModel
import com.dradarex.android.ui.player.models.PlaybackStartTrigger
import com.dradarex.android.ui.player.models.PlayerEventType
import com.dradarex.android.utils.analytics.PageOpenEventSender
import com.dradarex.android.utils.analytics.ScreenRoute
import com.dradarex.android.utils.formatPmAm
import com.dradarex.android.utils.getDateByStartTime
import com.dradarex.android.utils.getEpgBoardDateAndTime
import com.dradarex.android.utils.getFormattedDate
import com.dradarex.android.utils.getJsonConfigValue
import com.dradarex.android.utils.getLogoFormat
import com.dradarex.android.utils.getMinutesToNearestPastHalfHour
import com.dradarex.android.utils.getStartEndTime
import com.dradarex.android.utils.getTimeLineMinutesMargin
import com.dradarex.android.utils.getTimeMillis
import com.dradarex.android.utils.getTimeWithOffset
import com.dradarex.android.utils.getTvProgramMinuteWidth
import com.dradarex.android.utils.getTvTimeLineMinuteWidth
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Serves as the listener for the preview ExoPlayer and as the TvActivity focus listener, so remote
 * key presses and playback state changes both arrive in this class.
 */
@AndroidEntryPoint
class LiveTvFragment : Hilt_LiveTvFragment<LiveViewModel>(R.layout.fragment_live_tv), Player.Listener,
    TvActivity.OnFocusChanged {

    /**
     * Holds the state that outlives the view: focused and selected row and card indices, per-row
     * program lists and widths, the selected category and channel, the live program and the
     * analytics flags.
     */
    val viewModel by viewModels<LiveViewModel>()
    /**
     * Supplies the channel stream URL through channelUrl once setLiveProgramInfo asks for it; the
     * URL is reset in onDestroyView.
     */
    private val playerViewModel by viewModels<PlayerViewModel>()

    val binding by viewBinding(FragmentLiveTvBinding::bind)
    /**
     * Set by the categories adapter's setStartFocusView; Left and Back move focus here when they
     * leave the live program container or the first card.
     */
    var liveProgramFocusView: View? = null
    /**
     * The view that had focus when a card was clicked; it becomes the go-live button's left
     * neighbour and the Back target from that button.
     */
    var goLiveFocusView: View? = null
    /**
     * The coroutine that builds channel rows; a new load cancels the old one, and
     * cancelChannelsLoading also clears it.
     */
    private var channelsLoadJob: Job? = null
    /**
     * Ticks once a minute to move the current-time line; cancelled and replaced by
     * startMovingTimeLineTimer and cancelled in onDestroyView.
     */
    private var movingTimeLineTimer: CountDownTimer? = null
    /**
     * Fires once, a minute after it starts, to rebuild the table through updateTable.
     */
    private var updatingTimeLeftTimer: CountDownTimer? = null
    /**
     * Null until the player first reaches READY or fails, then false or true. onStop sends
     * play-stop events only when it is false, so a player that never became ready sends none.
     */
    var playerErrorOccurred: Boolean? = null
    /**
     * Set in onStop after healthy playback so that the next onStart sends a play-start event for
     * the same channel.
     */
    private var playStartPending = false

    lateinit var viewsContext: ViewsContext
    /**
     * first is the board start time, which is the base for time labels, card widths and the time
     * line; both values are passed on when programmes are requested.
     */
    lateinit var dates: Pair<String, String>
    /**
     * Running horizontal scroll of the board in pixels: a Left move that scrolls subtracts a
     * card's full width, and a Right move that scrolls adds the pending programsScrollOffset.
     */
    var timeStackOffset = 0
    /**
     * Pixels the focus has advanced since the rows last scrolled right. initChannelRow seeds it
     * with the widths of the cards before the live card, each visible Right move adds a card
     * width, and a scrolling Right move uses it as the scroll distance and then resets it to 0.
     */
    var programsScrollOffset = 0
    /**
     * False while the category list, live program container or go-live button has focus; Left
     * (partly), Right, Up and Down act on the table only when it is true.
     */
    var isTableFocused = false
    /**
     * A lock that lets one card or row move finish before the next starts. Paths that end with a
     * posted scroll, a collapsed card or a row change return with it still false.
     */
    var focusMoveAllowed = true
    /**
     * Text of the first header label when the header was built; hasTimeChanged compares against
     * it, and updateTable empties it so the next initTimeLayout records a fresh value.
     */
    private var currentTimeText = ""

    /**
     * The order matters: viewsContext must exist before the posted skeleton builders run, and
     * every observer is registered before getLiveCategories starts the data flow.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setEmptyOnBackPressed()
        getTvActivity()?.setFocusListener(this@LiveTvFragment)
        // Filled only once per view model, so coming back from the full-screen player keeps the
        // screen it was first reached from: DataHolder.currentScreen after arriving from home,
        // otherwise the live tag plus the All title.
        if (viewModel.prevNavigateScreen.isEmpty()) {
            viewModel.prevNavigateScreen =
                if (navigatedFromHome == true) DataHolder.currentScreen else CURRENT_SCREEN_TAG + getString(
                    R.string.all
                )
        }
        eventsSender.resetSession(requireContext())
        dates = getEpgBoardDateAndTime()
        // Switched off here and switched back on in onDestroy.
        getTvActivity()?.isShowUpBarOnBackEnabled = false
        viewsContext = FastAdd.createDefaultViewsContext(requireActivity())

        // Stretches the skeleton background over the whole screen until showTableSkeleton shrinks
        // it to the table area.
        setSkeletonVisible(true)

        with(binding) {
            skeletonBg.run { visibility = View.VISIBLE }
            val categoryItemHeight = CATEGORIES_SKELETON_ITEM_HEIGHT.dpToPx()
            // Posted so the container is laid out before its position is used to count how many
            // placeholder items fit.
            categoriesSkeleton.post {
                createSkeleton(categoriesSkeleton, categoryItemHeight, CATEGORY_SKELETON_KEY) {}
            }
            val channelItemHeight = CHANNELS_SKELETON_ITEM_HEIGHT.dpToPx()
            tableSkeleton.post {
                // The player placeholder appears only after the channel placeholders have been
                // built.
                createSkeleton(tableSkeleton, channelItemHeight, CHANNEL_SKELETON_KEY) {
                    playerSkeleton.isVisible = true
                }
            }
        }
        viewModel.categories.observe(viewLifecycleOwner, LiveTvCallbacks(this, LiveTvCallbacks.CB_CHANNELS_OBSERVER)::invoke)
        lifecycleScope.launch { ObserveAllChannelsCoroutine(this@LiveTvFragment).observe() }
        lifecycleScope.launch { ObserveMyListCoroutine(this@LiveTvFragment).observe() }
        CategoryProgramObserver(this).observe()
        playerViewModel.channelUrl.observe(viewLifecycleOwner, LiveTvCallbacks(this, 7)::invoke)

        // Called last so the categories observer above is already attached when the result
        // arrives.
        viewModel.getLiveCategories()
    }

    override fun onActionUpFocusChanged(focus: Focus) {}

    /**
     * Handles D-pad presses. Left and Right move between cards in the focused row and scroll every
     * row by the same amount when the target lies off screen. Up and Down change rows, and Back
     * walks focus out of the table or the side panels.
     */
    override fun onActionDownFocusChanged(focus: Focus, isLongPress: Boolean) {
        when (focus) {
            Focus.Left -> {
                // Outside the table, Left only matters in the live program container, where it
                // returns focus to the start view of the category list.
                if (!isTableFocused) {
                    if (binding.liveProgramContainer.hasFocus()) {
                        (liveProgramFocusView ?: return).requestFocus()
                    }
                    return
                }
                if (!focusMoveAllowed) {
                    return
                }
                focusMoveAllowed = false
                // A previous card exists in the focused row; otherwise the else branch leaves the
                // table for the category list.
                if (viewModel.focusedCardIndex - 1 >= 0) {
                    val currentProgram =
                        viewModel.rowsPrograms[viewModel.focusedRowIndex]?.get(viewModel.focusedCardIndex - 1)
                    // Rows in channelsStack are looked up by position, so a child's index must
                    // equal its row index in rowsPrograms.
                    val rowView = currentProgram?.let {
                        binding.channelsStack.getChildAt(viewModel.focusedRowIndex)
                            ?.findViewById<RecyclerView>(R.id.programsList)
                    }
                    if (currentProgram != null && rowView != null) {
                        val programsAdapter = rowView.adapter as ProgramsAdapter
                        // The date header follows the start date of the card that is about to get
                        // focus.
                        val programStartTime = currentProgram.event.optString("start")
                        val date = getDateByStartTime(programStartTime)
                        putDateViewData(date)
                        if (viewModel.focusedCardIndex - 1 in 0 until programsAdapter.bindings.size) {
                            val paramsWidth = calculateProgramWidth(
                                currentProgram.event,
                                viewModel.focusedCardIndex - 1
                            )
                            val paramsMargin = CARD_MARGIN.dpToPx()
                            val fullWidth = paramsWidth + paramsMargin
                            val rowLayoutManager = rowView.layoutManager as ScrollLayoutManager

                            // The previous card starts left of the first visible item, so the
                            // whole board shifts: the header is relabelled, the time line
                            // collapses if the first label no longer matches currentTimeText, and
                            // every row scrolls left by the card width plus margin. For example, a
                            // 300 px card with a 4 px margin scrolls each row by -304.
                            if (viewModel.focusedCardIndex - 1 < rowLayoutManager.findFirstVisibleItemPosition()) {
                                changeTimeStackItems(viewModel.focusedCardIndex - 1, programStartTime)
                                setTimeLineCollapsed(hasTimeChanged())
                                timeStackOffset -= fullWidth
                                for (i in 0 until binding.channelsStack.childCount) {
                                    val rowViewChild = binding.channelsStack.getChildAt(i)
                                        .findViewById<RecyclerView>(R.id.programsList)
                                    // Every row scrolls by the same amount so program columns stay
                                    // aligned with one another and with the header.
                                    binding.root.post { rowViewChild.scrollBy(-fullWidth, 0) }
                                }
                                // Posted after the scroll posts, and posts run in order, so focus
                                // moves once the rows have been scrolled.
                                binding.root.post {
                                    programsAdapter.bindings.getOrNull(viewModel.focusedCardIndex - 1)
                                        ?.binding?.root?.requestFocus()
                                }
                                return
                            }
                            // The previous card is already visible, so only focus moves and the
                            // pending offset shrinks by that card's full width.
                            programsScrollOffset -= fullWidth
                            val view = programsAdapter.bindings[viewModel.focusedCardIndex - 1]
                            view.binding.root.requestFocus()
                            // A card flagged needToCollapse keeps the lock held when this branch
                            // returns.
                            if (view.needToCollapse) {
                                return
                            }
                        }
                    }
                } else {
                    // From the first card, Left leaves the table for the category list's start
                    // view.
                    liveProgramFocusView?.requestFocus()
                }
                focusMoveAllowed = true
            }

            Focus.Right -> {
                if (!isTableFocused) {
                    return
                }
                if (!focusMoveAllowed) {
                    return
                }
                focusMoveAllowed = false
                val channelPrograms = viewModel.rowsPrograms[viewModel.focusedRowIndex]
                // There must be a card after the focused one; when there is not, the lock is
                // released at the end of this branch and nothing else happens.
                if ((channelPrograms?.size ?: 0) > viewModel.focusedCardIndex + 1) {
                    val currentProgram =
                        viewModel.rowsPrograms[viewModel.focusedRowIndex]?.get(viewModel.focusedCardIndex)
                    val nextProgram =
                        viewModel.rowsPrograms[viewModel.focusedRowIndex]?.get(viewModel.focusedCardIndex + 1)
                    if (currentProgram != null && nextProgram != null) {
                        // The date header follows the start of the card that will receive focus.
                        val programStartTime = nextProgram.event.optString("start")
                        val date = getDateByStartTime(programStartTime)
                        putDateViewData(date)

                        val rowView =
                            binding.channelsStack.getChildAt(viewModel.focusedRowIndex)
                                ?.findViewById<RecyclerView>(R.id.programsList)
                        if (rowView != null) {
                            val programsAdapter = rowView.adapter as ProgramsAdapter
                            if (viewModel.focusedCardIndex < programsAdapter.bindings.size) {
                                val program = programsAdapter.bindings[viewModel.focusedCardIndex]
                                // The card that is losing focus is flagged needToCollapse, so the
                                // adapter's collapseCard runs for it before focus moves on.
                                if (program.needToCollapse) {
                                    programsAdapter.collapseCard(viewModel.focusedCardIndex)
                                }
                            }
                            // The full width of the card being left is the distance the rows move
                            // if the next card turns out to be off screen.
                            val paramsWidth = calculateProgramWidth(
                                currentProgram.event,
                                viewModel.focusedCardIndex
                            )
                            val paramsMargin = CARD_MARGIN.dpToPx()
                            val fullWidth = paramsWidth + paramsMargin
                            val cardView =
                                if (viewModel.focusedCardIndex + 1 in 0 until programsAdapter.bindings.size)
                                    programsAdapter.bindings[viewModel.focusedCardIndex + 1] else null

                            if (cardView != null) {
                                val isNeedCollapse = cardView.needToCollapse
                                // A collapsible card is measured as a half-hour slot (minute width
                                // times 30, so 300 px at 10 px per minute); any other card uses
                                // its laid-out width.
                                val viewWidth: Number =
                                    if (isNeedCollapse) getTvProgramMinuteWidth() * MINUTES_IN_HALF_HOUR else cardView.binding.root.width
                                val location = IntArray(2)
                                cardView.binding.root.getLocationOnScreen(location)
                                // The card counts as on screen when its left edge is past 0 and
                                // its right edge fits within the screen width. For example, x =
                                // 1500 with a 300 px width on a 1920 px screen gives 1800, which
                                // fits.
                                val isInScreenBounds =
                                    location[0] > 0 && location[0] + viewWidth.toInt() <= getScreenWidth()
                                if (isInScreenBounds) {
                                    // Only a row that has already scrolled away from its first
                                    // item restores the width of the card that lost focus; a row
                                    // still at item 0 just moves focus.
                                    if ((rowView.layoutManager as ScrollLayoutManager).findFirstVisibleItemPosition() != 0) {
                                        val focusedCardIndexBeforeMove = viewModel.focusedCardIndex
                                        val previousFocusedCardView =
                                            programsAdapter.bindings[focusedCardIndexBeforeMove]
                                        cardView.binding.root.requestFocus()
                                        if (previousFocusedCardView.needToCollapse) {
                                            // Restores the width of the card that was collapsed before the move
                                            binding.root.post {
                                                rowView.layoutManager?.findViewByPosition(focusedCardIndexBeforeMove)
                                                    ?.let { previousCard ->
                                                        previousCard.layoutParams = previousCard.layoutParams.apply {
                                                            width = calculateProgramWidth(
                                                                currentProgram.event,
                                                                focusedCardIndexBeforeMove
                                                            )
                                                        }
                                                    }
                                            }
                                        }
                                    } else {
                                        cardView.binding.root.requestFocus()
                                    }
                                    // Focus moved inside the visible area, so the distance is
                                    // remembered for the next scrolling move. A collapsible target
                                    // keeps the lock held.
                                    programsScrollOffset += fullWidth
                                    if (!cardView.needToCollapse) {
                                        focusMoveAllowed = true
                                    }
                                    return
                                }
                            }

                            // The next card is off screen, so everything travelled since the last
                            // scroll is applied at once. For example, two visible moves of 304 and
                            // 204 px followed by this 304 px move scroll every row and the header
                            // by 812 px.
                            programsScrollOffset += fullWidth

                            changeTimeStackItems(viewModel.focusedCardIndex + 1, programStartTime)
                            setTimeLineCollapsed(true)
                            timeStackOffset += programsScrollOffset
                            for (i in 0 until binding.channelsStack.childCount) {
                                val recyclerView = binding.channelsStack.getChildAt(i)
                                    .findViewById<RecyclerView>(R.id.programsList)
                                binding.root.post { recyclerView.scrollBy(programsScrollOffset, 0) }
                            }
                            // Runs after the scroll posts above, so the offset is cleared only
                            // once it has been applied, and only then does the next card take
                            // focus.
                            binding.root.post {
                                programsScrollOffset = 0
                                programsAdapter.bindings.getOrNull(viewModel.focusedCardIndex + 1)
                                    ?.binding?.root?.requestFocus()
                            }
                            return
                        }
                    }
                }
                focusMoveAllowed = true
            }

            Focus.Up -> {
                if (!isTableFocused) {
                    return
                }
                // From the top row, Up goes to the live program container instead of a row.
                if (viewModel.focusedRowIndex == 0) {
                    binding.liveProgramContainer.requestFocus()
                } else {
                    moveFocusToRow(focus)
                }
            }

            Focus.Down -> {
                if (!isTableFocused) {
                    return
                }
                moveFocusToRow(focus)
            }

            // Outside the table, Back steps from the live program container to the category start
            // view, from that view to the navigation bar, and from the go-live button back to the
            // card that opened the side bar; inside the table it jumps to the live program
            // container.
            Focus.Back -> {
                if (!isTableFocused) {
                    val view = when {
                        binding.liveProgramContainer.hasFocus() -> liveProgramFocusView ?: return
                        liveProgramFocusView?.hasFocus() == true -> {
                            getTvActivity()?.requestNavBarFocus()
                            return
                        }

                        binding.goLiveContainer.hasFocus() -> goLiveFocusView ?: return
                        else -> return
                    }
                    view.requestFocus()
                } else {
                    val view = binding.liveProgramContainer
                    view.requestFocus()
                }
            }

            else -> {}
        }
    }

    /**
     * Moves focus one row up or down onto the target row's first visible card. Targets outside the
     * stack are ignored, and the lock is taken before focus moves.
     */
    private fun moveFocusToRow(focus: Focus) {
        val rowIndex = if (focus == Focus.Down) {
            viewModel.focusedRowIndex + 1
        } else {
            viewModel.focusedRowIndex - 1
        }
        if (rowIndex !in 0 until binding.channelsStack.childCount) {
            return
        }
        val recyclerView = binding.channelsStack.getChildAt(rowIndex)
            ?.findViewById<RecyclerView>(R.id.programsList)
        // A row without a programs list releases the lock so later presses still work.
        if (recyclerView == null) {
            focusMoveAllowed = true
            return
        }
        if (!focusMoveAllowed) {
            return
        }
        focusMoveAllowed = false
        val linearLayoutManager =
            (recyclerView.layoutManager as ScrollLayoutManager).apply {
                // Scrolling is turned off on the target row's layout manager before its first
                // visible card takes focus.
                isScrollable = false
            }
        val firstCardPosition =
            (linearLayoutManager.findFirstVisibleItemPosition())

        val programsAdapter = recyclerView.adapter as ProgramsAdapter
        if (firstCardPosition in 0 until programsAdapter.bindings.size) programsAdapter.bindings[firstCardPosition].binding.root.requestFocus()
    }

    /**
     * Timers are cancelled first because their callbacks touch binding, which is no longer valid
     * after the view is destroyed.
     */
    override fun onDestroyView() {
        movingTimeLineTimer?.cancel()
        movingTimeLineTimer = null
        updatingTimeLeftTimer?.cancel()
        updatingTimeLeftTimer = null
        // The preview player is stopped, released and detached from this listener, then dropped,
        // so a new view builds its own player.
        player?.apply {
            stop()
            release()
            removeListener(this@LiveTvFragment)
        }
        player = null
        playerViewModel.resetChannelUrl()
        // Row widths and programs describe rows of this view only, so they are cleared; the focus
        // indices in the view model are kept.
        viewModel.rowsWidths.clear()
        viewModel.rowsPrograms.clear()
        timeStackOffset = 0
        programsScrollOffset = 0
        playStartPending = false
        cancelChannelsLoading()
        removeFocusListenerForTv(this@LiveTvFragment)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Restores the activity setting that onViewCreated turned off.
        getTvActivity()?.isShowUpBarOnBackEnabled = true
        super.onDestroy()
    }

    /**
     * Removing the rows also makes initChannelsScrollView see an empty stack and load them again.
     */
    fun cancelChannelsLoading() {
        channelsLoadJob?.cancel()
        channelsLoadJob = null
        binding.channelsStack.removeAllViews()
    }

    // Fills the container with one skeleton item per itemHeight down to the screen's bottom, then
    // runs onCreated.
    private fun createSkeleton(container: LinearLayout, itemHeight: Int, key: String, onCreated: () -> Unit) {
        container.removeAllViews()
        // For example, a 1080 px tall screen, a container 200 px down and 140 px items give 880 /
        // 140 = 6 items; maxOf keeps at least one item when the container sits near the bottom.
        repeat(maxOf(1, (resources.displayMetrics.heightPixels - getYScroll(container)) / itemHeight)) {
            val item = FrameLayout(requireContext())
            container.addView(item, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight))
            FastAdd.createFastAddView(item, viewsContext, key, getJsonConfigValue(activity, key))
        }
        onCreated()
    }

    /**
     * When visible, the background fills the screen with no constraints. When hidden, its size
     * becomes 0, which in ConstraintLayout means match constraints, so it fills the area below
     * liveProgramContainer from tableSkeleton's start to the parent's end and bottom.
     */
    private fun setSkeletonVisible(isVisible: Boolean) {
        with(binding.skeletonBg.layoutParams as ConstraintLayout.LayoutParams) {
            width = if (isVisible) ViewGroup.LayoutParams.MATCH_PARENT else 0
            height = if (isVisible) ViewGroup.LayoutParams.MATCH_PARENT else 0
            topToBottom =
                if (isVisible) ConstraintLayout.LayoutParams.UNSET else R.id.liveProgramContainer
            bottomToBottom =
                if (isVisible) ConstraintLayout.LayoutParams.UNSET else ConstraintLayout.LayoutParams.PARENT_ID
            startToStart =
                if (isVisible) ConstraintLayout.LayoutParams.UNSET else R.id.tableSkeleton
            endToEnd =
                if (isVisible) ConstraintLayout.LayoutParams.UNSET else ConstraintLayout.LayoutParams.PARENT_ID
            binding.skeletonBg.layoutParams = this
        }
    }

    /**
     * Puts the board date into the shared views context.
     *
     * @param date
     */
    private fun putDateViewData(date: String) {
        putDataViewModel.putDateData(viewsContext, date)
    }

    /**
     * Relabels the time header for the card at focusedCardIndex and shifts the first label by
     * itemOffset minutes. For example, at 10 px per minute an offset of 12 gives 120 px plus the
     * 10 dp start margin. timeParts needs at least as many entries as the header has labels.
     */
    fun changeTimeStackItems(focusedCardIndex: Int, programStartTime: String) {
        val (timeParts, itemOffset) = getMinutesToNearestPastHalfHour(
            programStartTime, dates.first, focusedCardIndex
        )
        val timeStackFirstItem = binding.timeStack.getChildAt(0)
        val timeStackFirstItemParams =
            timeStackFirstItem.layoutParams as LinearLayout.LayoutParams
        timeStackFirstItemParams.marginStart =
            (getTvProgramMinuteWidth() * itemOffset + TIME_MARGIN_START.dpToPx()).toInt()
        timeStackFirstItem.layoutParams = timeStackFirstItemParams

        for (i in 0 until binding.timeStack.childCount) {
            val timeStackChildView = binding.timeStack.getChildAt(i)
            val timeStackChild =
                timeStackChildView.findViewById<TextView>(R.id.timeView)
            timeStackChild.text = timeParts[i]
        }
        checkTimesCollision()
    }

    // Hides the time labels that overlap the current time label
    private fun checkTimesCollision() {
        // The listener removes itself, so the check runs once, after the next layout, when the
        // label positions include the new margins or text.
        binding.currentTime.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.currentTime.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val currentTimeRect = Rect()
                    binding.currentTime.getGlobalVisibleRect(currentTimeRect)
                    for (i in 0 until binding.timeStack.childCount) {
                        val timeView = binding.timeStack.getChildAt(i)
                        val timeRect = Rect()
                        timeView.getGlobalVisibleRect(timeRect)
                        // Labels are set back to VISIBLE when they no longer overlap, so labels
                        // hidden earlier come back after the header moves.
                        timeView.visibility =
                            if (Rect.intersects(currentTimeRect, timeRect)) View.INVISIBLE else View.VISIBLE
                    }
                }
            }
        )
    }

    /**
     * Converts a program's duration into pixels. For example, with the board starting at 10:00, a
     * card at index 0 running 9:45–10:30 counts 30 minutes; at 10 px per minute that is 300 px.
     * Whole minutes come from integer division, so leftover seconds are dropped.
     */
    fun calculateProgramWidth(event: JSONObject, index: Int): Int {
        val start = event.optString("start")
        val stop = event.optString("stop")
        val boardStartMillis = getTimeMillis(dates.first)
        val startMillis = getTimeMillis(start)
        val stopMillis = getTimeMillis(stop)
        // The first card only shows the part of the program after the board start
        val durationMinutes = (if (index == 0) stopMillis - boardStartMillis else stopMillis - startMillis) / 60000
        return (getTvProgramMinuteWidth() * durationMinutes).toInt()
    }

    /**
     * True once the first header label differs from the label recorded when the header was built,
     * meaning the board has moved off its starting half hour.
     */
    fun hasTimeChanged(): Boolean {
        val timeStackTimeText = binding.timeStack.getChildAt(0).findViewById<TextView>(
            R.id.timeView
        ).text.toString()
        return timeStackTimeText != currentTimeText
    }

    /**
     * Shows either the collapsed time line or the full time line group, never both.
     */
    fun setTimeLineCollapsed(isCollapsed: Boolean) {
        with(binding) {
            timeLineCollapsed.isVisible = isCollapsed
            timeLineGroup.isVisible = !isCollapsed
        }
    }

    /**
     * Analytics name for a category: fixed titles for the two built-in entries and the numeric id
     * for all others.
     */
    fun getCategoryId(category: Category): String = when (category.id) {
        ALL_CATEGORY_ID -> ALL_ANALYTICS_TITLE
        MY_LIST_CATEGORY_ID -> MY_LIST_ANALYTICS_TITLE
        else -> category.id.toString()
    }

    fun hideFullSkeleton() {
        binding.skeletonGroup.isVisible = false
    }

    fun showTableSkeleton() {
        binding.playerSkeleton.visibility = View.INVISIBLE
        setSkeletonVisible(false)
        binding.tableSkeleton.isVisible = true
        binding.skeletonBg.isVisible = true
    }

    /**
     * Builds the category list with two built-in entries in front, My list at position 0 and All
     * at position 1, followed by the loaded categories. With nothing loaded it does nothing.
     */
    fun initLiveCategoriesList() {
        val categories = viewModel.categories.value
        if (categories.isNullOrEmpty()) {
            return
        }
        val allCategories = listOf(
            Category(MY_LIST_CATEGORY_ID, getString(R.string.my_list)),
            Category(ALL_CATEGORY_ID, getString(R.string.all)),
        ) + categories
        // The first build selects All. Later builds look up the stored category with indexOf,
        // which relies on Category equality and gives -1 when it is no longer in the list.
        val selectedIndex = if (viewModel.selectedCategory == null) {
            viewModel.selectedCategory = allCategories[ALL_CATEGORY_INDEX]
            ALL_CATEGORY_INDEX
        } else {
            allCategories.indexOf(viewModel.selectedCategory)
        }
        val categoriesAdapter = LiveCategoriesAdapter(
            allCategories,
            selectedIndex,
            R.id.liveProgramContainer,
            R.id.liveIcon
        )
        categoriesAdapter.onCategorySelected = { category ->
            LiveTvCallbacks(this, LiveTvCallbacks.CB_CATEGORY_CLICK)(category)
        }
        // Any focus change inside the category list marks the table as unfocused, so the table's
        // Left, Right, Up and Down handling stops.
        categoriesAdapter.onFocusChanged = { _, _ ->
            isTableFocused = false
        }
        categoriesAdapter.setStartFocusView = { view ->
            liveProgramFocusView = view
        }
        binding.liveCategoriesList.apply {
            adapter = categoriesAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
        // The empty click listener makes the separator clickable; when it gains focus, focus is
        // handed straight to the live program container.
        binding.bottomSeparator.setOnClickListener { }
        binding.bottomSeparator.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.liveProgramContainer.requestFocus()
            }
        }
    }

    /**
     * Fills the live program panel for the selected channel. Its details go into viewsContext
     * before the panel view is built from that context, and the preview player view is shown at
     * the end.
     */
    fun initLiveProgramDetails() {
        val liveEvent = viewModel.liveProgram?.event
        binding.liveProgramContainer.apply {
            // Left, Right and Up point at the container itself, so from here the D-pad can only
            // leave downward to the channel table.
            nextFocusRightId = R.id.liveProgramContainer
            nextFocusUpId = R.id.liveProgramContainer
            nextFocusDownId = R.id.channelsScrollView
            nextFocusLeftId = R.id.liveProgramContainer
            setOnClickListener {
                openFullScreenPlayer(viewModel.selectedChannel, viewModel.liveProgram)
            }
            setOnFocusChangeListener { container, hasFocus ->
                if (hasFocus) {
                    isTableFocused = false
                }
                container.isSelected = hasFocus
            }
        }
        putDataViewModel.putLiveProgramDetailsData(
            requireContext(),
            viewsContext,
            viewModel.selectedChannel,
            liveEvent
        )
        FastAdd.createFastAddView(
            binding.liveProgramDetails,
            viewsContext,
            LIVE_PROGRAM_DETAILS_KEY,
            getJsonConfigValue(activity, LIVE_PROGRAM_DETAILS_KEY)
        )
        binding.playerView.isVisible = true
    }

    /**
     * Builds the header of TIMES_COUNT labels at the board start, +30 and +60 minutes. The first
     * label sits 10 dp in; each later one is a half-hour width minus 50 dp after the previous, for
     * example 300 - 100 = 200 px at 10 px per minute and density 2. Both timers start afterwards.
     */
    fun initTimeLayout() {
        putDataViewModel.putDateData(viewsContext, getDateByStartTime(dates.first))
        FastAdd.createFastAddView(
            binding.dateContainer,
            viewsContext,
            EPG_BOARD_DATE_KEY,
            getJsonConfigValue(activity, EPG_BOARD_DATE_KEY)
        )
        binding.timeStack.removeAllViews()
        for (i in 0 until TIMES_COUNT) {
            val boardStartTime = dates.first
            val timeItemView = LayoutInflater.from(requireContext())
                .inflate(R.layout.epg_board_time, binding.timeStack, false)
            val timeBinding = EpgBoardTimeBinding.bind(timeItemView)
            val halfHourMargin = getTvProgramMinuteWidth() * MINUTES_IN_HALF_HOUR - 50.dpToPx()
            val params = timeBinding.root.layoutParams as LinearLayout.LayoutParams
            params.marginStart = if (i == 0) TIME_MARGIN_START.dpToPx() else halfHourMargin.toInt()
            timeBinding.root.layoutParams = params
            val time = getTimeWithOffset(boardStartTime, i * MINUTES_IN_HALF_HOUR)
            timeBinding.timeView.text = time
            // Only the first label is recorded, because later iterations find the text already
            // set.
            if (currentTimeText.isEmpty()) {
                currentTimeText = time
            }
            binding.timeStack.addView(timeItemView)
        }
        startMovingTimeLineTimer(dates.first)
        starUpdatingTimeLeftTimer()
    }

    private fun startMovingTimeLineTimer(boardStartTime: String) {
        movingTimeLineTimer?.cancel()
        // Long.MAX_VALUE keeps the timer from finishing. CountDownTimer delivers its first tick
        // right after start, so the line is placed at once and then moved every minute.
        movingTimeLineTimer = object : CountDownTimer(Long.MAX_VALUE, TIME_LINE_MOVE_TICK) {
            override fun onTick(millisUntilFinished: Long) {
                initTimeLineGroup(boardStartTime, System.currentTimeMillis())
            }

            override fun onFinish() {}
        }.start()
    }

    private fun starUpdatingTimeLeftTimer() {
        updatingTimeLeftTimer?.cancel()
        // With the duration equal to the interval, onTick has nothing to do and onFinish runs
        // once, a minute later, rebuilding the table.
        updatingTimeLeftTimer = object : CountDownTimer(UPDATE_TIME_LEFT_TICK, UPDATE_TIME_LEFT_TICK) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                updateTable()
            }
        }.start()
    }

    fun initTimeLineGroup(boardStartTime: String, currentTimeMillis: Long) {
        val format = SimpleDateFormat("h:mma", Locale.getDefault())
        binding.currentTime.text = format.format(currentTimeMillis).formatPmAm()
        val minutesMargin = getTimeLineMinutesMargin(boardStartTime, currentTimeMillis)
        val marginStart = (getTvTimeLineMinuteWidth() * minutesMargin).toInt() + TIME_LINE_MARGIN.dpToPx()
        val params = binding.timeLine.layoutParams as ConstraintLayout.LayoutParams
        params.marginStart = marginStart
        binding.timeLine.layoutParams = params
        checkTimesCollision()
    }

    fun navigateSignIn() {
        // The QR screen receives the home destination id as its fragment_id argument.
        val arguments = bundleOf("fragment_id" to R.id.navigation_tv_home)
        navigationController.navigate(R.id.navigation_tv_qr_code, arguments)
    }

    /**
     * Rows are built only when the stack is empty, so a call while rows exist keeps them;
     * cancelChannelsLoading or updateTable must clear them before a rebuild.
     */
    fun initChannelsScrollView(channels: List<ContentModel>, programmes: JSONObject) {
        if (binding.channelsStack.isEmpty()) {
            channelsLoadJob?.cancel()
            channelsLoadJob = lifecycleScope.launch {
                ChannelRowsLoader(this@LiveTvFragment, channels, programmes).load()
            }
        }
    }

    /**
     * Sets up one channel row. The adapter reads widths and selection through lambdas, so it
     * always sees the view model's current values. The focused row selects and focuses its live
     * program, and programsScrollOffset grows by each earlier card's width plus margin. For
     * example, a live card at index 2 after cards of 150 and 300 px with a 4 px margin adds 458.
     */
    fun initChannelRow(
        rowBinding: EpgBoardChannelBinding,
        rowIndex: Int,
        channel: ContentModel,
        programs: List<Program>,
    ) {
        val programsAdapter = ProgramsAdapter(
            isTv = true,
            isTablet = false,
            getWidths = { viewModel.rowsWidths[rowIndex].orEmpty() },
            isActive = { rowIndex == viewModel.selectedRowIndex },
            isSelected = { it == viewModel.selectedCardIndex },
        )
        val isFocusedRow = rowIndex == viewModel.focusedRowIndex
        if (isFocusedRow) {
            with(viewModel) {
                selectedRowIndex = rowIndex
                selectedCardIndex = findLiveProgramIndex(programs)
                focusedCardIndex = selectedCardIndex
            }
            for ((index, program) in programs.withIndex()) {
                if (index == viewModel.focusedCardIndex) {
                    break
                }
                programsScrollOffset += calculateProgramWidth(program.event, index) + CARD_MARGIN.dpToPx()
            }
            programsAdapter.focusedCardIndex = viewModel.focusedCardIndex
        }
        // Each row gets its own views context, so channel data and the focused background can
        // change per row without affecting other rows.
        val channelContext = FastAdd.createDefaultViewsContext(requireActivity())
        putDataViewModel.putEpgBoardChannelData(requireContext(), channelContext, channel)
        putDataViewModel.putEpgBoardChannelBgData(channelContext, isFocusedRow)
        FastAdd.createFastAddView(
            rowBinding.channelContainer,
            channelContext,
            EPG_BOARD_CHANNEL_KEY,
            getJsonConfigValue(activity, EPG_BOARD_CHANNEL_KEY)
        )
        val rowLayoutManager = ScrollLayoutManager(requireContext(), RecyclerView.HORIZONTAL)
        programsAdapter.channelContext = channelContext
        programsAdapter.onFocusChanged = RowFocusHandler(this, rowIndex, rowLayoutManager)
        // Clicking a card makes its row the focused row, remembers the focused view for Back and
        // left navigation, and opens the side bar for that program.
        programsAdapter.onCardClick = { _, program ->
            viewModel.focusedRowIndex = rowIndex
            goLiveFocusView = requireActivity().currentFocus
            showSideBar(program, channel)
        }
        rowBinding.programsList.apply {
            adapter = programsAdapter
            layoutManager = rowLayoutManager
        }
        programsAdapter.setItems(programs)
    }

    /**
     * Repaints the card backgrounds of the row that lost focus and of the row now focused, and
     * sets their channel backgrounds to unfocused and focused. viewModel.focusedRowIndex must
     * already hold the new row.
     */
    fun onRowFocusChanged(previousRowIndex: Int) {
        val previousRowView = binding.channelsStack.getChildAt(previousRowIndex)
            ?.findViewById<RecyclerView>(R.id.programsList)
        if (previousRowView != null) {
            val programsAdapter = previousRowView.adapter as ProgramsAdapter
            for (i in 0 until programsAdapter.bindings.size) {
                programsAdapter.setTvCardBackground(i)
            }
            programsAdapter.channelContext?.let {
                putDataViewModel.putEpgBoardChannelBgData(it, false)
            }
        }
        val focusedRowView = binding.channelsStack.getChildAt(viewModel.focusedRowIndex)
            ?.findViewById<RecyclerView>(R.id.programsList)
        if (focusedRowView != null) {
            val programsAdapter = focusedRowView.adapter as ProgramsAdapter
            for (i in 0 until programsAdapter.bindings.size) {
                programsAdapter.setTvCardBackground(i)
            }
            programsAdapter.channelContext?.let {
                putDataViewModel.putEpgBoardChannelBgData(it, true)
            }
        }
    }

    /**
     * Stores the live program, then asks the hosting activity for an ad nonce for the selected
     * channel. The nonce callback requests the channel URL, which reaches the player through the
     * channelUrl observer.
     */
    fun setLiveProgramInfo(programs: List<Program>) {
        val liveProgramIndex = findLiveProgramIndex(programs)
        if (liveProgramIndex != EMPTY_INDEX) {
            viewModel.liveProgram = programs[liveProgramIndex]
        }
        val selectedChannel = viewModel.selectedChannel ?: return
        val onNonceGenerated = { playerViewModel.getChannelUrl(selectedChannel.id) }
        val baseActivity: BaseActivity? = if (isTv(requireContext())) {
            getTvActivity()
        } else {
            getMainActivity()
        }
        baseActivity?.generateNonceForAdRequest(selectedChannel.id, onNonceGenerated, ContentType.Channels)
    }

    /**
     * Replaces the preview player with a new one for url, which plays as soon as it is ready. The
     * view is set to PLAYER_WIDTH_PERCENT of the screen, for example 384 px on a 1920 px screen,
     * and the transport controls are hidden. A null url leaves the current player running.
     */
    fun setUrlToPlayer(url: String?) {
        if (url == null) {
            return
        }
        player?.stop()
        player?.release()
        val newPlayer = ExoPlayer.Builder(requireContext()).build().apply {
            addMediaItem(MediaItem.fromUri(url))
            playWhenReady = true
        }
        newPlayer.addListener(this)
        val params = binding.playerView.layoutParams as LinearLayout.LayoutParams
        params.width = (getScreenWidth() * PLAYER_WIDTH_PERCENT).toInt()
        binding.playerView.layoutParams = params
        val playerView = binding.playerView
        playerView.player = newPlayer
        val nextButton: View? = playerView.findViewById(androidx.media3.ui.R.id.exo_next)
        val prevButton: View? = playerView.findViewById(androidx.media3.ui.R.id.exo_prev)
        val forwardButton: View? = playerView.findViewById(androidx.media3.ui.R.id.exo_ffwd)
        val rewindButton: View? = playerView.findViewById(androidx.media3.ui.R.id.exo_rew)
        val playPauseButton: View? = playerView.findViewById(androidx.media3.ui.R.id.exo_play_pause)
        val durationView: View? = playerView.findViewById(androidx.media3.ui.R.id.exo_duration)
        val positionView: TextView? = playerView.findViewById(androidx.media3.ui.R.id.exo_position)
        val settingsButton: View? = playerView.findViewById(androidx.media3.ui.R.id.exo_settings)
        nextButton?.visibility = View.GONE
        prevButton?.visibility = View.GONE
        forwardButton?.visibility = View.GONE
        rewindButton?.visibility = View.GONE
        positionView!!.visibility = View.GONE
        settingsButton!!.visibility = View.GONE
        durationView!!.visibility = View.GONE
        playPauseButton!!.visibility = View.GONE
        newPlayer.prepare()
        newPlayer.prepare()
        // The field is assigned last, so onStart, onStop and onDestroyView act on the new player.
        player = newPlayer
    }

    /**
     * Opens the side panel for a clicked card: channel logo and title, then program details unless
     * the program has no EPG data. Focus moves to the go-live button, and losing that focus hides
     * the panel again.
     */
    private fun showSideBar(program: Program, channel: ContentModel) {
        with(binding) {
            sideBar.isVisible = true
            sideBarGradient.isVisible = true
            goLiveContainer.nextFocusLeftId = goLiveFocusView?.id ?: 0
            goLiveContainer.setOnClickListener {
                sideBar.isVisible = false
                sideBarGradient.isVisible = false
                openFullScreenPlayer(channel, program)
            }
            goLiveContainer.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    sideBar.isVisible = false
                    sideBarGradient.isVisible = false
                }
            }
            val logoFormat = getLogoFormat(requireContext())
            // The logo URL comes from a format with two arguments: the request base URL and the
            // channel's logo path, or an empty string when the logo is null.
            val logoUrl = String.format(logoFormat, DataHolder.urlForRequest, channel.logo ?: "")
            Glide.with(requireContext()).load(logoUrl).transform(CenterCrop()).into(sChannelLogo)
            sChannelTitle.text = "${channel.number}. ${channel.title}"
            val event = program.event
            if (program is Program.NoEpgData) {
                sProgramInfo.isVisible = false
                sNoEpgData.isVisible = true
            } else {
                sProgramInfo.isVisible = true
                sNoEpgData.isVisible = false
                val icon = event.optString("icon")
                // "N/A" is treated as a missing value for the icon, description and rating alike.
                if (icon.isNotEmpty() && icon != "N/A") {
                    Glide.with(requireContext()).load(icon).transform(CenterCrop()).into(sProgramIcon)
                    sProgramIcon.isVisible = true
                } else {
                    sProgramIcon.isVisible = false
                }
                // Past programs hide the date and its delimiter and show only the time range.
                if (program is Program.Past) {
                    sDate.isVisible = false
                    sDateTimeDelimiter.isVisible = false
                } else {
                    sDate.isVisible = true
                    sDateTimeDelimiter.isVisible = true
                    sDate.text = getFormattedDate(event.optString("start"))
                }
                sTimePeriod.text = getStartEndTime(event.optString("start"), event.optString("stop"))
                sProgramTitle.text = event.optString("title")
                var description = event.optString("description")
                val rating = event.optString("rating")
                if (description == "N/A") {
                    sProgramDescription.isVisible = false
                    description = ""
                } else {
                    sProgramDescription.isVisible = true
                }
                sProgramDescription.text = description
                var ageRating = ""
                if (rating == "N/A") {
                    sAgeRating.isVisible = false
                } else {
                    sAgeRating.isVisible = true
                    ageRating = rating
                }
                sAgeRating.text = ageRating
            }
            putDataViewModel.putTvColorData(viewsContext, hasFocus = false)
            FastAdd.createFastAddView(
                goLiveContainer,
                viewsContext,
                GO_LIVE_BUTTON_KEY,
                getJsonConfigValue(activity, GO_LIVE_BUTTON_KEY)
            )
            // Focus must land on the button for its focus-loss listener to hide the panel later.
            goLiveContainer.requestFocus()
        }
    }

    /**
     * Rebuilds the board for the current time: rows are removed, offsets and the recorded header
     * text are reset, dates are recomputed, and channels are filtered again while keeping the
     * scroll position.
     */
    fun updateTable() {
        cancelChannelsLoading()
        currentTimeText = ""
        timeStackOffset = 0
        programsScrollOffset = 0
        dates = getEpgBoardDateAndTime()
        populateChannels(viewModel.allChannels.value ?: emptyList(), keepScroll = true)
    }

    /**
     * The full-screen event is tracked even when content is null, but navigation happens only with
     * a channel. isFullPlayerOpened makes the next onStop skip the play-stop event.
     */
    private fun openFullScreenPlayer(content: ContentModel?, program: Program?) {
        eventsSender.trackPlayerEvent(content, program, PlayerEventType.FULL_SCREEN)
        content?.let {
            DataHolder.currentScreen = CURRENT_SCREEN_TAG + (viewModel.selectedCategory?.title ?: "")
            viewModel.isFullPlayerOpened = true
            navigationController.navigate(
                R.id.navigation_player_tv,
                bundleOf(
                    "content_type" to ContentType.Channels.name,
                    "content_model" to it,
                    "is_navigate_from_live_tv" to true
                )
            )
        }
    }

    private var player: ExoPlayer? = null
    /**
     * Bundle.getLong returns 0 for a missing key, so this is null only when the fragment has no
     * arguments.
     */
    private val selectedChannelId: Long? by lazy {
        arguments?.getLong(SELECTED_CHANNEL_ID_KEY)
    }
    /**
     * Bundle.getBoolean returns false for a missing key, so this is null only without arguments.
     */
    private val navigatedFromHome: Boolean? by lazy {
        arguments?.getBoolean(IS_NAVIGATE_FROM_HOME_KEY)
    }

    val eventsSender: LiveEventsSender = LiveEventsSender()
    /**
     * Reported with play-start events, from onStart and from READY in onPlaybackStateChanged.
     */
    var playStartTrigger = PlaybackStartTrigger.PLAYER_OPEN

    /**
     * Resumes the preview and sends the play-start event postponed by onStop, if any.
     */
    override fun onStart() {
        PageOpenEventSender.send(ScreenRoute.Live)
        player?.play()
        if (playStartPending) {
            eventsSender.trackPlayStartEvent(
                channel = viewModel.selectedChannel,
                liveProgram = viewModel.liveProgram,
                playbackStartTrigger = playStartTrigger,
                category = viewModel.selectedCategory
            )
            playStartPending = false
        }
        super.onStart()
    }

    /**
     * Pauses the preview. After healthy playback it arms the play-start event for the next onStart
     * and sends play-stop, unless the full-screen player was opened, in which case only that flag
     * is cleared.
     */
    override fun onStop() {
        player?.pause()
        if (playerErrorOccurred == false) {
            playStartPending = true
            if (!viewModel.isFullPlayerOpened) {
                eventsSender.trackPlayStopEvent(viewModel.selectedChannel, viewModel.liveProgram)
            } else {
                viewModel.isFullPlayerOpened = false
            }
        }
        super.onStop()
    }

    /**
     * On READY: marks playback healthy, sends player-open once per view model, and sends
     * play-start unless DataHolder.trackPlayStartOnLiveTv is false. In that case the first READY
     * only sets the flag back to true, so later READY states report again.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        if (playbackState == Player.STATE_READY) {
            playerErrorOccurred = false
            val content = viewModel.selectedChannel
            val category = viewModel.selectedCategory
            if (!viewModel.isPlayerOpenSent) {
                viewModel.isPlayerOpenSent = true
                eventsSender.trackPlayerOpenEvent(content, viewModel.prevNavigateScreen)
            }
            if (DataHolder.trackPlayStartOnLiveTv) {
                eventsSender.trackPlayStartEvent(
                    channel = content,
                    liveProgram = viewModel.liveProgram,
                    playbackStartTrigger = playStartTrigger,
                    category = category
                )
            } else {
                DataHolder.trackPlayStartOnLiveTv = true
            }
        }
    }

    /**
     * A failure counts as the player-open event, carrying the error code, when no open event has
     * been sent yet; it also stops onStop from sending play-stop events.
     */
    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        playerErrorOccurred = true
        if (!viewModel.isPlayerOpenSent) {
            viewModel.isPlayerOpenSent = true
            eventsSender.trackPlayerOpenEvent(
                viewModel.selectedChannel,
                viewModel.prevNavigateScreen,
                error.errorCode.toString()
            )
        }
    }

    /**
     * Picks the channels for the selected category, toggles the table or the no-content view,
     * picks the selected channel and focused row, then requests programmes for the channels that
     * have EPG ids. For example, channelIds [5, 9] over channels 5, 7 and 9 keeps 5 and 9.
     */
    fun populateChannels(
        categoryChannels: List<ContentModel>,
        isCategoryChanged: Boolean = false,
        keepScroll: Boolean = false,
    ) {
        val filteredChannels = viewModel.selectedCategory?.let { category ->
            when {
                category.id == MY_LIST_CATEGORY_ID -> viewModel.myListChannels.value
                    ?: emptyList()

                category.id == ALL_CATEGORY_ID -> categoryChannels
                !category.channelIds.isNullOrEmpty() -> categoryChannels.filter { channel ->
                    category.channelIds!!.contains(channel.id)
                }

                else -> emptyList()
            }
        } ?: emptyList()

        // Channels without an EPG id stay in the selected list but are left out of the programme
        // request; if none have one, the no-content view is shown.
        val epgChannelIds = filteredChannels.mapNotNull { model -> model.channelEpgId }
        val isChannelsExist = epgChannelIds.isNotEmpty()

        binding.channelsScrollView.setVisibility(
            if (isChannelsExist) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )
        binding.timeStack.setVisibility(
            if (isChannelsExist) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )
        binding.dateContainer.setVisibility(
            if (isChannelsExist) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )
        binding.noContentView.setVisibility(
            if (isChannelsExist) {
                View.GONE
            } else {
                View.VISIBLE
            }
        )
        if (!isChannelsExist) {
            FastAdd.createFastAddView(
                binding.noContentView, viewsContext, NO_CONTENT_TV_KEY, getJsonConfigValue(
                    activity = activity, key = NO_CONTENT_TV_KEY
                )
            )
        }
        if (epgChannelIds.isEmpty()) {
            binding.timeLineGroup.setVisibility(View.GONE)
        }
        val selectedCategoryChannels = viewModel.selectedCategoryChannels
        selectedCategoryChannels.clear()
        selectedCategoryChannels.addAll(filteredChannels)
        if (filteredChannels.isNotEmpty()) {
            with(viewModel) {
                // A category change always focuses the first row. Otherwise the previous channel
                // is kept, then the channel from the arguments, then the first channel, and the
                // row index becomes -1 when the chosen channel is not in this list.
                if (isCategoryChanged) {
                    focusedRowIndex = 0
                    selectedChannel = filteredChannels.firstOrNull()
                } else {
                    selectedChannel = when {
                        selectedChannel != null -> selectedChannel
                        selectedChannelId != null -> filteredChannels.firstOrNull { it.id == selectedChannelId }
                            ?: filteredChannels.firstOrNull()

                        else -> filteredChannels.firstOrNull()
                    }
                    focusedRowIndex = filteredChannels.indexOf(selectedChannel)
                }
                getCategoryChannelsProgrammes(
                    isCategoryChanged,
                    keepScroll,
                    epgChannelIds,
                    dates.first,
                    dates.second
                )
            }
        }
    }

    /**
     * The live program is the first one whose event has a non-empty time_left; with none, or with
     * an empty list, index 0 is returned.
     */
    fun findLiveProgramIndex(programList: List<Program>): Int {
        val currentProgramme = programList.find {
            it.event.optString("time_left").isNotEmpty()
        }
        return if (currentProgramme != null) {
            programList.indexOf(currentProgramme)
        } else {
            0
        }
    }

    companion object {
        /**
         * Values that go through dpToPx are in dp, and the two ticks are in milliseconds.
         */
        const val TIME_MARGIN_START = 10
        const val CARD_MARGIN = 2
        const val TIME_LINE_MOVE_TICK = 60000L
        const val UPDATE_TIME_LEFT_TICK = 60000L
        const val TIME_LINE_MARGIN = 30
        const val MINUTES_IN_HALF_HOUR = 30
        const val VISIBLE_CHANNELS_COUNT = 5
        const val GO_LIVE_BUTTON_KEY = "go_live_button.json"
        const val EMPTY_INDEX = -1
        const val LIVE_PROGRAM_DETAILS_KEY = "live_program_details.json"
        const val EPG_BOARD_CHANNEL_KEY = "epg_board_channel.json"
        const val NO_CONTENT_TV_KEY = "no_content_epg_tv.json"
        const val CHANNEL_SKELETON_KEY = "live_channel_tv_skeleton.json"
        const val CATEGORY_SKELETON_KEY = "live_category_tv_skeleton.json"
        const val CATEGORIES_SKELETON_ITEM_HEIGHT = 30
        const val CHANNELS_SKELETON_ITEM_HEIGHT = 70
        const val EPG_BOARD_DATE_KEY = "epg_board_date.json"
        const val SELECTED_CHANNEL_ID_KEY = "selected_channel_id"
        const val IS_NAVIGATE_FROM_HOME_KEY = "is_navigate_from_home"
        /**
         * Ids of the two built-in categories that initLiveCategoriesList places in front of the
         * loaded ones; ALL_CATEGORY_INDEX is the All entry's position in that list.
         */
        const val MY_LIST_CATEGORY_ID = -1L
        const val ALL_CATEGORY_ID = -2L
        const val ALL_CATEGORY_INDEX = 1
        /**
         * Fraction of the screen width given to the preview player.
         */
        const val PLAYER_WIDTH_PERCENT = 0.2
        const val TIMES_COUNT = 3
        const val MY_LIST_ANALYTICS_TITLE = "MYLIST"
        const val ALL_ANALYTICS_TITLE = "ALL"
        const val CURRENT_SCREEN_TAG = "Live/"
    }

}
