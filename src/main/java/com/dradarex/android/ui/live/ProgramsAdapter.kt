/*
 * Renders program cards for past, live, future and no-EPG programs, with separate TV and mobile
 * layouts chosen when a card is inflated. Card widths come from the getWidths callback by
 * position. Background and text colours come from the isActive and isSelected callbacks, so the
 * caller owns both layout and selection state. A card whose width lies between one minute and a
 * fixed number of minutes starts collapsed; on TV, gaining focus animates it out to a 30-minute
 * width and fills in its details, and losing focus snaps it back. On TV each bound card is also
 * recorded in bindings by position, which collapseCard and setTvCardBackground read later, and
 * setItems clears that record along with the items.
 */
package com.dradarex.android.ui.live

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.marginStart
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.tordanor.fastadd.ui.view.ViewsContext
import com.tordanor.fastadd.utils.dpToPx
import com.dradarex.android.R
import com.dradarex.android.databinding.FutureProgramCardBinding
import com.dradarex.android.databinding.FutureProgramCardMobBinding
import com.dradarex.android.databinding.LiveProgramCardBinding
import com.dradarex.android.databinding.LiveProgramCardMobBinding
import com.dradarex.android.databinding.NoEpgProgramCardBinding
import com.dradarex.android.databinding.NoEpgProgramCardMobBinding
import com.dradarex.android.databinding.PastProgramCardBinding
import com.dradarex.android.databinding.PastProgramCardMobBinding
import com.dradarex.android.databinding.SpaceProgramCardBinding
import com.dradarex.android.ui.models.Program
import com.dradarex.android.utils.getFormattedDate
import com.dradarex.android.utils.getMobileProgramMinuteWidth
import com.dradarex.android.utils.getStartEndTime
import com.dradarex.android.utils.getTime
import com.dradarex.android.utils.getTvProgramMinuteWidth

/**
 * The constructor callbacks are read on every bind and state change rather than cached, so a
 * change in widths, active state or selection shows on the next bind. getWidths must return at
 * least as many entries as there are items, since each card indexes it by position.
 * setCardExpanded runs after a focus expansion finishes, and getEmptyCardWidth sizes the space
 * card.
 */
class ProgramsAdapter(
    private val isTv: Boolean,
    private val isTablet: Boolean,
    private val getWidths: () -> List<Int>,
    private val isActive: () -> Boolean,
    private val isSelected: (index: Int) -> Boolean,
    private val setCardExpanded: () -> Unit = { },
    private val getEmptyCardWidth: () -> Int = { 0 },
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Backing list for positions; it is replaced only through setItems and updateItem.
    private val items = mutableListOf<Program>()
    // Called from a TV card's focus listener with the card view, its position and whether it
    // gained focus, before the card restyles itself.
    var onFocusChanged: (View, Int, Boolean) -> Unit = { _, _, _ -> }
    // Receives the position and program of a clicked card.
    var onCardClick: (Int, Program) -> Unit = { _, _ -> }
    // TV-only record of the binding last bound at each position, with its collapse decision;
    // mobile binds never add to it, so it stays empty there.
    val bindings = mutableListOf<SavedView>()
    // One-shot focus request: when the card at this position is next bound on TV, it requests
    // focus and the field goes back to null.
    var focusedCardIndex: Int? = null
    var channelContext: ViewsContext? = null

    // Forces the card at index back to its collapsed look by resetting its width from getWidths
    // and swapping the detail group for the collapsed text. It reads bindings, so index must be
    // below bindings.size, which means a TV card that has already been bound. The layout must
    // contain views with the collapsedGroup and collapsedText ids.
    fun collapseCard(index: Int) {
        val sw = bindings[index]
        val b = sw.binding
        val ls = b.root.layoutParams
        ls.width = getWidths()[index]
        b.root.layoutParams = ls
        b.root.findViewById<View>(R.id.collapsedGroup).visibility = View.GONE
        b.root.findViewById<View>(R.id.collapsedText).visibility = View.VISIBLE
    }

    // View type codes returned by getItemViewType and switched on in onCreateViewHolder, plus
    // sizes in dp and collapse thresholds in minutes.
    companion object {
        const val PAST_VIEW_TYPE = 0
        const val LIVE_VIEW_TYPE = 1
        const val SPACE_VIEW_TYPE = 4
        const val FUTURE_VIEW_TYPE = 2
        const val NO_EPG_VIEW_TYPE = 3
        const val INVALID_VIEW_TYPE_MESSAGE = "Invalid view type"

        /**
         * MARGIN_START serves both as the tablet top margin of collapsedGroup and as the TV no-EPG
         * text indent used when there is no left time to show.
         */
        const val MARGIN_START = 18
        const val MARGIN_START_NO_EPG = 32
        const val MARGIN_START_NO_EPG_LIVE = 8

        const val TABLET_CARD_HEIGHT = 96

        /**
         * Upper bounds, in minutes of airtime, for a card to be collapsible: a mobile card 1 to 10
         * minutes wide, or a TV card 1 to 15 minutes wide, shows only its collapsed text.
         */
        const val MOBILE_CARD_COLLAPSE_SIZE = 10
        const val TV_CARD_COLLAPSE_SIZE = 15

        // Keys of the program event JSON
        private const val START = "start"
        private const val STOP = "stop"
        private const val TITLE = "title"
        private const val LEFT_TIME = "time_left"

        /**
         * Sets the card root to a fixed 96 dp height. layoutParams is non-null here because every
         * caller inflates with the parent and attachToRoot false, which makes LayoutInflater build
         * params from the parent.
         */
        private fun applyTabletHeight(binding: ViewBinding, context: Context) {
            val layoutParams = binding.root.layoutParams
            layoutParams.height = TABLET_CARD_HEIGHT.dpToPx(context)
            binding.root.layoutParams = layoutParams
        }
    }

    // Shared sizing, collapse and focus logic for the four program card types. Subclasses only
    // write program data into their own binding type, casting binding to the layout that
    // onCreateViewHolder inflated for them.
    inner abstract class BaseProgramViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * True once the card has been snapped back to collapsed, and false while an expansion
         * runs; the animation end listener reads it.
         */
        private var isCollapsed: Boolean = false
        /**
         * Expansion animator still in flight, kept so that a collapse can cancel it.
         */
        private var cardAnimator: ValueAnimator? = null
        /**
         * Sizes the card, decides whether it is collapsible, and applies its first state without
         * animation; on TV it also wires click, focus and a fresh view id. With a TV minute width
         * of 4 px, a 40 px card falls between 4 and 60 (15 × 4) and starts collapsed. A 2 px card
         * or an 80 px card shows its data directly.
         */
        fun bind(program: Program, index: Int) {
            val currentWidth = getWidths()[index]
            val programMinuteWidth = if (isTv) {
                getTvProgramMinuteWidth()
            } else getMobileProgramMinuteWidth(itemView.context).toDouble()
            val collapseSize =
                if (isTv) TV_CARD_COLLAPSE_SIZE else MOBILE_CARD_COLLAPSE_SIZE
            // Both bounds are inclusive; a card narrower than one minute is never collapsed, so it
            // goes straight to its full data.
            val needToCollapse =
                currentWidth >= programMinuteWidth && currentWidth <= collapseSize * programMinuteWidth

            // Width is reapplied on every bind because a recycled holder keeps the width, possibly
            // an animated one, of the card it showed before.
            val layoutParams = binding.root.layoutParams
            layoutParams.width = getWidths()[index]
            binding.root.layoutParams = layoutParams

            if (isTv) {
                // Gaps before this position are filled with this binding until their own cards
                // are bound, so each entry stays at its own index.
                while (bindings.size < index) bindings.add(SavedView(binding, needToCollapse))
                if (index >= bindings.size) {
                    bindings.add(SavedView(binding, needToCollapse))
                } else bindings[index] = SavedView(binding, needToCollapse)
            }

            applyCardState(program, index, needToCollapse, false)

            binding.root.setOnClickListener { onCardClick(index, program) }
            if (isTv) {
                // A new id on each bind makes the card its own next focus target in all four
                // directions, so the default focus search from it resolves back to itself.
                val new = View.generateViewId()

                binding.root.id = new
                binding.root.nextFocusRightId = new
                binding.root.nextFocusUpId = new
                binding.root.nextFocusDownId = new
                binding.root.nextFocusLeftId = new
                // The listener captures this bind's program, index and needToCollapse, so gaining
                // focus expands with animation and losing focus collapses at once.
                binding.root.onFocusChangeListener =
                    View.OnFocusChangeListener { view, hasFocus ->
                        onFocusChanged(view, index, hasFocus)
                        applyCardState(program, index, needToCollapse, hasFocus)
                    }

                focusedCardIndex?.let {
                    if (it == index) {
                        binding.root.requestFocus()
                        focusedCardIndex = null
                    }
                }
            }
        }

        /**
         * Applies the background, then either the collapsed or expanding width, or the full data,
         * for one card. needToAnimate doubles as the focus flag: bind passes false and the TV
         * focus listener passes hasFocus. A non-collapsible card only has its data rewritten with
         * that flag; for a collapsible one, true starts an expansion and false collapses
         * immediately.
         */
        fun applyCardState(
            program: Program,
            position: Int,
            needToCollapse: Boolean,
            needToAnimate: Boolean,
        ) {
            // TV backgrounds depend on focus, so they go through setTvCardBackground, which does
            // nothing for a position not yet in bindings.
            if (isTv) {
                setTvCardBackground(position)
            } else if (isActive()) {
                binding.root.setBackgroundResource(
                    if (isSelected(position)) {
                        R.drawable.selected_program_background
                    } else {
                        R.drawable.active_program_background
                    }
                )
            } else {
                binding.root.setBackgroundResource(R.drawable.default_program_background)
            }
            if (needToCollapse) {
                val fromWidth = binding.root.layoutParams.width
                // Target width is 30 minutes' worth when expanding (120 px with a 4 px minute), or
                // the card's own width from getWidths when collapsing.
                val toWidth = if (needToAnimate) {
                    val programMinuteWidth = if (isTv) {
                        getTvProgramMinuteWidth()
                    } else getMobileProgramMinuteWidth(itemView.context)
                    // Expanded card spans 30 minutes
                    (30 * programMinuteWidth).toInt()
                } else getWidths()[position]

                // collapsedText is hidden as soon as the expansion starts, but collapsedGroup and
                // the data appear only when the animation ends. A card that was collapsed
                // therefore shows neither while it widens.
                if (needToAnimate) {
                    isCollapsed = false
                    ValueAnimator.ofInt(fromWidth, toWidth)
                        .let { animator ->
                            animator.duration = 300L
                            // Each frame writes the animated width back through layoutParams so
                            // that the card is laid out again at the new size.
                            animator.addUpdateListener { animation ->
                                val layoutParams = binding.root.layoutParams
                                layoutParams.width = animation.animatedValue as Int
                                binding.root.layoutParams = layoutParams
                            }
                            binding.root.findViewById<View>(R.id.collapsedText).visibility =
                                View.GONE
                            animator.addListener(object : Animator.AnimatorListener {

                                override fun onAnimationCancel(animation: Animator) {}

                                override fun onAnimationRepeat(animation: Animator) {}

                                override fun onAnimationEnd(animation: Animator) {
                                    // A cancelled animation still delivers its end callback; this
                                    // check is what stops it from overriding a later collapse.
                                    if (!isCollapsed) {
                                        // The caller is told only once the expansion completes,
                                        // and then the data is written with focus styling.
                                        setCardExpanded()
                                        if (isTv) {
                                            setTvProgramData(program, position, true)
                                        } else setMobileProgramData(program, position)
                                    }
                                }

                                override fun onAnimationStart(animation: Animator) {}
                            })

                            animator.start()
                            cardAnimator = animator
                        }

                } else {
                    // Order matters: the flag must already be true when cancel runs, because the
                    // end listener reads it.
                    isCollapsed = true
                    cardAnimator?.cancel()
                    cardAnimator = null
                    val ls = binding.root.layoutParams
                    ls.width = toWidth
                    binding.root.layoutParams = ls
                    binding.root.findViewById<View>(R.id.collapsedGroup).visibility =
                        View.GONE
                    binding.root.findViewById<View>(R.id.collapsedText).visibility =
                        View.VISIBLE
                }

            } else {
                // Non-collapsible cards get their full data at once; on TV the focus flag picks
                // the focused colours and the extra fields.
                if (isTv) {
                    setTvProgramData(program, position, needToAnimate)
                } else setMobileProgramData(program, position)
            }
        }

        /**
         * Subclasses write the program's fields into their TV or mobile binding; hasFocus and the
         * callbacks choose colours and which optional views show.
         */
        abstract fun setTvProgramData(program: Program, index: Int, hasFocus: Boolean)
        abstract fun setMobileProgramData(program: Program, index: Int)

        /**
         * On tablets only, this pins the detail group to the top with an 18 dp top margin. The
         * group's layout params must be ConstraintLayout params, or the cast throws.
         */
        fun marginTabletViews(
            collapsedGroup: LinearLayout,
            context: Context,
        ) {
            if (isTablet) {
                collapsedGroup.gravity = Gravity.TOP
                val params =
                    collapsedGroup.layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = MARGIN_START.dpToPx(context)
                collapsedGroup.layoutParams = params
            }
        }
    }

    // Holder for the filler card: it carries no data and is not a BaseProgramViewHolder, so it
    // takes no part in collapse or focus handling.
    inner class SpaceProgramViewHolder(binding: SpaceProgramCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {}
    }

    inner class PastProgramViewHolder(binding: ViewBinding) :
        BaseProgramViewHolder(binding) {

        /**
         * Colour precedence: focus wins; otherwise a selected card in an active row gets the
         * default colour, and any other card gets the dimmed past colour. Title and times share
         * the chosen colour.
         */
        override fun setTvProgramData(program: Program, index: Int, hasFocus: Boolean) {
            val event = program.event
            val binding = binding as PastProgramCardBinding
            binding.collapsedGroup.visibility = View.VISIBLE
            binding.collapsedText.visibility = View.GONE
            binding.timePeriods.text =
                getStartEndTime(event.optString(START), event.optString(STOP))

            val textColor = if (hasFocus) {
                R.color.program_text_focused_color
            } else if (isActive() && isSelected(index)) {
                R.color.program_text_default_color
            } else R.color.past_program_text_default_color

            binding.timePeriods.setTextColor(itemView.context.getColor(textColor))

            binding.title.setTextColor(itemView.context.getColor(textColor))
            binding.title.text = event.optString(TITLE)
        }

        /**
         * Mobile past cards use the normal title and time colours only while isActive is true, and
         * the past colour otherwise, whatever the selection.
         */
        override fun setMobileProgramData(program: Program, index: Int) {
            val event = program.event
            val binding = binding as PastProgramCardMobBinding
            marginTabletViews(collapsedGroup = binding.collapsedGroup, itemView.context)
            binding.collapsedGroup.visibility = View.VISIBLE
            binding.collapsedText.visibility = View.GONE
            binding.timePeriods.text =
                getStartEndTime(event.optString(START), event.optString(STOP))

            val titleTextColor = if (isActive()) {
                R.color.mobile_program_title_color
            } else R.color.past_program_text_default_color

            val timeColor = if (isActive()) {
                R.color.mobile_program_times_color
            } else R.color.past_program_text_default_color

            binding.timePeriods.setTextColor(itemView.context.getColor(timeColor))
            binding.title.setTextColor(itemView.context.getColor(titleTextColor))
            binding.title.text = event.optString(TITLE)

        }
    }


    inner class LiveProgramViewHolder(binding: ViewBinding) :
        BaseProgramViewHolder(binding) {

        /**
         * The start time and the startLeftTimeCircle view show only while focused. The time_left
         * text is always set, and only its colour follows focus.
         */
        override fun setTvProgramData(program: Program, index: Int, hasFocus: Boolean) {
            val event = program.event
            val binding = binding as LiveProgramCardBinding
            binding.collapsedGroup.visibility = View.VISIBLE
            binding.collapsedText.visibility = View.GONE
            binding.leftTime.setTextColor(
                itemView.context.getColor(
                    if (hasFocus) R.color.program_text_focused_color else R.color.program_text_default_color
                )
            )

            binding.startTime.visibility = if (hasFocus) View.VISIBLE else View.GONE
            binding.startLeftTimeCircle.visibility = if (hasFocus) View.VISIBLE else View.GONE
            binding.startTime.text = getTime(event.optString(START))
            binding.title.text = event.optString(TITLE)
            binding.leftTime.text = event.optString(LEFT_TIME)

        }

        /**
         * Mobile live cards show only the title and time_left, with no focus-dependent parts.
         */
        override fun setMobileProgramData(program: Program, index: Int) {
            val event = program.event
            val binding = binding as LiveProgramCardMobBinding
            marginTabletViews(collapsedGroup = binding.collapsedGroup, itemView.context)
            binding.collapsedGroup.visibility = View.VISIBLE
            binding.collapsedText.visibility = View.GONE
            binding.title.text = event.optString(TITLE)
            binding.leftTime.text = event.optString(LEFT_TIME)
        }
    }

    inner class FutureProgramViewHolder(binding: ViewBinding) :
        BaseProgramViewHolder(binding) {


        /**
         * The date and its circle show when the card is focused or selected in an active row, and
         * the start time's start margin then drops to 0. Otherwise the start time takes the date's
         * own start margin, so its offset matches the one the hidden date would have had.
         */
        override fun setTvProgramData(program: Program, index: Int, hasFocus: Boolean) {
            val event = program.event
            val binding = binding as FutureProgramCardBinding
            binding.collapsedGroup.visibility = View.VISIBLE
            binding.collapsedText.visibility = View.GONE
            binding.startTime.setTextColor(
                itemView.context.getColor(
                    if (hasFocus) R.color.program_text_focused_color else R.color.program_text_default_color
                )
            )
            val needToShow = (hasFocus || ((isActive() && (isSelected(index)))))
            binding.date.visibility = if (needToShow) View.VISIBLE else View.GONE
            binding.dateStartTimeCircle.visibility =
                if (needToShow) View.VISIBLE else View.GONE
            val startDate = event.optString(START)
            binding.startTime.text = getTime(startDate)
            binding.date.text = getFormattedDate(startDate)

            binding.title.text = event.optString(TITLE)

            val startMargin = if (hasFocus || (isActive() && isSelected(index))) {
                0
            } else binding.date.marginStart
            val layoutParams = binding.startTime.layoutParams as LinearLayout.LayoutParams
            layoutParams.marginStart = startMargin
            binding.startTime.layoutParams = layoutParams
        }

        /**
         * Mobile future cards show only the title and start time, with no date and no colour
         * changes.
         */
        override fun setMobileProgramData(program: Program, index: Int) {
            val event = program.event
            val binding = binding as FutureProgramCardMobBinding
            marginTabletViews(collapsedGroup = binding.collapsedGroup, itemView.context)
            binding.collapsedGroup.visibility = View.VISIBLE
            binding.collapsedText.visibility = View.GONE
            binding.title.text = event.optString(TITLE)
            val startDate = event.optString(START)
            binding.startTime.text = getTime(startDate)

        }
    }

    inner class NoEpgProgramViewHolder(binding: ViewBinding) :
        BaseProgramViewHolder(binding) {

        /**
         * A non-empty time_left shows liveCircle and puts the label flush against it; without one,
         * the label is indented by MARGIN_START instead.
         */
        override fun setTvProgramData(program: Program, index: Int, hasFocus: Boolean) {
            val binding = binding as NoEpgProgramCardBinding
            binding.collapsedGroup.visibility = View.VISIBLE
            binding.collapsedText.visibility = View.GONE
            val textColor = if (hasFocus || isActive() && isSelected(index)) {
                R.color.program_text_focused_color
            } else R.color.program_text_default_color

            binding.noEpgData.setTextColor(itemView.context.getColor(textColor))

            val showComingText = program.event.optString(LEFT_TIME).length > 0

            binding.liveCircle.visibility = if (showComingText) View.VISIBLE else View.GONE

            val margin =
                if (showComingText) 0 else MARGIN_START.dpToPx(
                    itemView.context
                )
            val layoutParams = binding.noEpgData.layoutParams as LinearLayout.LayoutParams
            layoutParams.marginStart = margin
            binding.noEpgData.layoutParams = layoutParams

        }

        /**
         * The mobile rule matches TV but with different indents: 8 dp beside the circle and 32 dp
         * without it.
         */
        override fun setMobileProgramData(program: Program, index: Int) {
            val binding = binding as NoEpgProgramCardMobBinding
            binding.collapsedGroup.visibility = View.VISIBLE
            binding.collapsedText.visibility = View.GONE

            val showLeftTime = program.event.optString(LEFT_TIME).isNotEmpty()

            binding.liveCircle.visibility = if (showLeftTime) View.VISIBLE else View.GONE

            val margin =
                if (showLeftTime) MARGIN_START_NO_EPG_LIVE.dpToPx(itemView.context)
                else MARGIN_START_NO_EPG.dpToPx(itemView.context)
            val layoutParams = binding.noEpgData.layoutParams as LinearLayout.LayoutParams
            layoutParams.marginStart = margin
            binding.noEpgData.layoutParams = layoutParams
        }
    }

    // Entry in bindings; needToCollapse is the collapse decision made when this binding was bound
    // at that position.
    data class SavedView(
        val binding: ViewBinding,
        var needToCollapse: Boolean,
    )

    override fun getItemCount(): Int = items.size

    // Maps each sealed Program subtype to its card type; onBindViewHolder relies on this mapping
    // when it casts the holder.
    override fun getItemViewType(position: Int): Int {
        return when (val program = items[position]) {
            is Program.Past -> PAST_VIEW_TYPE
            is Program.Future -> FUTURE_VIEW_TYPE
            is Program.Live -> LIVE_VIEW_TYPE
            is Program.NoEpgData -> NO_EPG_VIEW_TYPE
        }
    }

    // The holder cast matches the program type because onCreateViewHolder built that holder for
    // the view type getItemViewType reported at the same position.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val program = items[position]) {
            is Program.Past -> (holder as PastProgramViewHolder)
            is Program.Live -> (holder as LiveProgramViewHolder)
            is Program.Future -> (holder as FutureProgramViewHolder)
            is Program.NoEpgData -> (holder as NoEpgProgramViewHolder)
            else -> return
        }.apply {
            bind(items[position], position)
        }
    }

    // Inflates the TV or mobile layout for the view type, and mobile cards on tablets get a fixed
    // height. The space card applies the tablet height on TV too, and takes its width from
    // getEmptyCardWidth once, at creation. Any other type throws IllegalArgumentException.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            PAST_VIEW_TYPE -> {
                val binding = if (isTv) {
                    PastProgramCardBinding.inflate(inflater, parent, false)
                } else PastProgramCardMobBinding.inflate(inflater, parent, false)

                if (!isTv && isTablet) {
                    applyTabletHeight(binding, parent.context)
                }
                PastProgramViewHolder(binding)
            }

            LIVE_VIEW_TYPE -> {
                val binding = if (isTv) {
                    LiveProgramCardBinding.inflate(inflater, parent, false)
                } else LiveProgramCardMobBinding.inflate(inflater, parent, false)

                if (!isTv && isTablet) {
                    applyTabletHeight(binding, parent.context)
                }
                LiveProgramViewHolder(binding)
            }

            FUTURE_VIEW_TYPE -> {
                val binding = if (isTv) {
                    FutureProgramCardBinding.inflate(inflater, parent, false)
                } else FutureProgramCardMobBinding.inflate(inflater, parent, false)
                if (!isTv && isTablet) {
                    applyTabletHeight(binding, parent.context)
                }
                FutureProgramViewHolder(binding)
            }

            NO_EPG_VIEW_TYPE -> {
                val binding = if (isTv) {
                    NoEpgProgramCardBinding.inflate(inflater, parent, false)
                } else NoEpgProgramCardMobBinding.inflate(inflater, parent, false)
                if (!isTv && isTablet) {
                    applyTabletHeight(binding, parent.context)
                }
                NoEpgProgramViewHolder(binding)
            }

            SPACE_VIEW_TYPE -> {
                val binding = SpaceProgramCardBinding.inflate(inflater, parent, false)
                if (isTablet) {
                    applyTabletHeight(binding, parent.context)
                }
                val layoutParams = binding.root.layoutParams
                layoutParams.width = getEmptyCardWidth()
                binding.root.layoutParams = layoutParams
                SpaceProgramViewHolder(binding)
            }

            else -> throw IllegalArgumentException(INVALID_VIEW_TYPE_MESSAGE)
        }
    }

    // Replaces all items and rebinds everything. bindings is cleared first because its entries are
    // keyed by position in the old list; on TV the rebind refills it.
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<Program>) {
        bindings.clear()
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    // Picks a TV background in order of precedence: a focused card, then a selected card in an
    // active row, then any card in an active row, then the plain background. Positions not yet
    // recorded in bindings are left unchanged.
    fun setTvCardBackground(index: Int) {
        if (index < bindings.size) {
            val binding = bindings[index].binding

            val backgroudDrawable = if (binding.root.hasFocus()) {
                R.drawable.live_program_details_focused_background
            } else if (isActive()) {

                if (isSelected(index))
                    R.drawable.live_program_selected_background
                else R.drawable.live_program_active_background
            } else R.drawable.live_program_details_background


            binding.root.setBackgroundResource(backgroudDrawable)
        }
    }

    // Swaps one program and rebinds only that position; index must already be inside the list,
    // because this replaces an item and does not insert one.
    fun updateItem(item: Program, index: Int) {
        items[index] = item
        notifyItemChanged(index)
    }
}
