/*
 * Shows the user's favourite content in one of two ways: on TV as stacked category rows, and on
 * phones and tablets as content-type tabs above a paged grid. onViewCreated resets the per-view
 * row state and sets up the header and margins for the device type. It then observes the view
 * model's availableContent and rowContent LiveData and asks the view model for content
 * availability. The public methods (createRow, loadCards, loadTabs, loadTitle, showEmptyState,
 * updateRow) each build one part of the screen. The selected tab lives in
 * viewModel.selectedContentType. categoryViews, rowCount and viewModel.selectedCategoryIndex are
 * shared between row creation and TV key navigation.
 */
package com.dradarex.android.ui.favourites

import android.os.Bundle
import app.favourites.CategorySelectionHandler
import app.favourites.ContentTypeTabHandler
import app.favourites.FavoritesDataObserver
import app.favourites.FavoritesStateObserver
import app.favourites.launchCollection
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.ui.view.ViewsContext
import com.tordanor.fastadd.utils.isTv
import com.tordanor.fastadd.utils.isTablet
import com.dradarex.android.R
import com.dradarex.android.data.models.RowContentType
import com.dradarex.android.data.models.RowType
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.FragmentFavouritesBinding
import com.dradarex.android.databinding.ViewMoviesCategoryBinding
import com.dradarex.android.domain.models.AvailableContent
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.base.BaseFragment
import com.dradarex.android.ui.base.CardsDecoration
import com.dradarex.android.ui.base.CustomScrollView
import com.dradarex.android.ui.base.lists_utils.PagingGridListAdapter
import com.dradarex.android.ui.models.Focus
import com.dradarex.android.ui.models.ListItem
import com.dradarex.android.utils.analytics.PageOpenEventSender
import com.dradarex.android.utils.analytics.ScreenRoute
import com.dradarex.android.utils.getGridCardSize
import com.dradarex.android.utils.getJsonConfigValue
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Key presses from the TV scroll view arrive through onKeyPressed, which is registered only when
 * the device is a TV.
 */
@AndroidEntryPoint
class FavoritesFragment :
    Hilt_FavoritesFragment<FavoritesViewModel>(R.layout.fragment_favourites),
    CustomScrollView.OnKeyPressed {
    val binding by viewBinding(FragmentFavouritesBinding::bind)
    val viewModel by viewModels<FavoritesViewModel>()

    /**
     * Filled by initContentCategory for each row created, and indexed by
     * viewModel.selectedCategoryIndex in onKeyPressed. It is cleared in onViewCreated because the
     * fragment instance outlives its view.
     */
    private val categoryViews = arrayListOf<View>()


    /**
     * Number of rows added so far, passed as the new row's index. Row 0 takes focus on TV, and the
     * count is reset to 0 in onViewCreated.
     */
    var rowCount = 0

    /**
     * Built in onViewCreated; loadCards removes both decorations, so it must not run before they
     * are assigned.
     */
    private lateinit var moviesItemsDecoration: CardsDecoration
    private lateinit var liveItemsDecoration: CardsDecoration
    /**
     * Replaced with a new adapter on every loadCards call.
     */
    var pagingAdapter: PagingGridListAdapter? = null
    /**
     * Forwarded to each new adapter; no line here changes it from 0.
     */
    private var blackoutMargin = 0
    var screenRoute: ScreenRoute? = null
    /**
     * Set true at the end of onViewCreated and false in onStop, so onStart sends the page-open
     * event only when the fragment restarts without rebuilding its view.
     */
    private var pageOpened = false

    /**
     * Writes one text colour and one background colour under keys named after the content type,
     * using the selected or unselected pair. For example, Movies with isSelected true sets
     * movies_text_color to "#0D0D0D" and movies_bg_color to "#f5f5f5". A null context makes this a
     * no-op.
     */
    fun addColorData(context: ViewsContext?, contentType: ContentType, isSelected: Boolean) {
        val textColorKey = when (contentType) {
            ContentType.Movies -> "movies_text_color"
            ContentType.Channels -> "channels_text_color"
            ContentType.TvShows -> "tvshows_text_color"
        }

        val backgroundKey = when (contentType) {
            ContentType.Movies -> "movies_bg_color"
            ContentType.Channels -> "channels_bg_color"
            ContentType.TvShows -> "tvshows_bg_color"
        }

        val textColor = if (isSelected) "#0D0D0D" else "#B3B3B3"
        val backgroundColor = if (isSelected) "#f5f5f5" else "#252525"

        context?.addData(
            mapOf(
                textColorKey to textColor,
                backgroundKey to backgroundColor
            )
        )
    }

    /**
     * An empty list returns before anything is inflated, so no row is added and rowCount stays the
     * same. The row is inflated with attachToRoot false so initContentCategory can configure it
     * before addView.
     */
    fun createRow(type: ContentType, list: List<ContentModel>) {
        if (list.isEmpty()) return

        val rowBinding = ViewMoviesCategoryBinding.bind(
            LayoutInflater.from(requireContext())
                .inflate(R.layout.view_movies_category, binding.categoriesStack, false)
        )
        val root = rowBinding.root
        val isTV = requireContext().isTv()

        // Each model is wrapped in the list item type that matches the row's content type.
        val items = list.map { model ->
            when (type) {
                ContentType.Movies -> ListItem.MovieItem(model)
                ContentType.Channels -> ListItem.LiveItem(model)
                ContentType.TvShows -> ListItem.TvShowItem(model)
            }
        }

        // On TV, moving left out of a row goes to myListIcon; on other devices no left target is
        // set.
        val nextFocusLeftId = if (requireContext().isTv()) R.id.myListIcon else null

        val titleRes = when (type) {
            ContentType.Movies -> R.string.movies
            ContentType.Channels -> R.string.channels_title
            ContentType.TvShows -> R.string.tv_shows_tab_title
        }

        // A focus callback with a null item is ignored, and null index or position values are
        // passed on as 0.
        initContentCategory(
            rowBinding,
            viewModel.currentRow,
            getString(titleRes),
            items,
            FAVORITES,
            categoryViews,
            rowCount,
            leftFocusId = nextFocusLeftId,
            onFocusChanged = { item, index, position ->
                if (item != null) CategorySelectionHandler(this)(item, index ?: 0, position ?: 0)
            },
            baseViewModel = viewModel
        )

        // The first row added on TV takes the initial focus
        if (isTV && rowCount == 0) {
            root.requestFocus()
        }
        // The row is attached only after setup, and the count is bumped afterwards so the next row
        // gets the next index.
        binding.categoriesStack.addView(root)
        rowCount++
    }

    /**
     * Rebuilds the grid for the selected content type. Channels switch the grid into live mode,
     * which changes the span count, card size and decoration. The collection coroutine is launched
     * only when isReload is false; a reload swaps in the new adapter only.
     */
    fun loadCards(isReload: Boolean) {
        val isLive = viewModel.selectedContentType == ContentType.Channels
        val spanCount = getGridSpanCount(isLive)
        val isTV = requireContext().isTv()

        if (isTV) {
            // On TV the grid gets fixed side and top margins and is anchored below textContainer.
            // Assigning layoutParams back applies the edited values.
            with(binding.list.layoutParams as ConstraintLayout.LayoutParams) {
                marginStart = 68.dpToPx()
                marginEnd = 68.dpToPx()
                topMargin = 24.dpToPx()
                topToBottom = R.id.textContainer
                binding.list.layoutParams = this
            }
        } else if (requireContext().isTablet()) {
            val margin = 22.dpToPx()
            with(binding.list.layoutParams as ConstraintLayout.LayoutParams) {
                marginStart = margin
                marginEnd = margin
                binding.list.layoutParams = this
            }
        }

        val nextFocusLeftId = if (requireContext().isTv()) R.id.myListIcon else null

        val adapter = PagingGridListAdapter(
            viewModel.selectedContentType,
            spanCount,
            isTV,
            getGridCardSize(requireContext(), spanCount, 16, 8, isLive),
            nextFocusLeftId = nextFocusLeftId,
            blackoutMargin = blackoutMargin
        )
        // Stored before the listeners are attached, because the load-state lambda reads
        // pagingAdapter?.itemCount.
        pagingAdapter = adapter
        adapter.showContentDetails = FavoritesDataObserver(this, 1)
        pagingAdapter?.showCreatorDetails = FavoritesDataObserver(this, 2)
        pagingAdapter?.showLanguageDetails = { language -> openCategoryScreen(language.id, language.title, RowType.Collection) }
        pagingAdapter?.startLivePlayer = FavoritesDataObserver(this, 3)
        // Records the grid as the page's focused view whenever a card's focus changes.
        pagingAdapter?.onFocusChanged = {
            DataHolder.pageFocusId = binding.list.id
        }
        pagingAdapter?.addLoadStateListener(FavoritesStateObserver(this, isTV, 1))
        // Once a refresh finishes, the spinner is hidden. If the adapter then holds no items, for
        // example when the favourites list is empty, the empty state is shown.
        pagingAdapter?.addLoadStateListener { loadStates ->
            if (loadStates.refresh is LoadState.NotLoading) {
                binding.progressView.isVisible = false
                if (pagingAdapter?.itemCount == 0) {
                    showEmptyState(isTV)
                }
            }
        }

        val gridLayoutManager = GridLayoutManager(context, spanCount)
        with(binding.list) {
            layoutManager = gridLayoutManager
            this.adapter = pagingAdapter
            // Both decorations are removed before one is added, so switching between the Channels
            // and other tabs never stacks spacing.
            removeItemDecoration(moviesItemsDecoration)
            removeItemDecoration(liveItemsDecoration)
            addItemDecoration(if (isLive) liveItemsDecoration else moviesItemsDecoration)
        }

        if (!isReload) {
            lifecycleScope.launch { launchCollection() }
        }
    }

    /**
     * Builds the tab bar from a JSON layout, driven by the data values below.
     */
    fun loadTabs(content: AvailableContent) {
        // The tab handler recolours the tabs through this reference once the context exists.
        val viewsContextRef = Ref.ObjectRef<ViewsContext>()
        val fastAdd = FastAdd
        val context = fastAdd.createCustomViewsContext(requireActivity(), ContentTypeTabHandler(this, viewsContextRef))
        viewsContextRef.element = context
        val viewsContext = context
        // Tabs show only for content types that are available. The TV-shows tab is offset by 8
        // only when a movies tab precedes it; with TV shows alone it gets 0.
        context.addData(
            mapOf(
                "movies_tab_visibility" to getVisibility(content.movies),
                "tvshows_tab_visibility" to getVisibility(content.tvShow),
                "channels_tab_visibility" to getVisibility(content.live),
                "tvshows_tab_margin" to if (content.movies) 8 else 0
            )
        )

        // Exactly one type gets the selected colours. The row is then updated to match that type.
        when (viewModel.selectedContentType) {
            ContentType.Movies -> {
                addColorData(viewsContext, ContentType.TvShows, false)
                addColorData(viewsContext, ContentType.Channels, false)
                addColorData(viewsContext, ContentType.Movies, true)
                updateRow(ContentType.Movies)
            }

            ContentType.Channels -> {
                addColorData(viewsContext, ContentType.Movies, false)
                addColorData(viewsContext, ContentType.TvShows, false)
                addColorData(viewsContext, ContentType.Channels, true)
                updateRow(ContentType.Channels)
            }

            ContentType.TvShows -> {
                addColorData(viewsContext, ContentType.Movies, false)
                addColorData(viewsContext, ContentType.Channels, false)
                addColorData(viewsContext, ContentType.TvShows, true)
                updateRow(ContentType.TvShows)
            }

            else -> {
            }
        }

        // Tablets use their own tab layout; all other devices use the mobile one. The config text
        // is looked up under the same file name.
        val fileName =
            if (requireContext().isTablet()) "favorites_tablet_tabs.json" else "mobile_tabs.json"
        fastAdd.createFastAddView(
            binding.tabs,
            viewsContext,
            fileName,
            getJsonConfigValue(activity, fileName)
        )
    }

    /**
     * Renders the page title. On TV with exactly one available type, the title names that type;
     * for example, live only gives my_live_channels. Any mix of types, no types, or a non-TV
     * device gives my_list.
     */
    fun loadTitle(isTV: Boolean, content: AvailableContent) {
        val fastAdd = FastAdd
        val context = fastAdd.createDefaultViewsContext(requireActivity())

        // On TV a single content type gets its own title, otherwise the generic one
        val titleRes = if (isTV && !hasMultipleContentTypes(content)) {
            when {
                content.movies -> R.string.my_movies
                content.tvShow -> R.string.my_tvshows
                content.live -> R.string.my_live_channels
                else -> R.string.my_list
            }
        } else {
            R.string.my_list
        }
        val title = getString(titleRes)
        context.addData(mapOf("category" to title))

        // The TV, tablet and phone headers use separate layout files.
        val fileName = if (isTV) {
            "my_list_tv_title.json"
        } else if (requireContext().isTablet()) {
            "favorites_header_tablet.json"
        } else {
            "modules_header.json"
        }
        fastAdd.createFastAddView(
            binding.textContainer,
            context,
            fileName,
            getJsonConfigValue(activity, fileName)
        )
    }

    fun sendPageOpenEvent() {
        PageOpenEventSender.send(screenRoute)
    }

    /**
     * Replaces the spinner with a no-content layout. On TV it also makes the empty view the page
     * focus, points left focus at myListIcon and requests focus so the remote still has a target.
     */
    fun showEmptyState(isTV: Boolean) {
        with(binding) {
            progressView.isVisible = false
            val fileName = if (isTV) "no_content_tv.json" else "no_content_mobile.json"
            val fastAdd = FastAdd
            fastAdd.createFastAddView(
                emptyStateView,
                fastAdd.createDefaultViewsContext(requireActivity()),
                fileName,
                getJsonConfigValue(activity, fileName)
            )
            if (isTV) {
                DataHolder.pageFocusId = R.id.emptyStateView
                emptyStateView.nextFocusLeftId = R.id.myListIcon
                emptyStateView.requestFocus()
            }
        }
    }

    // Keeps the selected type if it is still available, otherwise falls back to another one
    fun updateSelectedContentType(content: AvailableContent) {
        // Each branch checks the current type first and then the fallbacks in order. For example,
        // with Channels selected and neither live nor movies available, the result is TvShows,
        // without checking tvShow.
        viewModel.selectedContentType = when (viewModel.selectedContentType) {
            ContentType.Movies -> when {
                content.movies -> ContentType.Movies
                content.tvShow -> ContentType.TvShows
                else -> ContentType.Channels
            }

            ContentType.Channels -> when {
                content.live -> ContentType.Channels
                content.movies -> ContentType.Movies
                else -> ContentType.TvShows
            }

            ContentType.TvShows -> when {
                content.tvShow -> ContentType.TvShows
                content.movies -> ContentType.Movies
                else -> ContentType.Channels
            }

            else -> return
        }
    }

    /**
     * The event is sent before the superclass start runs.
     */
    override fun onStart() {
        if (!pageOpened) {
            PageOpenEventSender.send(screenRoute)
        }
        super.onStart()
    }

    /**
     * Row bookkeeping is reset here because the fragment can get a new view while keeping its
     * fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setEmptyOnBackPressed()
        categoryViews.clear()
        rowCount = 0


        // New decoration instances are created for every view; loadCards relies on them existing.
        moviesItemsDecoration = CardsDecoration(0, 0, 4.dpToPx())
        liveItemsDecoration = CardsDecoration(0, 0, 4.dpToPx())

        val isTV = requireContext().isTv()

        // TV hides the phone header and listens for Up/Down keys on the scroll view.
        if (isTV) {
            binding.tvScrollView.setOnKeyPressedListener(this)
            binding.header.root.isVisible = false

        } else {
            // On other devices the header shows either the sign-in button or the user's initials,
            // depending on sign-in state, and hides the TV-only scroll view and blackout.
            setTabletHeaderMargins(binding.header.root)

            if (!viewModel.isUserSignedIn()) {
                binding.header.tvSignIn.isVisible = true
                binding.header.userLogo.isVisible = false
            } else {
                binding.header.tvSignIn.isVisible = false
                binding.header.userLogo.isVisible = true

                binding.header.userLogo.text = viewModel.getUserInitials()
            }

            binding.header.tvSignIn.setOnClickListener {
                findNavController().navigate(FavoritesFragmentDirections.toAuthorizationFragment())

            }

            binding.header.userLogo.setOnClickListener {
                findNavController().navigate(FavoritesFragmentDirections.toProfileFragment())

            }

            binding.header.searchBtn.setOnClickListener {
                findNavController().navigate(FavoritesFragmentDirections.toSearchFragment())

            }

            binding.tvScrollView.isVisible = false
            binding.blackout.isVisible = false

            if (requireContext().isTablet()) {
                with(binding.list.layoutParams as ConstraintLayout.LayoutParams) {
                    topMargin = 16.dpToPx()
                    binding.list.layoutParams = this
                }
            }
        }

        // On TV several content types are shown as rows loaded one after another, elsewhere as tabs.
        viewModel.availableContent.observe(viewLifecycleOwner, FavoritesStateObserver(this, isTV, 0)::invoke)
        viewModel.rowContent.observe(viewLifecycleOwner, FavoritesDataObserver(this, 0)::invoke)

        // Availability is requested only after both observers are registered.
        viewModel.getContentAvailability()
        pageOpened = true
    }

    /**
     * True when at least two of the three flags are set. Movies plus live gives true; TV shows
     * alone gives false.
     */
    fun hasMultipleContentTypes(content: AvailableContent): Boolean {
        return content.movies && content.tvShow || content.movies && content.live ||
            content.tvShow && content.live
    }

    /**
     * View-model content and blurred-row state are cleared with the view, so a new view starts
     * from empty data.
     */
    override fun onDestroyView() {
        viewModel.resetContent()
        viewModel.rowItemsBlurred.clear()
        super.onDestroyView()
    }

    /**
     * Runs only on TV, moving viewModel.selectedCategoryIndex by one within the row list. With
     * three rows, pressing Up at index 2 sets the index to 1 and simply focuses categoryViews[1].
     * Other moves scroll through animateRows. When only movies and TV shows are available, every
     * move uses animateRows.
     */
    override fun onKeyPressed(focus: Focus) {
        if (requireContext().isTv()) {
            val currentIndex = viewModel.selectedCategoryIndex
            val categoryViews = categoryViews

            when (focus) {
                Focus.Up -> {
                    if (currentIndex > 0) {
                        viewModel.selectedCategoryIndex -= 1
                        val isMoviesAndTvShowsOnly = viewModel.availableContent.value
                            ?.let { it.movies && it.tvShow && !it.live } ?: false
                        if (!isMoviesAndTvShowsOnly && currentIndex == categoryViews.size - 1) {
                            categoryViews[currentIndex - 1].requestFocus()
                        } else {
                            animateRows(
                                binding.categoriesStack,
                                binding.tvScrollView,
                                categoryViews,
                                focus,
                                currentIndex - 1
                            )
                        }
                    }
                }

                Focus.Down -> {
                    // The Down case mirrors Up: stepping from the second-to-last row into the last
                    // row focuses it directly instead of animating.
                    if (currentIndex < categoryViews.size - 1) {
                        viewModel.selectedCategoryIndex += 1
                        val isMoviesAndTvShowsOnly = viewModel.availableContent.value
                            ?.let { it.movies && it.tvShow && !it.live } ?: false
                        if (!isMoviesAndTvShowsOnly && currentIndex == categoryViews.size - 2) {
                            categoryViews[currentIndex + 1].requestFocus()
                        } else {
                            animateRows(
                                binding.categoriesStack,
                                binding.tvScrollView,
                                categoryViews,
                                focus,
                                currentIndex + 1
                            )

                        }
                    }

                }

                else -> {
                }
            }


            // The pending focus event is cleared after every key handled on TV, including keys
            // other than Up and Down.
            DataHolder.focusEvent = null
        }
    }

    override fun onResume() {
        super.onResume()
        // On TV the navigation bar is re-enabled each time the page resumes.
        if (requireContext().isTv()) {
            tvActivity?.changeNavBarEnable(true)
        }
    }

    override fun onStop() {
        pageOpened = false
        super.onStop()
    }


    /**
     * Rewrites the view model's current row for the given content type with the "my" title.
     * Because the id changes each time, the copied row always differs from the previous one.
     */
    fun updateRow(type: ContentType) {
        val rowItem = viewModel.currentRow

        val learned = when (type) {
            ContentType.Movies -> {
                RowContentType.Movie
            }

            ContentType.Channels -> {
                RowContentType.LiveChannel
            }

            ContentType.TvShows -> {
                RowContentType.TvShow
            }
        }

        // Alternates the row id between an even and an odd value
        val id = when (rowItem.id % 2) {
            0L -> rowItem.id + 1
            else -> rowItem.id - 1
        }

        viewModel.updateRow(
            rowItem.copy(
                id = id,
                title = getString(R.string.my),
                rowContentType = learned
            )
        )
    }


    companion object {
        const val STACK_MARGIN_TOP_TV = 24
        /**
         * Passed to initContentCategory for every favourites row.
         */
        const val FAVORITES = "Favorites"
        const val MOVIES_BLACKOUT_HEIGHT = 240
        const val LIVE_BLACKOUT_HEIGHT = 210

        const val SECOND_ROW_INDEX = 1
        const val THIRD_ROW_INDEX = 2
    }
}
