/*
 * A search screen fragment that lays itself out as a TV, tablet or phone screen in onViewCreated,
 * picking the edit field, margins, focus links and header for each. A query goes through
 * startSearch, which clears the shown rows and focus state and then asks the view model for
 * content. Each result emitted on viewModel.content is passed, with the device flag and this
 * fragment, to SearchDataHandler, and the public init, show and post methods queue rows through
 * loadCategoryRow into categoriesStack and rowViews. On TV, onKeyPressed moves between rows using
 * the row index that onRowFocusChanged stores in viewModel.focusedCardIndexes. onDestroyView saves
 * scroll positions and visibility so a recreated view can restore them, and KeyboardViewModel
 * carries typed text and a pending search into onResume.
 */
package com.dradarex.android.ui.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.map
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.search.lambdas.GridFocusHandler
import app.search.lambdas.SearchActionClickListener
import app.search.lambdas.SearchDataHandler
import app.search.lambdas.SearchEditorActionListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.utils.hideKeyboard
import com.tordanor.fastadd.utils.isTablet
import com.tordanor.fastadd.utils.isTv
import com.tordanor.fastadd.utils.isVerticalOrientation
import com.tordanor.stpanalytix.STPAnalytixUVO
import com.dradarex.android.R
import com.dradarex.android.data.models.Category
import com.dradarex.android.data.models.PageRow
import com.dradarex.android.data.models.RowType
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.FragmentSearchBinding
import com.dradarex.android.databinding.LastSearchBinding
import com.dradarex.android.databinding.ViewMoviesCategoryBinding
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.domain.models.Creator
import com.dradarex.android.ui.base.CustomScrollView
import com.dradarex.android.ui.base.getTvActivity
import com.dradarex.android.ui.base.lists_utils.GridItemDecoration
import com.dradarex.android.ui.base.lists_utils.HorizontalListAdapter
import com.dradarex.android.ui.base.lists_utils.PagingGridListAdapter
import com.dradarex.android.ui.keyboard.KeyboardViewModel
import com.dradarex.android.ui.main.TvActivity
import com.dradarex.android.ui.models.Focus
import com.dradarex.android.ui.models.ListItem
import com.dradarex.android.utils.analytics.PageOpenEventSender
import com.dradarex.android.utils.analytics.ScreenRoute
import com.dradarex.android.utils.getCardSize
import com.dradarex.android.utils.getGridCardSize
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch

/**
 * Both listener interfaces matter only on TV: onViewCreated registers this fragment with the TV
 * activity and the scroll view only in its TV branch.
 */
@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment<SearchViewModel>(R.layout.fragment_search),
    CustomScrollView.OnKeyPressed, TvActivity.OnFocusChanged {

    /**
     * Bound to the fragment's view, so it is only usable between onViewCreated and the end of
     * onDestroyView.
     */
    val binding: FragmentSearchBinding by viewBinding(FragmentSearchBinding::bind)
    val viewModel: SearchViewModel by viewModels()
    /**
     * Built anew with 4dp spacing on each onViewCreated and added to recommendedList only if that
     * list has no decoration yet.
     */
    private lateinit var gridItemDecoration: GridItemDecoration
    /**
     * Points at searchEditTv on TV and at searchEdit elsewhere; it is assigned in onViewCreated,
     * which runs before onResume and every listener that reads it.
     */
    lateinit var searchEdit: EditText

    /**
     * Starts true so the first view fills the recent-searches stack; onDestroyView copies the
     * stack's visibility here, and while it is false updateLastSearches leaves the stack
     * untouched.
     */
    private var lastSearchesVisible = true

    /**
     * Position in categoriesStack for the next row. loadCategoryRow bumps it per row, startSearch
     * and onDestroyView reset it to 0, and 0 also selects the smaller first-row margin.
     */
    var categoryIndex = 0

    private val keyboardViewModel: KeyboardViewModel by activityViewModels()

    /**
     * Focus targets in display order. DPAD_DOWN from the TV edit field focuses the first entry,
     * and onKeyPressed bounds row moves by its size.
     */
    val rowViews = arrayListOf<View>()
    /**
     * Passed as focusedPosition when the recommended grid adapter is built; -1 means no card.
     */
    var focusedGridPosition = -1


    /**
     * keyboardViewModel is scoped to the activity, so the text is cleared here to stop a later
     * instance of this screen from restoring the old query in onResume.
     */
    override fun onDestroy() {
        keyboardViewModel.searchText = ""
        super.onDestroy()
    }

    override fun onDestroyView() {
        removeFocusListenerForTv(this)
        // Read before the view goes away so the next onViewCreated knows whether to rebuild recent
        // searches.
        lastSearchesVisible = binding.lastSearchesStack.visibility == View.VISIBLE
        rowViews.clear()
        categoryIndex = 0
        // Refilled below: on TV with only the focused row's first visible position, elsewhere with
        // one entry per row in stack order.
        viewModel.recyclersPositions.clear()
        if (requireContext().isTv()) {
            // The first value of the pair is the row index recorded by onRowFocusChanged; -1 means
            // no row was recorded.
            val focusedCard = viewModel.focusedCardIndexes.first

            if (binding.categoriesStack.childCount != 0 && focusedCard != -1) {
                val row = binding.categoriesStack.getChildAt(focusedCard)
                val recyclerView = row?.findViewById<RecyclerView>(R.id.list)
                if (recyclerView?.layoutManager != null) {
                    val recyclersIndex = recyclerView.layoutManager as LinearLayoutManager
                    viewModel.recyclersPositions.add(recyclersIndex.findFirstVisibleItemPosition())
                }

                // Every row except the focused one gets all its blurred flags set back to false,
                // so only the focused row's flags carry over to the next view.
                viewModel.rowItemsBlurred.keys.forEach {
                    if (it != focusedCard) {
                        viewModel.rowItemsBlurred[it]?.let { it1 ->
                            Collections.fill(
                                it1, false
                            )
                        }
                    }
                }
            }
        } else {
            // A row without a list or a layout manager adds nothing, so an entry's position
            // matches its row only when every earlier row had both.
            for (i in 0 until binding.categoriesStack.childCount) {
                binding.categoriesStack.getChildAt(i)?.findViewById<RecyclerView>(R.id.list)
                    ?.layoutManager?.let {
                        viewModel.recyclersPositions.add(
                            (it as LinearLayoutManager).findFirstVisibleItemPosition()
                        )
                    }
            }
        }
        // True only when the activity is being recreated for a configuration change while rows are
        // shown, for example a rotated tablet with three result rows; leaving the screen gives
        // false. onViewCreated reruns the tablet search when it is true.
        val isChangingConfigurations = activity?.isChangingConfigurations ?: false
        viewModel.requestSearch =
            isChangingConfigurations && binding.categoriesStack.childCount != 0

        super.onDestroyView()
    }

    override fun onResume() {
        // Only TV takes text from KeyboardViewModel, which another screen fills.
        if (requireContext().isTv()) {
            if (keyboardViewModel.searchText.isNotEmpty()) {
                val searchText = keyboardViewModel.searchText
                searchEdit.setText(searchText)
                // The flag is cleared before searching so that coming back to this screen again
                // does not repeat the same search.
                if (keyboardViewModel.isSearchRequested) {
                    keyboardViewModel.isSearchRequested = false
                    hideGradientIfNotTv()
                    if (DataHolder.isTrackCustomAnalytics) {
                        STPAnalytixUVO.sendSearchEvent(
                            searchText,
                            "globalSearch"
                        )
                    }
                    startSearch(searchText)
                }
            }
            // Navigation bar input is turned back on each time this screen resumes on TV.
            getTvActivity()?.changeNavBarEnable(true)
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FastAdd.createDefaultViewsContext(requireActivity())
        val requireContext = requireContext()
        val isTv = requireContext.isTv()
        // Vertical spacing of 4dp between grid cards.
        gridItemDecoration = GridItemDecoration(0, dpToPx(4))
        searchEdit = if (isTv) {
            binding.searchEditTv
        } else {
            binding.searchEdit
        }
        searchEdit.visibility = View.VISIBLE

        // The TV layout hides the mobile header and anchors both the scroll view and the progress
        // view below searchEditTv.
        if (isTv) {

            setEmptyOnBackPressed()
            getTvActivity()?.setFocusListener(this)
            binding.scrollView.setOnKeyPressedListener(this)
            searchEdit.isCursorVisible = false

            with(binding) {
                header.root.visibility = View.GONE

                val scrollViewLayoutParams =
                    scrollView.layoutParams as ConstraintLayout.LayoutParams
                // The TV scroll view sits 14dp below the edit field.
                scrollViewLayoutParams.topMargin = dpToPx(TV_SCROLL_VIEW_TOP_MARGIN)
                scrollViewLayoutParams.topToBottom = R.id.searchEditTv
                scrollView.layoutParams = scrollViewLayoutParams

                val categoriesStackLayoutParams =
                    categoriesStack.layoutParams as LinearLayout.LayoutParams
                categoriesStackLayoutParams.topMargin = 0
                categoriesStack.layoutParams = categoriesStackLayoutParams

                val progressViewLayoutParams =
                    progressView.layoutParams as ConstraintLayout.LayoutParams
                progressViewLayoutParams.topToBottom = R.id.searchEditTv
                progressView.layoutParams = progressViewLayoutParams
            }

            // startSearch turns this flag off, so once a search has run the recommended grid is
            // not rebuilt for later views of this screen.
            if (viewModel.isRecommendedContentEnabled) {
                binding.alsoMayLikeText.visibility = View.VISIBLE
                binding.recommendedList.visibility = View.VISIBLE

                val columnsCount = getGridSpanCount(false)
                val layoutManager = GridLayoutManager(context, columnsCount)

                val paddings = getGridCardSize(requireContext(), columnsCount, 68, 8, false)

                // Moving up from the top grid row goes to the TV edit field and moving left goes
                // to the search icon.
                val adapterSearch = PagingGridListAdapter(
                    ContentType.Movies,
                    columnsCount,
                    true,
                    paddings,
                    nextFocusUpId = R.id.searchEditTv,
                    nextFocusLeftId = R.id.searchIcon,
                    focusedPosition = focusedGridPosition
                )

                adapterSearch.showContentDetails = {
                    showContentDetails(it, ContentType.Movies)
                }
                // The focused card's position is kept for the next view and the grid scrolled to it.
                adapterSearch.onItemFocused = { GridFocusHandler(this, layoutManager, columnsCount)(true, it, binding.alsoMayLikeText, binding.recommendedList) }

                // When the first fully visible position is -1, 0 or 1, meaning the top of the grid
                // shows or no card is fully visible, focus is moved back to the recorded card.
                // When the last fully visible position is one of the last three, for example 17,
                // 18 or 19 of 20 items, the TV menu is collapsed.
                adapterSearch.onFocusChanged = {
                            when (layoutManager.findFirstCompletelyVisibleItemPosition()) {
                                -1, 0, 1 -> reInvokeFocus()
                            }
                            when (layoutManager.findLastCompletelyVisibleItemPosition()) {
                                adapterSearch.itemCount - 1,
                                adapterSearch.itemCount - 2,
                                adapterSearch.itemCount - 3 -> getTvActivity()?.collapseMenu()
                            }
                }

                // After refresh, prepend and append have all finished loading, focus returns to
                // the card held in DataHolder.pageFocusId.
                adapterSearch.addLoadStateListener { state ->
                    if (
                        state.refresh is LoadState.NotLoading &&
                        state.prepend is LoadState.NotLoading &&
                        state.append is LoadState.NotLoading
                    ) reInvokeFocus()
                }
                // The progress view follows only the source refresh state and is touched only
                // while isViewAdded() holds.
                adapterSearch.addLoadStateListener { p1 ->
                    if (isViewAdded()) {
                        val isRefreshLoading = p1.source.refresh is LoadState.Loading
                        binding.progressView.visibility =
                            if (isRefreshLoading) View.VISIBLE else View.GONE
                    }
                }

                binding.recommendedList.apply {
                    this.layoutManager = layoutManager
                    adapter = adapterSearch
                    // Keeps the grid from collecting the same spacing twice.
                    if (itemDecorationCount == 0) {
                        addItemDecoration(gridItemDecoration)
                    }
                }

                // Collection is tied to the view's lifecycle. Each emission keeps only the first
                // component of every paired item before it is submitted to the adapter, and adding
                // the grid to rowViews lets DPAD_DOWN from the edit field reach it.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.recommendedContent.collect { data ->
                        rowViews.add(binding.recommendedList)
                        adapterSearch.submitData(data.map { it.first })
                    }
                }
            }

        } else {

            // On phones and tablets the bottom delimiter is 20dp high.
            binding.bottomDelimiter.apply {
                layoutParams = layoutParams.apply {
                    height = dpToPx(BOTTOM_DELIMITER_HEIGHT_MOBILE)
                }
            }

            updateLastSearches()

            binding.searchViewIcon.visibility = View.VISIBLE

            // isGradVisible is cleared by hideGradientIfNotTv once a search runs, so a recreated
            // view keeps the gradient hidden after that.
            binding.gradient.visibility = if (isGradVisible) View.VISIBLE else View.GONE

            // Tablets indent the publishers title, edit field and recent-search views by 24dp.
            if (requireContext().isTablet()) {
                with(binding) {
                    val publishersTextLayoutParams =
                        publishersText.layoutParams as LinearLayout.LayoutParams
                    publishersTextLayoutParams.marginStart = dpToPx(24)
                    publishersText.layoutParams = publishersTextLayoutParams

                    val margin24 = dpToPx(24)
                    val searchEditLayoutParams =
                        searchEdit.layoutParams as ConstraintLayout.LayoutParams
                    searchEditLayoutParams.marginStart = margin24
                    searchEditLayoutParams.marginEnd = margin24
                    searchEdit.layoutParams = searchEditLayoutParams

                    val recentSearchesLayoutParams =
                        recentSearches.layoutParams as ConstraintLayout.LayoutParams
                    recentSearchesLayoutParams.marginStart = margin24
                    recentSearches.layoutParams = recentSearchesLayoutParams

                    val lastSearchesStackLayoutParams =
                        lastSearchesStack.layoutParams as ConstraintLayout.LayoutParams
                    lastSearchesStackLayoutParams.marginStart = margin24
                    lastSearchesStack.layoutParams = lastSearchesStackLayoutParams
                }
            }

            val headerBinding = binding.header
            setTabletHeaderMargins(headerBinding.root)

            // Signed-out users see the sign-in link; signed-in users see their initials in the
            // logo instead.
            if (!viewModel.isUserSignedIn()) {

                headerBinding.tvSignIn.visibility = View.VISIBLE
                headerBinding.userLogo.visibility = View.GONE

            } else {
                headerBinding.tvSignIn.visibility = View.GONE
                headerBinding.userLogo.visibility = View.VISIBLE
                headerBinding.userLogo.text = viewModel.getUserInitials()
            }

            headerBinding.tvSignIn.setOnClickListener { navigateToSignIn(R.id.navigation_search) }
            headerBinding.userLogo.setOnClickListener(SearchActionClickListener(this, 1))
            headerBinding.searchBtn.setOnClickListener { searchEdit.requestFocus() }

        }


        setScrollListener(
            binding.scrollView,
            binding.gradient,
            SCROLL_OFFSET
        )

        // Every emission is handed to a new SearchDataHandler together with this fragment and the
        // device flag.
        viewModel.content.observe(viewLifecycleOwner) { SearchDataHandler(isTv, this)(it) }
        searchEdit.setOnFocusChangeListener { _, hasFocus ->
            updateSearchBackground(hasFocus)
        }

        // The unfocused background is set first; the focus request made further down triggers the
        // listener and switches to the focused drawable.
        updateSearchBackground(false)

        if (isTv) {

            // On TV, Up and Down both point back at the field, so vertical D-pad moves leave it
            // only through the key listener below.
            searchEdit.apply {
                nextFocusLeftId = R.id.searchIcon
                nextFocusUpId = R.id.searchEditTv
                nextFocusDownId = R.id.searchEditTv
            }

            searchEdit.requestFocus()

        } else {
            // On touch devices a tap on the background hides the keyboard, and the soft keyboard
            // is asked to open for the focused field.
            binding.root.setOnClickListener { hideKeyboard(requireActivity(), searchEdit) }
            searchEdit.requestFocus()

            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(searchEdit, InputMethodManager.SHOW_IMPLICIT)
        }


        // On TV the shared text is cleared too, or onResume would put the old query back.
        binding.clearSearch.setOnClickListener {
            searchEdit.setText("")
            if (isTv) {
                keyboardViewModel.searchText = ""
            }
        }

        searchEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // The clear button is shown only on touch layouts, and only while the field holds
            // text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!isTv) {
                    binding.clearSearch.visibility =
                        if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            }
        })

        searchEdit.setOnEditorActionListener(SearchEditorActionListener(this))

        if (isTv) {
            searchEdit.setOnClickListener(SearchActionClickListener(this, 0))
            // The listener returns the result of requestFocus, so the key is consumed only when a
            // row actually takes focus. With no rows it returns false, and nextFocusDownId keeps
            // focus on the field.
            searchEdit.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN &&
                    keyCode == KeyEvent.KEYCODE_DPAD_DOWN &&
                    rowViews.isNotEmpty()
                ) {
                    rowViews.first().requestFocus()
                } else {
                    false
                }
            }
        }

        // This repeats the view model's searchQuery after a tablet configuration change, matching
        // the requestSearch flag set in onDestroyView.
        if (requireContext().isTablet() && viewModel.requestSearch) {
            startSearch(viewModel.searchQuery)
        }

    }

    /**
     * Pressing Up while the first row holds focus returns focus to the edit field. This only runs
     * when the stack has at least one row.
     */
    override fun onActionDownFocusChanged(focus: Focus, isLongPress: Boolean) {

        if (focus == Focus.Up && binding.categoriesStack.childCount != 0) {
            binding.categoriesStack.getChildAt(0)?.let { view: View ->
                if (view.hasFocus()) {
                    searchEdit.requestFocus()
                }
            }
        }
    }

    override fun onActionUpFocusChanged(focus: Focus) {}

    /**
     * Only TV moves between rows here. The row index from focusedCardIndexes is used for both
     * categoriesStack and rowViews, and the asserted findViewById requires every child to contain
     * creatorNoContentContainer.
     */
    override fun onKeyPressed(focus: Focus) {

        if (requireContext().isTv()) {

            val col = viewModel.focusedCardIndexes.first

            when (focus) {
                Focus.Up -> {

                    // At row 0, or with no recorded row (-1), Up does nothing.
                    if (col <= 0) return

                    var index = col - 1

                    // skip a row that shows the "no content" placeholder

                    if (binding.categoriesStack.getChildAt(index)
                            .findViewById<View>(com.dradarex.android.R.id.creatorNoContentContainer)!!.isVisible
                    ) {
                        // Example: from row 3 with row 2 showing its placeholder, the target
                        // becomes row 1. From row 1 with row 0 showing a placeholder, col - 2 is
                        // -1, so the method returns and focus stays where it is.
                        index = if (col - 2 >= 0) col - 2 else return
                    }

                    animateRows(binding.categoriesStack,
                        binding.scrollView,
                        rowViews,
                        Focus.Up,
                        index)
                }

                Focus.Down -> {


                    // Down stops at the last row in rowViews.
                    if (col >= rowViews.size - 1) return

                    var index = col + 1

                    // skip a row that shows the "no content" placeholder

                    if (binding.categoriesStack.getChildAt(index)
                            .findViewById<View>(com.dradarex.android.R.id.creatorNoContentContainer)!!.isVisible
                    ) {
                        // Example: with four rows and focus on row 1, the target is row 2, or row
                        // 3 if row 2 shows a placeholder. From row 2 a placeholder at row 3 would
                        // give 4, which is not below 4, so nothing moves.
                        index = if (col + 2 < rowViews.size) col + 2 else return
                    }

                    animateRows(binding.categoriesStack,
                        binding.scrollView,
                        rowViews,
                        Focus.Down,
                        index
                    )

                }
                else -> {}
            }
        }
    }

    /**
     * The row is inflated against categoriesStack to get its layout params but is not attached;
     * loadCategoryRow adds it later.
     */
    fun createCategoryBinding(): ViewMoviesCategoryBinding =
        ViewMoviesCategoryBinding.bind(
            LayoutInflater.from(requireContext())
                .inflate(R.layout.view_movies_category, binding.categoriesStack, false)
        )

    fun hideProgress() {
        binding.progressView.visibility = View.GONE
    }

    /**
     * The list is tagged with the row type, so code that reads the tag can tell which kind of row
     * it holds.
     */
    fun initCategoriesLanguages(type: RowType, title: String, categories: List<Category>) {
        val items = categories.map { ListItem.CatLangItem(it) }
        loadCategoryRow { view, _, _, _ ->
            val rowBinding = ViewMoviesCategoryBinding.bind(view)
            rowBinding.title.text = title
            rowBinding.list.tag = type
            rowBinding.list.adapter = HorizontalListAdapter(items)
        }
    }

    /**
     * An empty list adds no row, so categoryIndex and rowViews stay unchanged.
     */
    fun initChannels(channels: List<ContentModel>) {
        if (channels.isNotEmpty()) {
            val title = getString(R.string.channels_title)
            val items = channels.map { ListItem.LiveItem(it) }
            loadCategoryRow { view, _, _, _ ->
                val rowBinding = ViewMoviesCategoryBinding.bind(view)
                rowBinding.title.text = title
                rowBinding.list.adapter = HorizontalListAdapter(items)
            }
        }
    }

    /**
     * The placeholder takes the card height, the second value from getCardSize. The list is made
     * INVISIBLE rather than GONE, so it still takes up layout space.
     */
    fun initCreatorNoContentContainer(view: View) {
        val (_, cardHeight) = getCardSize(requireContext(), null)
        val noContentContainer = view.findViewById<View>(R.id.creatorNoContentContainer)
        val layoutParams = noContentContainer.layoutParams
        layoutParams.height = cardHeight
        noContentContainer.layoutParams = layoutParams
        noContentContainer.visibility = View.VISIBLE
        view.findViewById<View>(R.id.list).visibility = View.INVISIBLE
    }

    fun initTvShows(tvShows: List<ContentModel>) {
        if (tvShows.isNotEmpty()) {
            val items = tvShows.map { ListItem.TvShowItem(it) }
            val title = getString(R.string.tv_shows_tab_title)
            loadCategoryRow { view, _, _, _ ->
                val rowBinding = ViewMoviesCategoryBinding.bind(view)
                rowBinding.title.text = title
                rowBinding.list.adapter = HorizontalListAdapter(items)
            }
        }
    }

    /**
     * Movies and TV shows are copied with the creator attached, merged, sorted newest first by
     * updateDate, and cut to a per-device count: TV 5, tablet portrait 4, tablet landscape 6,
     * phone 2. Example: 3 movies and 4 shows on a phone give the two most recently updated of
     * those seven.
     */
    fun mergeCreatorContent(creator: Creator?): List<ListItem> {
        val movies = (creator?.content ?: emptyList()).map {
            MergeModel(ContentType.Movies, it.copy(creator = creator))
        }
        val tvShows = (creator?.tvShows ?: emptyList()).map {
            MergeModel(ContentType.TvShows, it.copy(creator = creator))
        }
        // The trailing Z is a literal in the pattern, so the time zone is set to UTC explicitly. A
        // date string that does not match makes parse throw, and the whole call fails.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("UTC")
        val items = (movies + tvShows)
            .sortedByDescending { format.parse(it.contentModel.updateDate) }
            .map {
                if (it.contentType == ContentType.Movies) {
                    ListItem.MovieItem(it.contentModel)
                } else {
                    ListItem.TvShowItem(it.contentModel)
                }
            }
        val itemsCount = if (requireContext().isTv()) {
            CREATOR_CONTENT_TV_ITEMS
        } else if (requireContext().isTablet()) {
            if (requireContext().isVerticalOrientation()) {
                CREATOR_CONTENT_TABLET_VERTICAL_ITEMS
            } else {
                CREATOR_CONTENT_TABLET_HORIZONTAL_ITEMS
            }
        } else {
            CREATOR_CONTENT_MOBILE_ITEMS
        }
        return items.take(itemsCount)
    }

    /**
     * Gives 28dp to the first row and 40dp to later rows, based on categoryIndex when it is
     * called, before the row in progress is counted.
     */
    fun setCategoryViewTopMargin(view: View) {
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin =
            dpToPx(if (categoryIndex == 0) CREATOR_FIRST_ROW_MARGIN else CREATOR_OTHER_ROWS_MARGIN)
        view.layoutParams = params
    }

    /**
     * The query is shown on its own line inside curly quotes after the no-results message.
     */
    fun showNoSearchResultsTv() {
        val query = searchEdit.text.toString()
        binding.noResultsText.text =
            "${getString(R.string.there_are_no_results)}\n\u201c$query\u201d"
        binding.noSearchResultsTv.visibility = View.VISIBLE
    }

    // Focus goes back to the card last recorded in DataHolder.pageFocusId, when this screen shows it.
    private fun reInvokeFocus() {
        view?.findViewById<View>(DataHolder.pageFocusId)?.requestFocus()
    }

    /**
     * On TV the gradient is left as it is.
     */
    private fun hideGradientIfNotTv() {
        if (!requireContext().isTv()) {
            isGradVisible = false
            binding.gradient.visibility = View.GONE
        }
    }

    /**
     * Each row shows at most 35 items. The index that loadCategoryRow supplies becomes the row's
     * focus index, so it matches the row's place in the stack.
     */
    fun showRow(items: List<ListItem>, creator: Creator?, title: String) {
        loadCategoryRow { view, _, index, _ ->
            initContentCategory(
                ViewMoviesCategoryBinding.bind(view),
                PageRow.empty(),
                title,
                items.take(LINEAR_ITEMS_COUNT),
                if (creator != null) SEARCH_CREATORS_LATEST_CONTENT else SEARCH_RESULTS,
                rowViews,
                index,
                focusedCardIndexes = viewModel.focusedCardIndexes,
                onFocusChanged = onRowFocusChanged,
                baseViewModel = viewModel
            )
            // A creator with no content keeps the row height through its placeholder.
            if (creator != null && items.isEmpty()) initCreatorNoContentContainer(view)
        }
    }

    // The publishers row: onBind lays it out and wraps the row focus callback.
    fun postPublishersRow(
        onBind: (ViewMoviesCategoryBinding, Int?, Int, (ContentModel?, Int, Int) -> Unit) -> Unit
    ) {
        // onBind runs inside the queued coroutine, before the row is added. The search icon id is
        // passed only on TV and null elsewhere.
        loadCategoryRow { view, _, _, _ ->
            val titleIcon = if (requireContext().isTv()) R.id.searchIcon else null
            onBind(ViewMoviesCategoryBinding.bind(view), titleIcon, -1, onRowFocusChanged)
        }
    }

    /**
     * The content argument is ignored; only the row and card positions are kept, for onKeyPressed
     * and onDestroyView.
     */
    private val onRowFocusChanged: (ContentModel?, Int, Int) -> Unit = { _, row, card ->
        viewModel.focusedCardIndexes = row to card
    }

    /**
     * Rows are added inside a coroutine, so they land in categoriesStack after the current call
     * returns, in launch order. categoryIndex is read and bumped there, which keeps rowViews
     * and the stack children at the same positions. onKeyPressed relies on that when it uses a row
     * index for both.
     */
    private fun loadCategoryRow(callback: (view: View, viewLayoutParams: LinearLayout.LayoutParams?, index: Int, top: Int) -> Unit) {
        lifecycleScope.launch {
            val row = createCategoryBinding().root
            // These are the params from inflating against categoriesStack; the callback may change
            // them before addView applies them.
            val rowLayoutParams = row.layoutParams as? LinearLayout.LayoutParams
            val top = if (categoryIndex == 0) CREATOR_FIRST_ROW_MARGIN else CREATOR_OTHER_ROWS_MARGIN
            callback(row, rowLayoutParams, categoryIndex, top)
            // Because startSearch clears the stack whenever it resets categoryIndex, this index
            // equals the current child count and the row is appended.
            binding.categoriesStack.addView(row, categoryIndex, rowLayoutParams)
            rowViews.add(row)
            categoryIndex++
        }
    }

    override fun onStart() {
        // A page-open event is sent on every start, including returns to this screen.
        PageOpenEventSender.send(ScreenRoute.Search)
        super.onStart()
    }

    /**
     * Rebuilds the recent-search chips from the view model. Tapping a chip fills the field and
     * searches that text at once.
     */
    private fun updateLastSearches() {
        if (lastSearchesVisible) {
            binding.lastSearchesStack.removeAllViews()

            val searches = viewModel.getLastSearches()
            val isMoreThanZero = searches.size > 0

            if (isMoreThanZero) {

                searches.forEach { item ->
                    val lastSearchbinding = LastSearchBinding.bind(
                        LayoutInflater.from(requireContext())
                            .inflate(R.layout.last_search, binding.lastSearchesStack, false)
                    )
                    lastSearchbinding.lastSearch.text = item
                    lastSearchbinding.lastSearch.setOnClickListener {
                        searchEdit.setText(item)
                        startSearch(item)
                    }
                    binding.lastSearchesStack.addView(lastSearchbinding.root)
                }

                // The group appears only when there is at least one saved search.
                binding.lastSearchesGroup.visibility = View.VISIBLE
            }

            // The prompt views show only when there are no saved searches.
            binding.searchForViews.visibility = if (!searches.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * TV and touch layouts each have their own focused and unfocused drawables.
     */
    private fun updateSearchBackground(focused: Boolean) {
        setSearchBackground(
            if (requireContext().isTv()) {

                if (focused) {
                    com.dradarex.android.R.drawable.bg_search_view_tv
                } else {
                    com.dradarex.android.R.drawable.bg_search_view_unfocused_tv
                }
            } else {
                if (focused) {
                    com.dradarex.android.R.drawable.bg_search_view_focused_mobile
                } else {
                    com.dradarex.android.R.drawable.bg_search_view_unfocused_mobile
                }
            }
        )
    }

    private fun setSearchBackground(drawableId: Int) {
        val drawable = ContextCompat.getDrawable(
            requireContext(),
            drawableId
        )
        searchEdit.background = drawable
    }

    /**
     * Hides recommendations, recent searches and earlier results, and resets row state and focus
     * to row 0, card 0 before removing old rows. This lets the rows built from the new results
     * start again at index 0.
     */
    fun startSearch(query: String) {

        viewModel.isRecommendedContentEnabled = false
        binding.alsoMayLikeText.visibility = View.GONE
        binding.recommendedList.visibility = View.GONE

        binding.lastSearchesGroup.visibility = View.GONE
        binding.publishersText.visibility = View.GONE
        hideKeyboard(requireActivity(), searchEdit)
        binding.searchForViews.visibility = View.GONE
        binding.noSearchResultsViewsMobile.visibility = View.GONE
        binding.noSearchResultsTv.visibility = View.GONE

        rowViews.clear()

        categoryIndex = 0
        viewModel.recyclersPositions.clear()
        viewModel.focusedCardIndexes = 0 to 0
        viewModel.rowItemsBlurred.clear()
        binding.categoriesStack.removeAllViews()
        binding.progressView.visibility = View.VISIBLE

        // Only touch layouts keep search history. A new query goes to the front, and if five are
        // already saved the oldest (last) is dropped: [a,b,c,d,e] plus f gives [f,a,b,c,d]. A
        // query already in the list leaves the list as it was, without moving it to the front.
        if (!requireContext().isTv()) {
            //save last 5 searches
            val lastSearches = arrayListOf<String>()
            val savedSearches = viewModel.getLastSearches()
            if (!savedSearches.contains(query)) {
                lastSearches.add(query)
                if (savedSearches.size == SAVED_SEARCHES_MAX_SIZE) {
                    lastSearches.addAll(
                        savedSearches.subList(
                            0,
                            savedSearches.size - 1
                        )
                    )
                } else lastSearches.addAll(savedSearches)
            } else lastSearches.addAll(savedSearches)

            viewModel.setLastSearches(lastSearches)
        }

        viewModel.requestSearchContent(query)
    }

    companion object {

        /**
         * Largest number of items shown in one result row.
         */
        const val LINEAR_ITEMS_COUNT = 35

        const val MIN_SEARCH_SYMBOLS = 3

        const val SCROLL_OFFSET = 4

        /**
         * Largest number of recent searches kept.
         */
        const val SAVED_SEARCHES_MAX_SIZE = 5

        const val SEARCH_CREATORS_LATEST_CONTENT =
            "Search creators latest content"
        const val SEARCH_RESULTS =
            "Search results"

        /**
         * Top margins in dp for the first result row and for later rows.
         */
        const val CREATOR_FIRST_ROW_MARGIN = 28

        const val CREATOR_OTHER_ROWS_MARGIN = 40

        /**
         * Per-device caps on creator items used by mergeCreatorContent.
         */
        const val CREATOR_CONTENT_MOBILE_ITEMS = 2

        const val CREATOR_CONTENT_TITLE_SIZE = 14f

        const val CREATOR_CONTENT_TV_ITEMS = 5

        const val CREATOR_CONTENT_TABLET_HORIZONTAL_ITEMS = 6

        const val CREATOR_CONTENT_TABLET_VERTICAL_ITEMS = 4

        const val MAX_CREATORS_COUNT = 3

        const val BOTTOM_DELIMITER_HEIGHT_MOBILE = 20 //DP

        const val TV_SCROLL_VIEW_TOP_MARGIN = 14 //DP
    }

}
