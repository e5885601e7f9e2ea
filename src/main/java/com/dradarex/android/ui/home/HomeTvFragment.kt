/*
 * Builds and drives the TV home screen. onViewCreated sizes the banner area, inflates the FastAdd
 * views, subscribes LiveData observers that are handed this fragment, and starts loadHomePage. The
 * public methods below add category rows, wire the carousel adapter and tab dots, and set the
 * first focus. D-pad moves reach onKeyPressed, which shifts selectedCategoryIndex in the view
 * model. Card focus below the carousel swaps it for a movie banner and shrinks the blackout to
 * zero, while a return to the carousel or the guest button grows the blackout back. The
 * auto-scroll CountDownTimer and the blackout animator are both stopped in onDestroyView.
 */
package com.dradarex.android.ui.home

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.ui.view.ViewsContext
import com.tordanor.fastadd.utils.getScreenHeight
import com.dradarex.android.R
import com.dradarex.android.data.models.CarouselContentType
import com.dradarex.android.data.models.PageRow
import com.dradarex.android.data.models.RowContentType
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.FragmentHomeTvBinding
import com.dradarex.android.databinding.ViewMoviesCategoryBinding
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.base.CustomScrollView
import com.dradarex.android.ui.base.lists_utils.CarouselAdapter
import com.dradarex.android.ui.models.Focus
import com.dradarex.android.ui.models.ListItem
import com.dradarex.android.utils.analytics.PageOpenEventSender
import com.dradarex.android.utils.analytics.ScreenRoute
import com.dradarex.android.utils.getJsonConfigValue
import app.favourites.FocusChangeHandler
import app.home.jobs.ContentFocusLambda
import app.home.jobs.HomeTvCallback
import app.home.jobs.TvBannerClickListener
import app.home.jobs.TvCarouselLoadLambda
import dagger.hilt.android.AndroidEntryPoint

/**
 * The home screen on TV: the carousel banner with its tab dots on top, the home rows below it, and
 * a movie banner that follows the focused card once focus leaves the carousel.
 */
@AndroidEntryPoint
class HomeTvFragment : Hilt_HomeTvFragment<HomeViewModel>(R.layout.fragment_home_tv), CustomScrollView.OnKeyPressed {

    /**
     * Which part of the banner holds focus; bannerFocus starts on Info.
     */
    enum class BannerFocus { Info, Creator }

    /**
     * The delegate keeps the binding for the view's lifetime; the getter below casts it on every
     * access, so the binder must produce a FragmentHomeTvBinding or the cast throws.
     */
    private val viewBinding by viewBinding(HomeTvFragmentViewBinder())
    val binding: FragmentHomeTvBinding
        get() = viewBinding as FragmentHomeTvBinding

    val viewModel: HomeViewModel by viewModels()

    /**
     * Set to true by the carousel adapter's startPlayer hook just before loadMovieDetails; nothing
     * in this class sets it back.
     */
    var shouldStartPlayer = false
    /**
     * Reset to 0 at the start of every home page load.
     */
    var categoryIndex = 0
    /**
     * Null when no auto-scroll runs; starting a new timer cancels the old one first, so two timers
     * never tick at once.
     */
    var scrollCarouselTimer: CountDownTimer? = null
    // The first tick comes right after start, so it is skipped to keep the banner from jumping.
    var skipCarouselTick = true
    /**
     * Set in onDestroyView so leftover animator frames stop touching the binding; onViewCreated
     * clears it again for a new view.
     */
    var skipBlackoutAnimation = false
    var bannerFocus = BannerFocus.Info
    var selectedBannerIndex = 0
    var focusedCardPosition = 0
    /**
     * True while the carousel holds focus; updateBannerFocus sets it and onButtonsFocused clears
     * it.
     */
    var isBannerFocused = true
    val listIdPrefix = 0
    /**
     * Root views of the category rows in display order. Its size bounds Down moves in
     * onKeyPressed, and it is cleared before each load so a recreated view does not keep stale
     * rows.
     */
    val rowViews = arrayListOf<View>()

    private var viewsContext: ViewsContext? = null
    /**
     * Created on the first card focus and reused afterwards, so the movie banner's FastAdd view is
     * inflated only once per view.
     */
    private var bannerContext: ViewsContext? = null
    /**
     * Last content put into the movie banner; an equal model skips the refill.
     */
    private var banner: ContentModel? = null
    private var blackoutAnimator: ValueAnimator? = null

    /**
     * Reads the index that onStop writes, so the carousel position outlives the view.
     */
    val carouselIndex: Int
        get() = DataHolder.carouselMovieIndex

    fun homeViewModel() = viewModel

    fun requireBinding() = binding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setEmptyOnBackPressed()
        // This views context serves the home text and the start-watching button; the movie banner
        // gets its own context.
        val context = FastAdd.createDefaultViewsContext(requireActivity())
        viewsContext = context

        // Smooth scrolling is off, so the scrollTo(0, 0) calls below jump straight to the top.
        binding.tvScrollView.isSmoothScrollingEnabled = false
        binding.tvScrollView.setOnKeyPressedListener(this)

        // The banner and its overlays take 84% of the screen height.
        val bannerHeight = (getScreenHeight() * HomeFragment.BANNER_HEIGHT_PERCENT_TV).toInt()
        listOf(binding.viewPager, binding.guestPoster, binding.leftOverlay, binding.bottomOverlay).forEach {
            it.layoutParams = it.layoutParams.apply { height = bannerHeight }
        }
        // The full height is kept in the view model so later blackout animations can grow back to
        // it.
        viewModel.blackoutHeight = bannerHeight

        // Each FastAdd view is built from a JSON key string together with the config value that
        // getJsonConfigValue finds for that key.
        val homeJson = getString(R.string.home_tv_json)
        FastAdd.createFastAddView(binding.homeTextContainer, context, homeJson, getJsonConfigValue(activity, homeJson))
        val startWatchingJson = getString(R.string.start_watching_tv)
        FastAdd.createFastAddView(binding.buttonContainer, context, startWatchingJson, getJsonConfigValue(activity, startWatchingJson))
        binding.buttonContainer.setOnClickListener(TvBannerClickListener(this, 0))
        binding.buttonContainer.onFocusChangeListener = FocusChangeHandler(1, this, context)

        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and return with a new view.
        viewModel.carouselData.observe(viewLifecycleOwner, TvCarouselLoadLambda(this)::invoke)
        viewModel.contentDetails.observe(viewLifecycleOwner, HomeTvCallback(this, 0)::invoke)
        viewModel.homeRows.observe(viewLifecycleOwner, HomeTvCallback(this, 1)::invoke)
        viewModel.loadedCategory.observe(viewLifecycleOwner, HomeTvCallback(this, 2)::invoke)

        // The loader shows and the row state is reset before loading, so a recreated view starts
        // with an empty row list.
        binding.progressView.visibility = View.VISIBLE
        categoryIndex = 0
        rowViews.clear()
        skipBlackoutAnimation = false
        viewModel.loadHomePage()
    }

    /**
     * The row is inflated with attachToRoot false so initContentCategory can fill it completely
     * before it is appended to categoriesStack; index is the row's position in the stack.
     */
    fun createCategory(rowData: Pair<PageRow, List<ContentModel>>, index: Int) {
        val (row, contents) = rowData
        val categoryBinding = ViewMoviesCategoryBinding.bind(
            LayoutInflater.from(requireContext())
                .inflate(R.layout.view_movies_category, binding.categoriesStack, false)
        )
        // Each content becomes the list item class for the row's type. The when is exhaustive over
        // RowContentType, so a new type will not compile until it is handled here.
        val items = contents.map { content ->
            when (row.rowContentType) {
                RowContentType.Movie -> ListItem.MovieItem(content)
                RowContentType.LiveChannel -> ListItem.LiveItem(content)
                RowContentType.TvShow -> ListItem.TvShowItem(content)
            }
        }
        val onFocus = ContentFocusLambda(this, row, 0)
        // Focus reports with a null content are dropped. A missing vertical index falls back to
        // this row's index and a missing horizontal one to 0, so (content, null, null) in row 3
        // becomes onFocus(content, 3, 0).
        initContentCategory(
            categoryBinding,
            row,
            row.title,
            items,
            HomeFragment.HOME,
            rowViews,
            index,
            focusedCardIndexes = viewModel.focusedCardIndexes,
            onFocusChanged = { content, vertical, horizontal ->
                if (content != null) onFocus(content, vertical ?: index, horizontal ?: 0)
            },
            baseViewModel = viewModel
        )
        // The row is attached only after setup, so the stack never shows a half-built row.
        binding.categoriesStack.addView(categoryBinding.root)
    }

    fun initCarouselAdapterCallbacks(adapter: CarouselAdapter) {
        // Marks that playback was asked for, then loads the details of the carousel item by its
        // id.
        adapter.startPlayer = {
            shouldStartPlayer = true
            viewModel.loadMovieDetails(it.id)
        }
        adapter.showCreatorDetails = { showCreatorDetails(it) }
        // The content type comes from contentType() at the bottom: a Content carousel item is
        // treated as a movie and every other item as a TV show.
        adapter.putContentData = { context, model ->
            putDataViewModel.putContentDetailsData(model, model.contentType(), context, true)
        }
        adapter.putTvColorData = { context, first, second, third, hasFocus ->
            putDataViewModel.putTvColorData(context, first, second, third, hasFocus)
        }
        adapter.putFavoritesVisibilityData = { context, isFavorite ->
            putDataViewModel.putFavoritesVisibilityData(context, isFavorite)
        }
    }

    // Each tab dot moves the carousel when it takes focus and opens the current banner on click.
    fun setTabsListeners() {
        // The TabLayout's first child is taken to be the strip holding the tab views; the cast
        // throws if it is not a ViewGroup.
        val strip = binding.tabLayout.getChildAt(0) as ViewGroup
        for (position in 0 until strip.childCount) {
            val tab = strip.getChildAt(position)
            tab.isFocusable = true
            // Each tab's listener gets its position, so focusing a dot can move the carousel to
            // that page.
            tab.onFocusChangeListener = app.ui.listeners.FocusChangeListener(this, position, tab, 4)
            tab.setOnClickListener(TvBannerClickListener(this, 1))
        }
    }

    /**
     * Hides the loader and shows the rows. Signed-in users get the tab dots; guests get the poster
     * group instead, with the poster loaded from urlForRequest followed by the guest poster path.
     */
    fun initSignState() {
        binding.progressView.visibility = View.GONE
        binding.categoriesStack.visibility = View.VISIBLE
        if (viewModel.isUserSignedIn()) {
            binding.tabLayout.visibility = View.VISIBLE
        } else {
            binding.guestPosterGroup.visibility = View.VISIBLE
            binding.guestGroup.visibility = View.VISIBLE
            Glide.with(requireContext())
                .load(DataHolder.urlForRequest + getString(R.string.guest_poster_url))
                .transform(CenterCrop())
                .into(binding.guestPoster)
        }
    }

    // A saved card focus wins; otherwise guests start on the start-watching button and signed-in
    // users on the current banner tab.
    fun setStartFocus() {
        // A row index of -1 means no saved card; onKeyPressed stores (-1, -1) when Up leaves the
        // first row.
        val (row, card) = viewModel.focusedCardIndexes
        val target = when {
            // findViewById returns null when the saved card's view is not in the stack, and then
            // the focus stays where it is.
            row >= 0 -> binding.categoriesStack.findViewById(com.dradarex.android.utils.getListViewId(row, card))
            !viewModel.isUserSignedIn() -> binding.buttonContainer
            else -> (binding.tabLayout.getChildAt(0) as? ViewGroup)?.getChildAt(binding.viewPager.currentItem)
        }
        target?.requestFocus()
    }

    // Starts auto-scroll with the settings of the loaded carousel.
    fun startScrollCarouselTimer() {
        // Does nothing until carousel data has loaded.
        val data = viewModel.carouselData.value ?: return
        startScrollCarouselTimer(data.autoScroll, data.autoScrollInterval)
    }

    fun startScrollCarouselTimer(isEnabled: Boolean, interval: Long) {
        // When auto-scroll is off, any timer that is already running is left as it is.
        if (isEnabled) {
            scrollCarouselTimer?.cancel()
            // The flag is set again for each new timer, so its immediate first tick is skipped as
            // well.
            skipCarouselTick = true
            // start() returns the timer itself, so it is kept for later cancellation.
            scrollCarouselTimer = HomeTvCarouselTimer(interval, this).start()
        }
    }

    fun cancelScrollCarouselTimer() {
        scrollCarouselTimer?.cancel()
        // Nulled after cancelling, so a second cancel does nothing.
        scrollCarouselTimer = null
    }

    // Back on the carousel: the card banner goes and the blackout grows back to the banner height.
    fun updateBannerFocus() {
        isBannerFocused = true
        binding.viewPager.visibility = View.VISIBLE
        binding.movieBannerView.visibility = View.GONE
        // The scroll view jumps back to the top so the carousel is fully in view.
        binding.tvScrollView.scrollTo(0, 0)
        animateBlackout(viewModel.blackoutHeight)
    }

    // Back on a guest's start-watching button: the card banner goes and the blackout grows back, as on the carousel.
    fun onButtonsFocused() {
        // Unlike updateBannerFocus, this leaves the carousel pager's visibility alone and marks
        // the banner as not focused.
        isBannerFocused = false
        binding.movieBannerView.visibility = View.GONE
        binding.tvScrollView.scrollTo(0, 0)
        animateBlackout(viewModel.blackoutHeight)
    }

    // Keeps the gradient right above the focused top row.
    fun updateBlackoutGradient(rowView: View) {
        val params = binding.blackoutGradient.layoutParams as ViewGroup.MarginLayoutParams
        // Uses the top of the row's parent when that parent is a View; otherwise it uses the row's
        // own top.
        params.topMargin = (rowView.parent as? View)?.top ?: rowView.top
        binding.blackoutGradient.layoutParams = params
    }

    // The first card focus below the carousel swaps it for the movie banner; later ones refill it.
    fun createMovieBannerState(content: ContentModel, rowContentType: RowContentType) {
        val contentType = when (rowContentType) {
            RowContentType.Movie -> ContentType.Movies
            RowContentType.TvShow -> ContentType.TvShows
            RowContentType.LiveChannel -> ContentType.Channels
        }
        // The carousel and guest views hide and the blackout shrinks on every call, even when the
        // content has not changed, because these steps run before the equality check.
        binding.viewPager.visibility = View.GONE
        binding.guestPosterGroup.visibility = View.GONE
        binding.guestGroup.visibility = View.GONE
        animateBlackout(0)
        // The comparison uses ContentModel.equals, so focusing the same card again keeps the
        // banner as it is.
        if (content == banner) return
        banner = content
        val context = bannerContext
        // On the first call a new context is created and filled with data before the banner view
        // is built from banner_tv_json; later calls only refill the existing context.
        if (context == null) {
            val newContext = FastAdd.createDefaultViewsContext(requireActivity())
            bannerContext = newContext
            putDataViewModel.putBannerData(newContext, content, contentType)
            val bannerJson = getString(R.string.banner_tv_json)
            FastAdd.createFastAddView(binding.movieBannerView, newContext, bannerJson, getJsonConfigValue(activity, bannerJson))
        } else {
            putDataViewModel.putBannerData(context, content, contentType)
        }
        binding.movieBannerView.visibility = View.VISIBLE
    }

    /**
     * Animates from the current blackout height to the target. Cancelling first means a new call
     * starts from wherever the last one stopped. Negative layout heights such as MATCH_PARENT (-1)
     * are read as 0, so a -1 start animates from 0 to 907 on a 1080 px screen.
     */
    private fun animateBlackout(height: Int) {
        blackoutAnimator?.cancel()
        val from = binding.blackout.layoutParams.height.coerceAtLeast(0)
        blackoutAnimator = ValueAnimator.ofInt(from, height).apply {
            duration = BANNER_ANIMATION_DURATION
            addUpdateListener {
                // Frames are ignored once the view is going away.
                if (skipBlackoutAnimation) return@addUpdateListener
                binding.blackout.layoutParams.height = it.animatedValue as Int
                binding.blackout.requestLayout()
            }
            start()
        }
    }

    /**
     * Moves the selected row in the view model by one and animates the rows to it. Up from row 0
     * sets the selection to -1 and clears the saved card, so setStartFocus falls back to the
     * button or a tab. Up at -1 does nothing. Down stops at the last row: with 4 rows, selection 3
     * is not below 3, so nothing moves.
     */
    override fun onKeyPressed(focus: Focus) {
        val selected = viewModel.selectedCategoryIndex
        when (focus) {
            Focus.Up -> if (selected > 0) {
                viewModel.selectedCategoryIndex--
                animateRows(binding.categoriesStack, binding.tvScrollView, rowViews, focus, selected - 1)
            } else if (selected == 0) {
                // Up from the first row goes back to the carousel (a guest's poster and button first).
                viewModel.selectedCategoryIndex = -1
                viewModel.focusedCardIndexes = -1 to -1
                if (!viewModel.isUserSignedIn()) initSignState()
                setStartFocus()
            }
            Focus.Down -> if (selected < rowViews.size - 1) {
                viewModel.selectedCategoryIndex++
                animateRows(binding.categoriesStack, binding.tvScrollView, rowViews, focus, selected + 1)
            }
            else -> {}
        }
        // Cleared after every key, whichever branch ran.
        DataHolder.focusEvent = null
    }

    override fun onResume() {
        super.onResume()
        // The navigation bar is enabled again each time the screen resumes.
        tvActivity?.changeNavBarEnable(true)
    }

    override fun onStart() {
        // The page-open event is sent on every start, including returns from other screens.
        PageOpenEventSender.send(ScreenRoute.Home)
        super.onStart()
    }

    override fun onStop() {
        // Saves the carousel page so carouselIndex can restore it after the view is recreated.
        DataHolder.carouselMovieIndex = binding.viewPager.currentItem
        super.onStop()
    }

    override fun onDestroyView() {
        // The timer and animator are stopped and animator frames are blocked before the binding
        // goes away.
        cancelScrollCarouselTimer()
        blackoutAnimator?.cancel()
        skipBlackoutAnimation = true
        viewModel.emitNullValues()
        super.onDestroyView()
    }

    /**
     * Only CarouselContentType.Content maps to Movies; every other type maps to TvShows.
     */
    private fun ContentModel.contentType() =
        if (type == CarouselContentType.Content) ContentType.Movies else ContentType.TvShows
}
