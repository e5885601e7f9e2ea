/*
 * Shows a creator's page on TV: a header built from JSON view configs over a background image,
 * then either stacked category rows or a paged grid, with optional movies and TV-show tabs above
 * them. onViewCreated registers view-model observers and requests the creator info; the public
 * build methods (loadCreatorInfo, createCategory, loadCards, showTabs, hideTabs) assemble each
 * part. Key events arrive through the CustomScrollView and TvActivity callbacks. These callbacks
 * move focus and call changeMode, which switches between an expanded layout (header hidden, lists
 * moved up) and a collapsed one by relinking ConstraintSet constraints inside a delayed
 * transition. Focus is tracked in viewModel.focusedCardIndexes for rows and in gridFocusedPosition
 * for the grid; onDestroyView saves the focused row's scroll position so the next createCategory
 * can restore it.
 */
package com.dradarex.android.ui.creator

import android.os.Bundle
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.utils.getScreenHeight
import com.tordanor.fastadd.utils.isTv
import com.dradarex.android.R
import com.dradarex.android.data.models.Category
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.FragmentCreatorTvBinding
import com.dradarex.android.databinding.ViewMoviesCategoryBinding
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.domain.models.Creator
import com.dradarex.android.ui.base.CustomScrollView
import com.dradarex.android.ui.base.lists_utils.PagingGridListAdapter
import com.dradarex.android.ui.main.TvActivity
import com.dradarex.android.ui.models.Focus
import com.dradarex.android.ui.models.ListItem
import com.dradarex.android.utils.getGridCardSize
import com.dradarex.android.utils.getJsonConfigValue
import com.dradarex.android.utils.getListViewId
import dagger.hilt.android.AndroidEntryPoint
import app.creator.ContentTypeClickListener
import app.creator.ContentTypeFocusListener
import app.creator.CreatorContentSelectHandler
import app.creator.CreatorTvCallbackLambda
import app.creator.LifecycleContentCollector2
import app.creator.TransitionApplyRunnable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Receives key presses both from the row scroll view (OnKeyPressed) and from the TV activity
 * (OnFocusChanged); both paths decide when rows animate or the layout mode changes.
 */
@AndroidEntryPoint
class CreatorTvFragment : Hilt_CreatorTvFragment(R.layout.fragment_creator_tv),
    CustomScrollView.OnKeyPressed, TvActivity.OnFocusChanged {

    /**
     * Bound to the fragment's view, so it is only usable between onViewCreated and the end of
     * onDestroyView.
     */
    val binding by viewBinding(FragmentCreatorTvBinding::bind)
    /**
     * Root views of the inflated category rows, in the same order as they are added to
     * categoriesStack; onKeyPressed uses its size as the row count.
     */
    private val categoryRows = ArrayList<View>()
    /**
     * Reset to 0 in onViewCreated together with categoryRows.
     */
    var rowIndex = 0
    // Set when the content type changes, so cached rows are rebuilt with a pause between them.
    var firstLoad = false
    /**
     * Reset to false in onViewCreated.
     */
    private var hasTabs = false

    // Focused position in the grid list, -1 while nothing was focused yet
    var gridFocusedPosition = -1

    /**
     * Inflates one category row, fills it with the row's models, and appends it to the stack. The
     * index is the row's position and is compared with the focused row to restore scrolling.
     */
    fun createCategory(type: ContentType, row: Pair<Category, List<ContentModel>>, index: Int) {
        val (category, items) = row
        // Inflated with attachToRoot false; the view is only attached later by addView, once
        // initContentCategory has set it up.
        val categoryBinding = ViewMoviesCategoryBinding.bind(
            LayoutInflater.from(requireContext())
                .inflate(R.layout.view_movies_category, binding.categoriesStack, false)
        )
        val categoryRoot = categoryBinding.root
        // Only the row that was focused when the view was last destroyed gets its saved position
        // back. For example, with focusedCardIndexes = (2, 4) and recyclersPositions = [7], row 2
        // starts at position 7 and every other row gets -1.
        val scrollPosition =
            if (index == viewModel.focusedCardIndexes.first && viewModel.recyclersPositions.isNotEmpty()) {
                viewModel.recyclersPositions[0]
            } else {
                -1
            }
        // The content type chooses the item kind, so one row never mixes movie, live and TV-show
        // items.
        val listItems = items.map { model ->
            when (type) {
                ContentType.Movies -> ListItem.MovieItem(model)
                ContentType.Channels -> ListItem.LiveItem(model)
                ContentType.TvShows -> ListItem.TvShowItem(model)
            }
        }
        // The focus callback records (row, card) only when both are present, then expands the
        // layout; it runs on every focus change inside the row.
        initContentCategory(
            categoryBinding,
            viewModel.getPageRow(type, category.id, category.title, creatorId),
            category.title,
            listItems,
            "Creator page/${category.title}",
            categoryRows,
            index,
            focusedCardIndexes = viewModel.focusedCardIndexes,
            recyclerPosition = scrollPosition,
            onFocusChanged = { _, row, card ->
                if (row != null && card != null) viewModel.focusedCardIndexes = row to card
                changeMode(ANIM_DURATION, true, false)
            },
            baseViewModel = viewModel
        )
        binding.categoriesStack.addView(categoryRoot)
        categoryRows.add(categoryRoot)
        // The progress view is hidden as soon as the first row is added, not after the last one.
        binding.progressView.visibility = View.GONE
    }

    /**
     * Hides both tabs and pulls the scroll view up to a smaller top margin. Before that it seeds
     * the focus state so that later checks no longer see "nothing focused yet".
     */
    fun hideTabs(isGrid: Boolean) {
        if (isGrid) {
            // Moving gridFocusedPosition off -1 makes showTabs and the grid adapter treat position
            // 0 as already focused.
            if (gridFocusedPosition == -1) {
                gridFocusedPosition = 0
            }
        } else {
            val (focusedRow, focusedCard) = viewModel.focusedCardIndexes
            // Row focus counts as unset only when both the row and the card are -1; seeding (0, 0)
            // points at the first card of the first row.
            if (focusedRow == -1 && focusedCard == -1) {
                viewModel.focusedCardIndexes = 0 to 0
            }
        }
        binding.apply {
            moviesTab.visibility = View.GONE
            tvShowsTab.visibility = View.GONE
            // The changed layout params must be assigned back to the view for the new margin to
            // take effect.
            val params = scrollView.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = dpToPx(SCROLL_VIEW_WITHOUT_TABS_TOP_MARGIN)
            scrollView.layoutParams = params
        }
    }

    /**
     * Switches the page to grid mode: it builds a paging grid adapter for the selected content
     * type, wires focus and load-state handling, then shows the grid in place of the row scroll
     * view. The hasTabs parameter shadows the field of the same name.
     */
    fun loadCards(hasTabs: Boolean) {
        val spanCount = getGridSpanCount(false)
        val isTv = requireContext().isTv()
        val selectedType = viewModel.selectedContentType
        // The card size is derived from the span count and the fixed spacing arguments, so the
        // cards fill the grid width.
        val cardSize = getGridCardSize(requireContext(), spanCount, 16, 8, false)
        val adapter = PagingGridListAdapter(
            selectedType,
            spanCount,
            isTv,
            cardSize,
            nextFocusUpId = if (hasTabs) R.id.moviesTab else null,
            focusedPosition = gridFocusedPosition
        )
        // This mutable flag is shared by the details handler and the focus lambda below. While its
        // element is true, focus changes inside the grid leave gridFocusedPosition untouched.
        val isOpeningDetails = Ref.BooleanRef()
        adapter.showContentDetails = CreatorContentSelectHandler(isOpeningDetails, this)
        adapter.onFocusChanged = { position ->
            if (!isOpeningDetails.element) {
                gridFocusedPosition = position
            }
        }
        // The grid's load state (DispatchLambda kind 7).
        adapter.addLoadStateListener { p1 ->
            if (isViewAdded()) {
                // Progress shows only while a refresh is loading; it hides once the refresh
                // finishes, with or without items, or fails.
                val isRefreshLoading = p1.source.refresh is LoadState.Loading
                // A failed refresh also hides the progress view; the adapter does not retry it
                // here.
                binding.progressView.visibility =
                    if (isRefreshLoading) View.VISIBLE else View.GONE
            }
        }
        val manager = GridLayoutManager(context, spanCount)
        binding.gridList.apply {
            layoutManager = manager
            this.adapter = adapter
            // Removing the decoration before adding it keeps repeated loadCards calls from
            // stacking the same spacing twice.
            removeItemDecoration(itemDecoration)
            addItemDecoration(itemDecoration)
        }
        // The collection coroutine is tied to the fragment's lifecycleScope, so it ends when the
        // fragment is destroyed.
        lifecycleScope.launch(block = LifecycleContentCollector2(this, adapter))
        binding.apply {
            gridList.visibility = View.VISIBLE
            scrollView.visibility = View.GONE
        }
    }

    /**
     * Fills the header from the creator data through a JSON-described view and loads the
     * background image. The image path is appended to DataHolder.urlForRequest; an empty path
     * falls back to a bundled banner.
     */
    fun loadCreatorInfo(creator: Creator) {
        val viewsContext = FastAdd.createDefaultViewsContext(requireActivity())
        // The creator data must be placed in the views context before createFastAddView builds the
        // view that reads it.
        putDataViewModel.putCreatorData(viewsContext, creator)
        FastAdd.createFastAddView(
            binding.creatorInfoContainer,
            viewsContext,
            "creator_info_tv.json",
            getJsonConfigValue(activity, "creator_info_tv.json")
        )
        val background = creator.background
        // Both branches build a Glide request, and the single into call applies to whichever one
        // the if expression returns. Only the empty case also hides the left overlay.
        if (background.isEmpty()) {
            binding.leftOverlay.visibility = View.GONE
            Glide.with(requireContext()).load(R.drawable.empty_banner).transform(CenterCrop())
        } else {
            Glide.with(requireContext())
                .load(String.format("%s%s", DataHolder.urlForRequest, background))
                .transform(CenterCrop())
        }.into(binding.imageView)
    }

    /**
     * Builds the two content-type tabs from JSON configs, colouring them from the selected type
     * and the focus state. It also links their click, focus and down-navigation handlers.
     */
    fun showTabs(isGrid: Boolean) {
        val (focusedRow, focusedCard) = viewModel.focusedCardIndexes
        // Nothing was focused yet, so the movies tab takes the focus
        val focusTab = if (isGrid) gridFocusedPosition == -1 else focusedRow == -1 && focusedCard == -1
        val viewsContext = FastAdd.createDefaultViewsContext(requireActivity())
        viewsContext.addData(
            mapOf(
                "movies_text_color" to if (focusTab) "#252525"
                else if (viewModel.selectedContentType == ContentType.Movies) "#F5F5F5" else "#B3B3B3",
                "movies_bg_color" to if (focusTab) "#F5F5F5"
                else if (viewModel.selectedContentType == ContentType.Movies) "#4F4F4F" else "#2b2c2c",
                "tvshows_text_color" to
                        if (viewModel.selectedContentType == ContentType.TvShows) "#F5F5F5" else "#B3B3B3",
                "tvshows_bg_color" to
                        if (viewModel.selectedContentType != ContentType.TvShows) "#2b2c2c" else "#4F4F4F",
            )
        )
        binding.apply {
            FastAdd.createFastAddView(
                moviesTab,
                viewsContext,
                "creator_movies_tv_tab.json",
                getJsonConfigValue(activity, "creator_movies_tv_tab.json")
            )
            FastAdd.createFastAddView(
                tvShowsTab,
                viewsContext,
                "creator_tvshows_tv_tab.json",
                getJsonConfigValue(activity, "creator_tvshows_tv_tab.json")
            )
            // The trailing 0 or 1 passed to both listener kinds is what tells the movies tab apart
            // from the TV-shows tab.
            moviesTab.setOnClickListener(ContentTypeClickListener(this@CreatorTvFragment, viewsContext, isGrid, 0))
            moviesTab.onFocusChangeListener = ContentTypeFocusListener(viewsContext, this@CreatorTvFragment, 0)
            tvShowsTab.setOnClickListener(ContentTypeClickListener(this@CreatorTvFragment, viewsContext, isGrid, 1))
            tvShowsTab.onFocusChangeListener = ContentTypeFocusListener(viewsContext, this@CreatorTvFragment, 1)
            // Down from either tab lands on the view id that getListViewId returns for (0, 0).
            val listViewId = getListViewId(0, 0)
            moviesTab.nextFocusDownId = listViewId
            tvShowsTab.nextFocusDownId = listViewId
            if (focusTab) {
                moviesTab.requestFocus()
            }
        }
    }

    /**
     * Handles TV key presses that may switch layout modes. In grid mode the categories stack is
     * empty. Down from the grid's first row, or from a tab or the first row in row mode, expands
     * the layout. Up from the grid's second row, from the second row with no tabs, or from the
     * first row with tabs, collapses it.
     */
    override fun onActionDownFocusChanged(focus: Focus, isLongPress: Boolean) {

        when (focus) {
            Focus.Down -> {
                when (binding.categoriesStack.childCount == 0) {
                    true -> {
                        if (binding.gridList.visibility == View.VISIBLE) {
                            val spanCount = getGridSpanCount(false)
                            val gridManager = binding.gridList.layoutManager as GridLayoutManager
                            // Expansion needs more items than one row holds. For example, with 5
                            // spans and 4 items, Down never expands.
                            if (gridManager.itemCount > spanCount && hasFocusInRow(0)) {
                                changeMode(ANIM_DURATION, true, true)
                                binding.run {
                                    // Posted so the check runs after the mode change has been
                                    // applied. The grid's first child gets focus only if focus has
                                    // left the grid.
                                    root.post {
                                        if (!gridList.hasFocus()) {
                                            gridList.getChildAt(0)?.requestFocus()
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                        when (binding.run { moviesTab.visibility == View.VISIBLE }) {
                            true -> {
                                if (binding.moviesTab.hasFocus() || binding.tvShowsTab.hasFocus()) {
                                    changeMode(ANIM_DURATION, true, false)
                                }
                            }
                            else -> {
                                if (binding.categoriesStack.getChildAt(0)?.hasFocus() == true) {
                                    changeMode(ANIM_DURATION, true, false)
                                }
                            }
                        }
                    }
                }
            }
            Focus.Up -> {
                when (binding.categoriesStack.childCount == 0) {
                    true -> {
                        if (binding.gridList.visibility == View.VISIBLE && hasFocusInRow(1)) {
                            changeMode(ANIM_DURATION, false, true)
                        }
                    }
                    else -> {
                        // This condition is true only when both tabs are hidden.
                        when (binding.run { moviesTab.visibility != View.VISIBLE && tvShowsTab.visibility != View.VISIBLE }) {
                            true -> {
                                if (binding.categoriesStack.getChildAt(1)?.hasFocus() == true) {
                                    changeMode(ANIM_DURATION, false, false)
                                }
                            }
                            else -> {
                                // The tab for the selected type gets focus before the collapse, so
                                // Up from the first row moves onto the tabs rather than leaving
                                // the list.
                                val tab =
                                    when (viewModel.selectedContentType == ContentType.Movies) {
                                        true -> binding.moviesTab
                                        else -> binding.tvShowsTab
                                    }

                                if (binding.categoriesStack.getChildAt(0)?.hasFocus() == true) {
                                    tab.requestFocus()
                                    changeMode(ANIM_DURATION, false, false)
                                }
                            }
                        }
                    }
                }
            }
            Focus.Back -> {
                navigateBack()
            }
            else -> {}
        }
    }

    override fun onActionUpFocusChanged(focus: Focus) {}

    /**
     * Resets the row state and asks the view model for the creator, after registering one
     * CreatorTvCallbackLambda observer per data stream. Each observer gets a distinct index from 0
     * to 4.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setEmptyOnBackPressed()
        tvActivity?.setFocusListener(this)
        hasTabs = false
        viewModel.run {
            // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed,
            // even while the fragment itself survives.
            creatorInfo.observe(viewLifecycleOwner, CreatorTvCallbackLambda(this@CreatorTvFragment, 0))
            availableContent.observe(viewLifecycleOwner, CreatorTvCallbackLambda(this@CreatorTvFragment, 1))
            contentTypeRows.observe(viewLifecycleOwner, CreatorTvCallbackLambda(this@CreatorTvFragment, 2))
            loadedMovieRow.observe(viewLifecycleOwner, CreatorTvCallbackLambda(this@CreatorTvFragment, 3))
            loadedTvShowRow.observe(viewLifecycleOwner, CreatorTvCallbackLambda(this@CreatorTvFragment, 4))
        }

        binding.scrollView.apply {
            // Smooth scrolling is turned off on the scroll view, and key handling is routed to
            // onKeyPressed.
            isSmoothScrollingEnabled = false
            setOnKeyPressedListener(this@CreatorTvFragment)
        }

        val windowHeight = getScreenHeight()
        binding.apply {
            imageView.layoutParams.height = windowHeight
            // The bottom overlay covers 30% of the screen height; for example, a 1080 px screen
            // gives 324 px.
            bottomOverlay.layoutParams.height = (windowHeight * 0.3).toInt()
        }
        categoryRows.clear()
        rowIndex = 0
        // Setting this flag here makes the following onStart skip sendPageOpenEvent; onStop clears
        // it again.
        isPageOpenEventSent = true
        viewModel.getCreatorInfo(creatorId)
    }

    /**
     * Animates the rows toward the neighbouring row of the currently focused one, staying within
     * the bounds of categoryRows. For example, with 3 rows and the focus on row 2, Down does
     * nothing. DataHolder.focusEvent is cleared on every call, including for other keys.
     */
    override fun onKeyPressed(focus: Focus) {
        val fcIndex = viewModel.focusedCardIndexes.first
        when (focus) {
            Focus.Down -> {
                if (fcIndex < categoryRows.size - 1) {
                    animateRows(
                        binding.categoriesStack,
                        binding.scrollView,
                        categoryRows,
                        focus,
                        fcIndex + 1
                    )
                }
            }
            Focus.Up -> {
                if (fcIndex > 0) {
                    animateRows(
                        binding.categoriesStack,
                        binding.scrollView,
                        categoryRows,
                        focus,
                        fcIndex - 1
                    )
                }
            }
            else -> {}
        }
        DataHolder.focusEvent = null
    }

    /**
     * Saves the first visible item of the focused row's horizontal list before the view goes away,
     * so createCategory can restore it. This runs before super.onDestroyView while the binding and
     * its child views are still reachable.
     */
    override fun onDestroyView() {
        removeFocusListenerForTv(this)
        // The list is cleared first, so it holds at most one position, the one createCategory
        // reads at index 0.
        viewModel.recyclersPositions.clear()
        val fcIndex = viewModel.focusedCardIndexes.first
        if (fcIndex != -1) {
            // getChildAt returns null when the stored index is past the stack's children, and then
            // nothing is saved.
            val v = binding.categoriesStack.getChildAt(fcIndex)
            val rv = v?.findViewById<RecyclerView>(R.id.list)
            if (rv?.layoutManager != null) {
                val lm = rv.layoutManager as LinearLayoutManager
                viewModel.recyclersPositions.add(lm.findFirstVisibleItemPosition())
            }
        }
        // Clears the view model's streams before the view is torn down; a recreated view then does
        // not receive stale rows.
        viewModel.emitNullValues()
        super.onDestroyView()
    }

    /**
     * Null until the first changeMode call; after that it holds the last requested mode.
     */
    var expandedMode: Boolean? = null

    /**
     * Moves the layout between expanded mode (isExpanded true: header hidden, tabs or list pinned
     * to the top of the parent) and collapsed mode (tabs below the header, list below the tabs).
     * The changes are made by cloning the root's constraints, relinking one top edge, and applying
     * the result in a posted, delayed transition of the given duration. A duration of 0 is an
     * instant switch.
     */
    fun changeMode(
        duration: Long,
        isExpanded: Boolean,
        isGridFocused: Boolean,
    ) {
        expandedMode = isExpanded
        // Read before any visibility changes below, so it reflects the tabs as they were when the
        // call started.
        val tabsWereHidden = binding.moviesTab.visibility != View.VISIBLE
        when (expandedMode) {
            true -> {
                binding.creatorInfoContainer.visibility = View.INVISIBLE
                binding.root.apply {
                    val set = ConstraintSet()
                    set.clone(this)

                    val transition = AutoTransition()
                    transition.setDuration(duration)
                    val isVisible = binding.moviesTab.visibility == View.VISIBLE

                    // For an instant switch, the affected views are hidden and the progress view
                    // is shown. The if expression picks the view whose visibility becomes GONE:
                    // the grid list, or the TV-shows tab after the scroll view and the movies tab.
                    if (duration == 0L) {
                        binding.apply {
                            progressView.visibility = View.VISIBLE
                            if (isGridFocused) {
                                gridList
                            } else {
                                scrollView.visibility = View.GONE
                                moviesTab.visibility = View.GONE
                                tvShowsTab
                            }.visibility = View.GONE
                        }
                    }

                    // Without tabs, the focused list's own top edge is pinned to the parent. With
                    // tabs, only the movies tab moves, and the views chained below it follow.
                    if (tabsWereHidden) {
                        val topId = when (isGridFocused) {
                            true -> R.id.gridList
                            else -> R.id.scrollView
                        }
                        set.clear(topId, ConstraintSet.TOP)
                        set.connect(
                            topId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP,
                            dpToPx(ROWS_TOP_MARGIN_FULL_MODE)
                        )
                    } else {
                        set.clear(R.id.moviesTab, ConstraintSet.TOP)
                        set.connect(
                            R.id.moviesTab, ConstraintSet.TOP, ConstraintSet.PARENT_ID,
                            ConstraintSet.TOP, dpToPx(TAB_TOP_MARGIN_FULL_MODE)
                        )
                    }

                    // Posted so the constraint change runs after the current layout pass.
                    // Visibility changes made just above are then settled before the transition
                    // captures the start state.
                    // Views hidden for an instant switch are shown again once the new layout is applied
                    binding.root.post(
                        TransitionApplyRunnable(this, transition, set, duration, this@CreatorTvFragment, isGridFocused, isVisible)
                    )
                }
            }
            else -> {
                binding.root.apply {
                    val set = ConstraintSet()
                    set.clone(this)
                    val transition = AutoTransition()
                    transition.setDuration(duration)

                    // This reverses the expanded links: the list goes back under the movies tab,
                    // or the movies tab goes back under the header. The header is made visible
                    // only after the new constraints are applied.
                    if (tabsWereHidden) {
                        val curFocusTop = when (isGridFocused) {
                            true -> R.id.gridList
                            else -> R.id.scrollView
                        }
                        set.clear(curFocusTop, ConstraintSet.TOP)
                        set.connect(
                            curFocusTop, ConstraintSet.TOP, R.id.moviesTab, ConstraintSet.BOTTOM,
                            dpToPx(if (isGridFocused) TAB_TOP_MARGIN_FULL_MODE else SCROLL_VIEW_WITHOUT_TABS_TOP_MARGIN)
                        )
                    } else {
                        set.clear(R.id.moviesTab, ConstraintSet.TOP)
                        set.connect(
                            R.id.moviesTab, ConstraintSet.TOP, R.id.creatorInfoContainer,
                            ConstraintSet.BOTTOM
                        )
                    }

                    binding.root.post {
                        TransitionManager.beginDelayedTransition(this, transition)
                        set.applyTo(this)
                        binding.creatorInfoContainer.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Checks whether any laid-out grid child in the given row has focus. With 5 spans, row 1
     * covers children 5 to 9. The indexes refer to child views currently attached to the
     * RecyclerView, not to adapter positions.
     */
    private fun hasFocusInRow(rowIndex: Int): Boolean {
        val itemsInRow = getGridSpanCount(false)
        val startIndex = rowIndex * itemsInRow
        val endIndex = startIndex + itemsInRow

        for (child in startIndex..endIndex - 1) {
            val focusedChild: View? = binding.gridList.getChildAt(child)
            if (focusedChild?.hasFocus() == true) {
                return true
            }
        }
        return false
    }

    /**
     * Sends the page-open event on a restart without a new view, since onStop cleared the flag set
     * in onViewCreated.
     */
    override fun onStart() {
        if (!isPageOpenEventSent) {
            sendPageOpenEvent()
        }
        super.onStart()
    }

    override fun onStop() {
        isPageOpenEventSent = false
        super.onStop()
    }

    companion object {

        /**
         * Duration in milliseconds for the mode transitions triggered by focus changes.
         */
        private const val ANIM_DURATION = 200L

        /**
         * The following margins are in dp and are passed through dpToPx before being used as
         * layout margins.
         */
        @Deprecated("")
        const val SCROLL_VIEW_WITHOUT_TABS_TOP_MARGIN = 14

        @Deprecated("")
        const val GRID_LIST_TOP_MARGIN = 22

        @Deprecated("")
        const val ROWS_TOP_MARGIN_FULL_MODE = 36

        @Deprecated("")
        const val TAB_TOP_MARGIN_FULL_MODE = 22
    }
}
