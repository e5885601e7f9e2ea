package com.dradarex.android.ui.home

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.ui.view.ViewsContext
import com.tordanor.fastadd.utils.getScreenHeight
import com.tordanor.fastadd.utils.isTablet
import com.tordanor.fastadd.utils.isVerticalOrientation
import com.tordanor.stpanalytix.STPAnalytixUVO
import com.dradarex.android.R
import com.dradarex.android.data.models.CarouselContentType
import com.dradarex.android.data.models.PageRow
import com.dradarex.android.data.models.RowContentType
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.FragmentHomeBinding
import com.dradarex.android.databinding.ViewMoviesCategoryBinding
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.base.lists_utils.CarouselAdapter
import com.dradarex.android.ui.models.ListItem
import com.dradarex.android.utils.analytics.PageOpenEventSender
import com.dradarex.android.utils.analytics.ScreenRoute
import com.dradarex.android.utils.getJsonConfigValue
import app.home.jobs.CarouselLoadLambda
import app.home.jobs.HomeActionClickListener
import app.home.jobs.HomeContentLambda
import app.home.jobs.NavigateHomeLambda
import app.home.jobs.PutDataLambda
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<HomeViewModel>(R.layout.fragment_home) {

    val binding by viewBinding(FragmentHomeBinding::bind)
    val viewModel: HomeViewModel by viewModels()

    private var pendingFlag: Boolean = false
    private lateinit var movieContext: ViewsContext
    private var scrollPosition = 0
    var scrollTimer: CountDownTimer? = null
    private var skipNextScroll: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isTablet = requireContext().isTablet()
        setEmptyOnBackPressed()

        with(binding.header) {
            root.setTabletHeaderMargins()

            if (viewModel.isUserSignedIn.not()) {
                tvSignIn.visibility = View.VISIBLE
                userLogo.visibility = View.GONE
            } else {
                tvSignIn.visibility = View.GONE
                userLogo.visibility = View.VISIBLE
                userLogo.text = viewModel.getUserInitials()
            }
            tvSignIn.setOnClickListener(HomeActionClickListener(this@HomeFragment, 1))
            userLogo.setOnClickListener(HomeActionClickListener(this@HomeFragment, 2))
            searchBtn.setOnClickListener(HomeActionClickListener(this@HomeFragment, 3))
        }

        movieContext = FastAdd.createDefaultViewsContext(requireActivity())

        viewModel.carouselData.observe(
            viewLifecycleOwner,
            CarouselLoadLambda(this@HomeFragment, isTablet)::invoke
        )

        viewModel.contentDetails.observe(
            viewLifecycleOwner,
            HomeContentLambda(this@HomeFragment, 4)::invoke
        )

        if (isTablet) {
            // On tablets the tabs are detached from the parent top (-1 clears the constraint) and
            // placed below the pager.
            binding.tabLayout.layoutParams = (binding.tabLayout.layoutParams as ConstraintLayout.LayoutParams).let {
                it.topToTop = -1
                it.topToBottom = R.id.viewPager
                it
            }

            if (viewModel.isUserSignedIn) {
                // Only signed-in users see the tab layout, so only then is the category stack
                // pinned between the tabs and the bottom separator.
                binding.categoriesStack.layoutParams = (binding.categoriesStack.layoutParams as ConstraintLayout.LayoutParams).let {
                    it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    it.topToBottom = R.id.tabLayout
                    it.bottomToTop = R.id.bottomSeparator
                    it
                }
            }

            binding.bottomSeparator.layoutParams.height = 24.dpToPx()
        }

        // Signed-in users start with the promo text and button invisible rather than gone, so they
        // keep their space; initSignState shows them only to guests.
        if (viewModel.isUserSignedIn) {
            binding.homeTextContainer.visibility = View.INVISIBLE
            binding.buttonContainer.visibility = View.INVISIBLE
        }

        val homeJson = getString(if (isTablet) R.string.home_tablet_json else R.string.home_json)
        FastAdd.createFastAddView(binding.homeTextContainer, movieContext, homeJson, getJsonConfigValue(activity, homeJson))
        val startWatchingJson = getString(if (isTablet) R.string.start_watching_tablet else R.string.start_watching)
        FastAdd.createFastAddView(binding.buttonContainer, movieContext, startWatchingJson, getJsonConfigValue(activity, startWatchingJson))

        // Tablets in portrait use a fixed 560 dp banner; otherwise it is 70% of the screen height,
        // e.g. 2000 px gives 1400 px.
        binding.guestPoster.layoutParams = (binding.guestPoster.layoutParams as ConstraintLayout.LayoutParams).apply {
            val screenHeight = getScreenHeight()
            height = if (isTablet) {
                if (isVerticalOrientation(requireContext())) BANNER_HEIGHT_TABLET.dpToPx() else {
                    (screenHeight * BANNER_HEIGHT_PERCENT).toInt()
                }
            } else {
                (screenHeight * BANNER_HEIGHT_PERCENT).toInt()
            }
        }
        // The overlays and pager copy the poster height so they cover exactly the same area.
        binding.leftOverlay.layoutParams = (binding.leftOverlay.layoutParams as ConstraintLayout.LayoutParams).apply {
            height = binding.guestPoster.layoutParams.height
        }
        binding.bottomOverlay.layoutParams = (binding.bottomOverlay.layoutParams as ConstraintLayout.LayoutParams).apply {
            height = binding.guestPoster.layoutParams.height
        }

        binding.viewPager.layoutParams = (binding.viewPager.layoutParams as ConstraintLayout.LayoutParams).apply {
            height = binding.guestPoster.layoutParams.height
        }
        if (isTablet) {
            Glide.with(requireContext())
                .load(DataHolder.urlForRequest + getString(R.string.guest_poster_url))
                .transform(CenterCrop())
                .into(binding.guestPoster)
        } else {
            Glide.with(requireContext())
                .load(ContextCompat.getDrawable(requireContext(), R.drawable.bg_phone))
                .transform(CenterCrop())
                .into(binding.guestPoster)
        }

        setScrollListener(
            verticalScrollView = binding.scrollView,
            gradientView = binding.gradient,
            scrollOffset = SCROLL_OFFSET
        )

        viewModel.homeRows.observe(viewLifecycleOwner, HomeContentLambda(this@HomeFragment, 5)::invoke)
        viewModel.loadedCategory.observe(viewLifecycleOwner, HomeContentLambda(this@HomeFragment, 6)::invoke)

        binding.gradient.visibility = if (isGradVisible()) View.VISIBLE else View.GONE
        // The progress view stays up until initSignState hides it for guests; for signed-in users
        // it is left to the row observers.
        binding.progressView.visibility = View.VISIBLE
        // Reset so a recreated view does not reuse a stale scroll position before loading.
        scrollPosition = 0
        viewModel.loadHomePage()
    }

    // Inflates a category row and restores its previously saved scroll position, if any.
    fun createCategory(rowData: Pair<PageRow, List<ContentModel>>, index: Int) {
        val (row, contents) = rowData
        val categoryBinding = ViewMoviesCategoryBinding.bind(
            LayoutInflater.from(requireContext())
                .inflate(R.layout.view_movies_category, binding.categoriesStack, false)
        )
        val categoryView = categoryBinding.root
        // Rows beyond the saved list get -1, meaning no position to restore.
        val savedPosition = if (index < viewModel.recyclersPositions.size) {
            viewModel.recyclersPositions[index]
        } else -1
        // Every content item takes the row's type, so a row is never mixed.
        val items = contents.map { content ->
            when (row.rowContentType) {
                RowContentType.Movie -> ListItem.MovieItem(content)
                RowContentType.LiveChannel -> ListItem.LiveItem(content)
                RowContentType.TvShow -> ListItem.TvShowItem(content)
            }
        }
        initContentCategory(
            categoryBinding,
            row,
            row.title,
            items,
            HOME,
            arrayListOf(),
            index,
            focusedCardIndexes = viewModel.focusedCardIndexes,
            recyclerPosition = savedPosition
        )
        binding.categoriesStack.addView(categoryView)
    }

    fun generateNonceForRequest(timestamp: Long, onGenerated: () -> Unit) {
        baseActivity?.generateNonceForAdRequest(timestamp, onGenerated, ContentType.Movies)
    }

    fun initAdapterCallbacks(adapter: CarouselAdapter) {
        adapter.startPlayer = HomeContentLambda(this, 0)
        adapter.navigateLogin = NavigateHomeLambda(this)
        adapter.showCreatorDetails = HomeContentLambda(this, 1)
        adapter.removeFromFavourites = HomeContentLambda(this, 2)
        adapter.addToFavourites = HomeContentLambda(this, 3)
        adapter.putContentData = PutDataLambda(this, 0)
        adapter.putFavoritesVisibilityData = PutDataLambda(this, 1)
    }

    fun initSignState() {
        if (viewModel.isUserSignedIn) {
            binding.tabLayout.visibility = View.VISIBLE
        } else {
            binding.guestPosterGroup.visibility = View.VISIBLE
            binding.guestGroup.visibility = View.VISIBLE
        }
        if (viewModel.isUserSignedIn.not()) {
            binding.progressView.visibility = View.GONE
            binding.categoriesStack.visibility = View.VISIBLE
        }
        binding.buttonContainer.setOnClickListener(HomeActionClickListener(this, 0))
        if (viewModel.isUserSignedIn.not()) {
            binding.homeTextContainer.visibility = View.VISIBLE
            binding.buttonContainer.visibility = View.VISIBLE
        }
    }

    fun setTopSeparatorMargin(margin: Int) {
        binding.separator.layoutParams = (binding.separator.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = margin.dpToPx()
        }
    }

    fun startScrollCarouselTimer(isEnabled: Boolean, interval: Long) {
        if (isEnabled) {
            // Any running timer is cancelled first so only one timer advances the pager; when
            // disabled, an existing timer keeps running.
            scrollTimer?.cancel()
            scrollTimer = ScrollCarouselTimer(this, interval).start()
        }
    }

    fun trackFavoritesEvent(content: ContentModel, isAdded: Boolean) {
        if (DataHolder.isTrackCustomAnalytics) {
            // Anything that is not CarouselContentType.Content is reported as "tvshow".
            val contentType = if (content.type == CarouselContentType.Content) "movie" else "tvshow"
            if (isAdded) {
                STPAnalytixUVO.sendFavoritesAddEvent(
                    content.id.toString(),
                    contentType,
                    content.title,
                    (content.creator?.id ?: "").toString()
                )
            } else {
                STPAnalytixUVO.sendFavoritesRemoveEvent(
                    content.id.toString(),
                    contentType,
                    content.title,
                    (content.creator?.id ?: "").toString()
                )
            }
        }
    }

    override fun onDestroy() {
        // The carousel index is reset only on a real teardown; across a rotation it is kept so the
        // recreated view resumes on the same banner.
        if (activity?.isChangingConfigurations == false) DataHolder.carouselMovieIndex = 0
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The timer holds the fragment and touches the binding on every tick, so it must stop
        // before the view goes away.
        scrollTimer?.cancel()
        scrollTimer = null
        skipNextScroll = true
        // Positions are rebuilt in child order, which matches the index that createCategory uses
        // to look them up when the rows are recreated.
        viewModel.recyclersPositions.clear()

        for (i in 0 until binding.categoriesStack.childCount) {
            val itemView = binding.categoriesStack.getChildAt(i) ?: continue
            val recyclerView = itemView.findViewById<RecyclerView>(R.id.list)
            // Children without a list or without a layout manager are skipped, which shifts later
            // positions down one slot relative to the child indexes.
            if (recyclerView != null && recyclerView.layoutManager != null) {
                val llm = recyclerView.layoutManager as LinearLayoutManager
                viewModel.recyclersPositions.add(llm.findFirstVisibleItemPosition())
            }
        }

        // Runs after the positions are saved so the observed data is cleared only once the current
        // view state has been read.
        viewModel.emitNullValues()
        super.onDestroyView()
    }

    override fun onStart() {
        PageOpenEventSender.send(ScreenRoute.Home)
        super.onStart()
    }

    override fun onStop() {
        // Saved on every stop so the next view can resume from the banner last shown.
        DataHolder.carouselMovieIndex = binding.viewPager.currentItem
        super.onStop()
    }

    // Advances the carousel on every tick, wrapping back to the first item; the first tick is skipped.
    private class ScrollCarouselTimer(
        private val fragment: HomeFragment,
        interval: Long
    ) : CountDownTimer(Long.MAX_VALUE, interval) {
        /**
         * The first tick fires right after start(), so skipping it keeps the carousel from jumping
         * the moment the timer starts; onDestroyView re-arms the skip for the next view.
         */
        override fun onTick(p0: Long) {
            if (fragment.skipNextScroll) {
                fragment.skipNextScroll = false
                return
            }

            val actualItemsCount = fragment.binding.viewPager.adapter?.itemCount ?: 0
            // Wraps to the first item after the last: with 5 items and currentItem 4, 4 + 1 == 5
            // gives 0. With no adapter the count is 0, so the sum never matches and the pager is
            // asked for currentItem + 1.
            val nextItem = if (
                fragment.binding.viewPager.currentItem + 1 == actualItemsCount
            ) 0 else fragment.binding.viewPager.currentItem + 1
            fragment.binding.viewPager.setCurrentItem(nextItem, true)
            // Keeps the shared index in step with the pager so onStop and a later view start from
            // the same banner.
            DataHolder.carouselMovieIndex = nextItem
        }

        override fun onFinish() {}
    }

    companion object {
        const val HOME = "Home/"
        const val BANNERS = "Banners"
        const val SCROLL_OFFSET = 20

        const val BANNER_HEIGHT_PERCENT = 0.7
        const val BANNER_HEIGHT_PERCENT_TV = 0.84
        const val BANNER_HEIGHT_TABLET = 560
    }
}
