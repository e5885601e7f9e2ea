/*
 * Shows the content of one category row, either as a stack of rows navigated by key presses on TV
 * or as tabs over a paged grid on phones and tablets. onViewCreated sets up back handling and the
 * TV or touch views, then observes the view model's available content and row content through
 * handler objects that receive this fragment, and finally asks for content availability. The
 * public methods build the title, tabs, grid, TV rows and empty state from the view model's
 * selectedContentType and currentRow. On TV, categoryViews and rowCount describe the rows that
 * have been added so far, and startPosition carries the grid focus across adapter rebuilds.
 */
package com.dradarex.android.ui.grid

import android.os.Bundle
import app.ui.categories.CategoryEventHandler
import app.ui.categories.CategoryLoadCallbacks
import app.ui.categories.CategorySelectionHandler
import app.ui.categories.CategoryTabSwitcher
import app.ui.categories.RefreshLifecycleCollector
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.ui.view.ViewsContext
import com.tordanor.fastadd.utils.isTablet
import com.tordanor.fastadd.utils.isTv
import com.dradarex.android.R
import com.dradarex.android.data.models.RowContentType
import com.dradarex.android.data.models.RowType
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.FragmentCategoryBinding
import com.dradarex.android.databinding.ViewMoviesCategoryBinding
import com.dradarex.android.domain.models.AvailableContent
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.base.BaseFragment
import com.dradarex.android.ui.base.CardsDecoration
import com.dradarex.android.ui.base.CustomScrollView
import com.dradarex.android.ui.base.lists_utils.PagingGridListAdapter
import com.dradarex.android.ui.main.TvActivity
import com.dradarex.android.ui.models.Focus
import com.dradarex.android.ui.models.ListItem
import com.dradarex.android.utils.analytics.PageOpenEventSender
import com.dradarex.android.utils.analytics.ScreenRoute
import com.dradarex.android.utils.getGridCardSize
import com.dradarex.android.utils.getJsonConfigValue
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CategoryFragment :
    Hilt_CategoryFragment<CategoryViewModel>(R.layout.fragment_category),
    CustomScrollView.OnKeyPressed,
    TvActivity.OnFocusChanged {
    val binding by viewBinding(FragmentCategoryBinding::bind)
    val viewModel: CategoryViewModel by viewModels()
    /**
     * Row views walked by onKeyPressed, where an index into this list is kept in
     * viewModel.selectedCategoryIndex.
     */
    private val categoryViews = ArrayList<View>()
    private lateinit var moviesItemsDecoration: CardsDecoration
    private lateinit var liveItemsDecoration: CardsDecoration
    /**
     * Number of TV rows added so far. Each new row gets the current value as its index, and the
     * value is reset when the view is recreated.
     */
    private var rowCount = 0
    /**
     * Last focused grid position reported by the adapter. It is passed as focusedPosition whenever
     * loadCards builds a new adapter, so focus returns to the same card.
     */
    private var startPosition = 0
    var listAdapter: PagingGridListAdapter? = null
    /**
     * Set true in onViewCreated so the onStart that follows view creation sends no page open
     * event. onStop clears it, so a later onStart sends one.
     */
    private var pageOpenSent = false

    override fun onActionUpFocusChanged(focus: Focus) = Unit

    /**
     * On TV the Back focus event is the route back, because the system back callback does nothing
     * there.
     */
    override fun onActionDownFocusChanged(focus: Focus, isLongPress: Boolean) {
        when (focus) {
            Focus.Back -> {
                navigateBack()
            }
            else -> Unit
        }
    }

    /**
     * Moves the selected TV row one step down or up. The index in the view model is updated before
     * focus or scrolling changes, and nothing happens past either end of the list.
     */
    override fun onKeyPressed(focus: Focus) {
        if (requireContext().isTv()) {
            val currentCategoryIndex = viewModel.selectedCategoryIndex

            when (focus) {
                Focus.Down -> {
                    if (currentCategoryIndex < categoryViews.lastIndex) {
                        viewModel.selectedCategoryIndex = currentCategoryIndex + 1
                        // True only when movies and TV shows are available and live is not.
                        val isBothContent =
                            viewModel.availableContent.value?.run {
                                movies && tvShow && !live
                            } ?: false
                        // Moving onto the last row focuses it directly instead of animating the
                        // stack. For example, with 3 views and index 1, Down sets the index to 2
                        // and, because 1 == size - 2, focuses view 2. When isBothContent holds,
                        // the row is always animated instead.
                        if (!isBothContent && currentCategoryIndex == categoryViews.size - 2) {
                            categoryViews[currentCategoryIndex + 1].requestFocus()
                        } else {
                            animateRows(
                                binding.categoriesStack,
                                binding.tvScrollView,
                                categoryViews,
                                focus,
                                currentCategoryIndex + 1,
                            )
                        }
                    }
                }
                Focus.Up -> {
                    if (currentCategoryIndex > 0) {
                        viewModel.selectedCategoryIndex = currentCategoryIndex - 1
                        val isBothContent =
                            viewModel.availableContent.value?.run {
                                movies && tvShow && !live
                            } ?: false
                        // Mirror of the Down case: leaving the last row focuses the row above it
                        // directly. With 3 views and index 2, Up sets the index to 1 and focuses
                        // view 1.
                        if (!isBothContent && currentCategoryIndex == categoryViews.size - 1) {
                            categoryViews[currentCategoryIndex - 1].requestFocus()
                        } else {
                            animateRows(
                                binding.categoriesStack,
                                binding.tvScrollView,
                                categoryViews,
                                focus,
                                currentCategoryIndex - 1,
                            )
                        }
                    }
                }
                else -> Unit
            }
            // Cleared after every TV key press, whatever the direction or result.
            DataHolder.focusEvent = null
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is always enabled, so it takes the system back press on TV too, where it
        // deliberately does nothing.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (!requireContext().isTv()) {
                        navigateBack()
                    }
                }
            },
        )

        // The fragment instance can outlive its view, so the row list and counter are reset before
        // a new stack is built.
        categoryViews.clear()
        rowCount = 0
        // Two separate decoration instances with the same spacing, so loadCards can remove one and
        // add the other by identity.
        moviesItemsDecoration = CardsDecoration(0, 0, dpToPx(4))
        liveItemsDecoration = CardsDecoration(0, 0, dpToPx(4))
        val isTv = requireContext().isTv()
        if (isTv) {
            tvActivity?.setFocusListener(this)
            binding.tvScrollView.setOnKeyPressedListener(this)
        } else {
            binding.blackout.isVisible = false
            binding.tvScrollView.isVisible = false
            binding.backBtn.isVisible = true
            binding.backBtn.setOnClickListener { navigateBack() }
        }

        // On TV several content types are shown as rows loaded one after another, elsewhere as tabs.
        viewModel.availableContent.observe(viewLifecycleOwner, CategoryEventHandler(this, 0, isTv)::invoke)
        viewModel.rowContent.observe(viewLifecycleOwner, CategoryLoadCallbacks(this, 0)::invoke)

        // Starts the load that the two observers above react to, so it must come after they are
        // registered.
        viewModel.getContentAvailability()
        pageOpenSent = true
    }

    override fun onStart() {
        if (!pageOpenSent) sendPageOpenEvent()
        super.onStart()
    }

    override fun onStop() {
        pageOpenSent = false
        super.onStop()
    }

    /**
     * Maps the row type and the selected content type to an analytics route and sends it with the
     * row id and title. Hashtag rows with channels, and any row type other than Collection, Tag or
     * HashTag, give null and send nothing. A missing row id is sent as 0.
     */
    fun sendPageOpenEvent() {
        // Track page open
        val row = viewModel.currentRow
        val screenRoute =
            when (row.rowEntityType) {
                RowType.Collection, RowType.Tag ->
                    when (viewModel.selectedContentType) {
                        ContentType.Movies -> ScreenRoute.MoviesCategory
                        ContentType.TvShows -> ScreenRoute.TvShowsCategory
                        ContentType.Channels -> ScreenRoute.LiveCategory
                    }

                RowType.HashTag ->
                    when (viewModel.selectedContentType) {
                        ContentType.Movies -> ScreenRoute.HashtagMovies
                        ContentType.TvShows -> ScreenRoute.HashtagTvShows
                        ContentType.Channels -> null
                    }

                else -> null
            }

        if (screenRoute != null) {
            PageOpenEventSender.send(
                screenRoute,
                row.rowEntityId ?: 0L,
                row.title,
            )
        }
    }

    /**
     * Content is reset and the TV focus listener is removed before super, while the view model and
     * activity are still reachable.
     */
    override fun onDestroyView() {
        viewModel.resetContent()
        removeFocusListenerForTv(this)
        super.onDestroyView()
    }

    /**
     * Copies the current row with the row content type that matches contentType and hands it to
     * the view model. For example, TvShows becomes RowContentType.TvShow.
     */
    fun updateRow(contentType: ContentType) {
        val row = viewModel.currentRow
        val listRowContentType =
            when (contentType) {
                ContentType.Movies -> RowContentType.Movie
                ContentType.Channels -> RowContentType.LiveChannel
                ContentType.TvShows -> RowContentType.TvShow
            }
        viewModel.updateRow(row.copy(rowContentType = listRowContentType))
    }

    /**
     * For example, a row titled "Drama" gives "Browse/Drama".
     */
    val analyticsTag get() = BROWSE + viewModel.currentRow.title

    /**
     * Inflates one TV row for a content type and appends it to the stack. An empty list returns
     * early, so rowCount stays the same and no view is added.
     */
    fun createRow(
        contentType: ContentType,
        items: List<ContentModel>,
    ) {
        if (items.isEmpty()) return

        val rowBinding =
            ViewMoviesCategoryBinding.bind(
                LayoutInflater.from(requireContext())
                    .inflate(R.layout.view_movies_category, binding.categoriesStack, false),
            )
        val rowView = rowBinding.root
        val isTv = requireContext().isTv()
        val listItems =
            items.map { model ->
                when (contentType) {
                    ContentType.Movies -> ListItem.MovieItem(model)
                    ContentType.Channels -> ListItem.LiveItem(model)
                    ContentType.TvShows -> ListItem.TvShowItem(model)
                }
            }
        val rowTitle =
            getString(
                when (contentType) {
                    ContentType.Movies -> R.string.movies
                    ContentType.TvShows -> R.string.tv_shows_tab_title
                    else -> R.string.channels_title
                },
            )
        // rowCount is passed before it is incremented, so the first row added gets index 0, the
        // next gets 1, and so on. The focus callback replaces a null index or sub index with 0.
        initContentCategory(
            rowBinding,
            viewModel.currentRow,
            rowTitle,
            listItems,
            analyticsTag,
            categoryViews,
            rowCount,
            onFocusChanged = { item, index, subIndex -> CategorySelectionHandler(this)(item, index ?: 0, subIndex ?: 0) },
        )
        // the first row takes the initial focus on TV
        if (isTv && rowCount == 0) {
            rowView.requestFocus()
        }
        binding.categoriesStack.addView(rowView)
        // The increment happens after addView, so the rowCount == 0 check above is true only for
        // the first non-empty row.
        rowCount++
    }

    /**
     * Builds a fresh paging grid for the selected content type. On TV it sets fixed side and top
     * margins, on tablets it sets side margins, and on phones it keeps the layout margins. It can
     * run again with isReload set, and each call replaces the adapter.
     */
    fun loadCards(isReload: Boolean) {
        val isLive = viewModel.selectedContentType == ContentType.Channels
        val isTv = requireContext().isTv()
        if (isTv) {
            val params = binding.list.layoutParams as ConstraintLayout.LayoutParams
            params.marginStart = dpToPx(68)
            params.marginEnd = dpToPx(68)
            params.topMargin = dpToPx(STACK_MARGIN_TOP_TV)
            binding.list.layoutParams = params
        } else if (requireContext().isTablet()) {
            val margin = dpToPx(22)
            val params = binding.list.layoutParams as ConstraintLayout.LayoutParams
            params.marginStart = margin
            params.marginEnd = margin
            binding.list.layoutParams = params
        }

        val spanCount = getGridSpanCount(isLive)
        val cardSize = getGridCardSize(requireContext(), spanCount, 16, 8, isLive)
        listAdapter =
            PagingGridListAdapter(
                viewModel.selectedContentType,
                spanCount,
                isTv,
                cardSize,
                focusedPosition = startPosition,
            )
        // The adapter's callbacks are handled by CategoryLoadCallbacks instances that receive this
        // fragment, told apart by their numbers. Language clicks open a Collection category for
        // that language.
        listAdapter?.showContentDetails = CategoryLoadCallbacks(this, 1)
        listAdapter?.showCreatorDetails = CategoryLoadCallbacks(this, 2)
        listAdapter?.showLanguageDetails = { language -> openCategoryScreen(language.id, language.title, RowType.Collection) }
        listAdapter?.startLivePlayer = CategoryLoadCallbacks(this, 3)
        // Stores every focus change so the next adapter built by loadCards starts at the same
        // position.
        listAdapter?.onFocusChanged = { position -> startPosition = position }
        listAdapter?.addLoadStateListener(CategoryLoadCallbacks(this, 4))

        val gridLayoutManager = GridLayoutManager(context, spanCount)
        val list = binding.list
        list.layoutManager = gridLayoutManager
        list.adapter = listAdapter
        // Both decorations are removed before one is added, so repeated calls leave exactly one
        // decoration and switching between live and other content does not stack spacing.
        list.removeItemDecoration(moviesItemsDecoration)
        list.removeItemDecoration(liveItemsDecoration)
        list.addItemDecoration(if (isLive) liveItemsDecoration else moviesItemsDecoration)

        // Only the first load starts the collector. A reload reuses the one already running in
        // lifecycleScope instead of starting a second one.
        if (!isReload) {
            lifecycleScope.launch { RefreshLifecycleCollector(this@CategoryFragment).collect() }
        }
    }

    /**
     * Builds the phone or tablet tab bar. Each tab is visible only when its content type is
     * available. The TV shows tab gets a margin of 8 only when a movies tab sits before it.
     */
    fun loadTabs(content: AvailableContent) {
        // The reference is set before any click so the tab switcher can recolor tabs through the
        // context created here; the content collector rebuilds the grid for the new row.
        val tabsRef = Ref.ObjectRef<ViewsContext>()
        val viewsContext = FastAdd.createCustomViewsContext(requireActivity(), CategoryTabSwitcher(this, tabsRef))
        tabsRef.element = viewsContext
        // Same object as viewsContext, used when applying tab colors.
        val tabsContext = viewsContext
        viewsContext.addData(
            mapOf(
                "movies_tab_visibility" to getVisibility(content.movies),
                "tvshows_tab_visibility" to getVisibility(content.tvShow),
                "channels_tab_visibility" to getVisibility(content.live),
                "tvshows_tab_margin" to if (content.movies) 8 else 0,
            ),
        )
        // Every tab is colored, and the selected one is colored last. Channels and TvShows also
        // switch the current row's content type through updateRow, while Movies leaves the row
        // unchanged.
        when (viewModel.selectedContentType) {
            ContentType.Movies -> {
                applyTabColors(tabsContext, ContentType.TvShows, false)
                applyTabColors(tabsContext, ContentType.Channels, false)
                applyTabColors(tabsContext, ContentType.Movies, true)
            }
            ContentType.Channels -> {
                applyTabColors(tabsContext, ContentType.Movies, false)
                applyTabColors(tabsContext, ContentType.TvShows, false)
                applyTabColors(tabsContext, ContentType.Channels, true)
                updateRow(ContentType.Channels)
            }
            ContentType.TvShows -> {
                applyTabColors(tabsContext, ContentType.Movies, false)
                applyTabColors(tabsContext, ContentType.Channels, false)
                applyTabColors(tabsContext, ContentType.TvShows, true)
                updateRow(ContentType.TvShows)
            }
        }

        val tabsFile = if (requireContext().isTablet()) "category_tablet_tabs.json" else "mobile_tabs.json"
        FastAdd.createFastAddView(
            binding.tabs,
            viewsContext,
            tabsFile,
            getJsonConfigValue(activity, tabsFile),
        )
        binding.tabs.isVisible = true
    }

    /**
     * Title text comes from DataHolder.pageRow, not from viewModel.currentRow.
     */
    fun loadTitle(
        isTv: Boolean,
        content: AvailableContent,
    ) {
        val viewsContext = FastAdd.createDefaultViewsContext(requireActivity())
        var title = DataHolder.pageRow.title
        // with a single content type on TV the type name is appended to the title
        if (isTv && !hasMultipleContentTypes(content)) {
            val contentTitle =
                getString(
                    when {
                        content.movies -> R.string.movies
                        content.tvShow -> R.string.tv_shows_tab_title
                        else -> R.string.channels_title
                    },
                )
            title = "$title $contentTitle"
        }
        viewsContext.addData(mapOf("category" to title))
        val titleFile =
            if (isTv) {
                "category_tv_title.json"
            } else if (requireContext().isTablet()) {
                "category_header_tablet.json"
            } else {
                "category_header.json"
            }
        FastAdd.createFastAddView(
            binding.textContainer,
            viewsContext,
            titleFile,
            getJsonConfigValue(activity, titleFile),
        )
    }

    /**
     * Hides the progress view and fills the empty state container from the TV or mobile layout
     * file.
     */
    fun showEmptyState(isTv: Boolean) {
        binding.progressView.isVisible = false
        val emptyStateFile = if (isTv) "no_content_tv.json" else "no_content_mobile.json"
        FastAdd.createFastAddView(
            binding.emptyStateView,
            FastAdd.createDefaultViewsContext(requireActivity()),
            emptyStateFile,
            getJsonConfigValue(activity, emptyStateFile),
        )
    }

    /**
     * Each branch first keeps the current type when its flag is set, then tries the others in a
     * fixed order. For example, Channels with live and movies both false becomes TvShows. When no
     * flag is set, the final else still picks a type: Channels for Movies and TvShows, and TvShows
     * for Channels.
     */
    fun updateSelectedContentType(content: AvailableContent) {
        // keep the current type if it is available, otherwise fall back to another available one
        when (viewModel.selectedContentType) {
            ContentType.Movies ->
                viewModel.selectedContentType =
                    when {
                        content.movies -> ContentType.Movies
                        content.tvShow -> ContentType.TvShows
                        else -> ContentType.Channels
                    }
            ContentType.Channels ->
                viewModel.selectedContentType =
                    when {
                        content.live -> ContentType.Channels
                        content.movies -> ContentType.Movies
                        else -> ContentType.TvShows
                    }
            ContentType.TvShows ->
                viewModel.selectedContentType =
                    when {
                        content.tvShow -> ContentType.TvShows
                        content.movies -> ContentType.Movies
                        else -> ContentType.Channels
                    }
        }
    }

    /**
     * Writes a text color key and a background key for one tab into the views context. Selected
     * and unselected tabs get different value pairs. A null context changes nothing.
     */
    fun applyTabColors(
        context: ViewsContext?,
        contentType: ContentType,
        selected: Boolean,
    ) {
        val (colorKey, backgroundKey) =
            when (contentType) {
                ContentType.Movies -> "movies_text_color" to "movies_bg_color"
                ContentType.Channels -> "channels_text_color" to "channels_bg_color"
                ContentType.TvShows -> "tvshows_text_color" to "tvshows_bg_color"
            }

        context?.addData(
            mapOf(
                colorKey to
                    if (selected) {
                        "#0D0D0D"
                    } else {
                        "#B3B3B3"
                    },
                backgroundKey to
                    if (selected) {
                        "#f5f5f5"
                    } else {
                        "#252525"
                    },
            ),
        )
    }

    /**
     * True when at least two of the three availability flags are set.
     */
    fun hasMultipleContentTypes(content: AvailableContent) =
        (content.movies && content.tvShow) ||
            (content.movies && content.live) ||
            (content.tvShow && content.live)

    private companion object {
        const val STACK_MARGIN_TOP_TV = 24
        const val MOVIES_BLACKOUT_HEIGHT = 240
        const val LIVE_BLACKOUT_HEIGHT = 210
        const val BROWSE = "Browse/"
        const val SECOND_ROW_INDEX = 1
        const val THIRD_ROW_INDEX = 2
    }
}
