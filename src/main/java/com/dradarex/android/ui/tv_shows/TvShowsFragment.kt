/*
 * Shows TV shows as a vertical stack of category rows under a large banner, with a skeleton
 * placeholder built from a JSON config while data loads. onViewCreated builds the skeleton,
 * observes the view model's category list and loaded rows, and then starts fetchTvShowsRows; each
 * emission goes to TvShowsRowCallbacks together with this fragment. createCategory and
 * hideSkeleton are public entry points for adding a row and dropping the skeleton. Focusing a card
 * fades the banner to that show, and Up/Down keys from the scroll view move selectedCategoryIndex
 * and animate the stack. The view model keeps the focused row, its scroll position and blur flags
 * across view recreation: onDestroyView writes them and createCategory reads them back.
 */
package com.dradarex.android.ui.tv_shows

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.ui.view.ViewsContext
import com.tordanor.fastadd.utils.getScreenHeight
import com.tordanor.fastadd.utils.isTv
import com.dradarex.android.R
import com.dradarex.android.data.models.Category
import com.dradarex.android.data.models.PageRow
import com.dradarex.android.data.models.RowContentType
import com.dradarex.android.data.models.RowType
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.FragmentTvShowsBinding
import com.dradarex.android.databinding.ViewMoviesCategoryBinding
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.base.BaseFragment
import com.dradarex.android.ui.base.CustomScrollView
import com.dradarex.android.ui.models.Focus
import com.dradarex.android.ui.models.ListItem
import com.dradarex.android.utils.analytics.PageOpenEventSender
import com.dradarex.android.utils.analytics.ScreenRoute
import com.dradarex.android.utils.getJsonConfigValue
import app.seasons.TvShowsRowCallbacks
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Collections

@AndroidEntryPoint
class TvShowsFragment : Hilt_TvShowsFragment<TvShowsViewModel>(R.layout.fragment_tv_shows),
    CustomScrollView.OnKeyPressed {
    private val binding by viewBinding(FragmentTvShowsBinding::bind)
    /**
     * Reset to 0 on each view creation; while it is 0, each loaded row's first show rebuilds the
     * banner.
     */
    var selectedRowIndex = 0
    val viewModel: TvShowsViewModel by viewModels()
    /**
     * Row views in the order they were added to categoriesStack; its size bounds Down navigation
     * in onKeyPressed.
     */
    private val categoryRows = ArrayList<View>()
    /**
     * Last show sent to the banner, compared in animateBanner so refocusing the same card does not
     * replay the fade.
     */
    private var currentBanner: ContentModel? = null
    /**
     * Set only when tvActivity is present, so off TV the banner is never built and banner data is
     * never put.
     */
    private var viewsContext: ViewsContext? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setEmptyOnBackPressed()

        tvActivity?.let {
            viewsContext = FastAdd.createDefaultViewsContext(requireActivity())
            binding.scrollView.isSmoothScrollingEnabled = false
            // Key presses from the scroll view arrive in onKeyPressed.
            binding.scrollView.setOnKeyPressedListener(this)
        }

        // A separate context used only for the skeleton, created whether or not this is a TV
        // activity.
        val viewCtx = FastAdd.createDefaultViewsContext(requireActivity())
        // Runs before createFastAddView, so whatever it puts into viewCtx is already there when
        // the skeleton is built.
        putDataViewModel.putTvShowSkeletonSizes(viewCtx, requireContext())
        val jsonDefault = activity.getJsonConfigValue("tv_shows_page_skeleton.json")
        FastAdd.createFastAddView(
            binding.skeleton,
            viewCtx,
            "tv_shows_page_skeleton.json",
            jsonDefault,
        )
        animateSkeletonAlpha(binding.skeleton)

        viewModel.categoriesRows.observe(viewLifecycleOwner) { TvShowsRowCallbacks(0, this).invoke(it) }
        viewModel.loadedRow.observe(viewLifecycleOwner) { row ->
            row ?: return@observe
            val firstContent = if (selectedRowIndex == 0) row.second.firstOrNull() else null
            if (firstContent != null) viewsContext?.let { createMovieBannerView(it, firstContent) }
            // Draws the row, asks for the next genre and hides the skeleton.
            TvShowsRowCallbacks(1, this).invoke(row)
        }
        // The fragment outlives its view, so rows from a previous view would otherwise stay in the
        // list and skew the Up/Down bounds.
        categoryRows.clear()
        selectedRowIndex = 0
        viewModel.fetchTvShowsRows()
    }

    private fun animateBanner(content: ContentModel?) {
        // Setting currentBanner before the fade starts means repeated focus on the same show
        // during the 200 ms fade-out is ignored.
        if (content == null || content == currentBanner) return
        currentBanner = content
        // The new data and image are swapped in only once the banner is fully transparent, then it
        // fades back in over another 200 ms.
        binding.movieBannerView.animate().alpha(0f).setDuration(200L).withEndAction {
            viewsContext?.let { putDataViewModel.putBannerData(it, content, ContentType.TvShows) }
            loadBannerImage(content.banner)
            binding.movieBannerView.animate().alpha(1f).setDuration(200L)
        }
    }

    fun createCategory(row: Pair<Category, List<ContentModel>>, index: Int) {
        val categoryBinding = ViewMoviesCategoryBinding.bind(
            LayoutInflater.from(requireContext())
                .inflate(R.layout.view_movies_category, binding.categoriesStack, false),
        )
        val root = categoryBinding.root
        // restore the scroll position only for the row that was focused before
        val scrollPosition = if (index == viewModel.focusedCardIndexes.first &&
            viewModel.recyclersPositions.isNotEmpty()
        ) {
            viewModel.recyclersPositions[0]
        } else {
            -1
        }
        val items = row.second.map { ListItem.TvShowItem(it) }
        val category = row.first
        initContentCategory(
            categoryBinding,
            PageRow(0L, category.title, RowContentType.TvShow, RowType.Tag, category.id),
            category.title,
            items,
            TV_SHOWS,
            categoryRows,
            index,
            focusedCardIndexes = viewModel.focusedCardIndexes,
            recyclerPosition = scrollPosition,
            onFocusChanged = { content, _, _ -> animateBanner(content) },
            baseViewModel = viewModel,
        )
        // Adding to the stack and to categoryRows together keeps their indices aligned, which
        // onDestroyView relies on when it calls getChildAt with the focused row index.
        binding.categoriesStack.addView(root)
        categoryRows.add(root)
    }

    private fun createMovieBannerView(viewsContext: ViewsContext, content: ContentModel) {
        // Banner height is 84% of the screen, e.g. 1080 px gives (1080 * 0.84).toInt() = 907 px,
        // applied to both the left overlay and the image.
        val bannerHeight = (getScreenHeight() * 0.84).toInt()
        val leftOverlayParams = binding.leftOverlay.layoutParams
        leftOverlayParams.height = bannerHeight
        binding.leftOverlay.layoutParams = leftOverlayParams
        val imageParams = binding.imageView.layoutParams
        imageParams.height = bannerHeight
        binding.imageView.layoutParams = imageParams
        val bannerConfigName = getString(R.string.banner_tv_json)
        putDataViewModel.putBannerData(viewsContext, content, ContentType.TvShows)
        FastAdd.createFastAddView(
            binding.movieBannerView,
            viewsContext,
            bannerConfigName,
            activity.getJsonConfigValue(bannerConfigName),
        )
        loadBannerImage(content.banner)
        binding.movieBannerView.isVisible = true
        binding.imageView.isVisible = true
        binding.topOverlay.isVisible = true
        binding.bottomOverlay.isVisible = true
        binding.leftOverlay.isVisible = true
    }

    fun hideSkeleton() {
        binding.skeletonBg.isVisible = false
        binding.skeleton.isVisible = false
    }

    private fun loadBannerImage(poster: String?) {
        (
            if (poster != null) Glide.with(requireContext()).load(String.format("%s%s", DataHolder.urlForRequest, poster)) else Glide.with(
                requireContext(),
            ).load(R.drawable.empty_banner)
        )
            .transform(CenterCrop())
            .into(binding.imageView)
    }

    override fun onDestroyView() {
        // Cancelling skips the pending end action, so the banner is not updated after the view is
        // gone.
        binding.movieBannerView.animate().cancel()
        // collecting information about before destroy screen states
        viewModel.recyclersPositions.clear()
        // Destructuring takes the first component, the focused row index; -1 means nothing was
        // focused and nothing is saved.
        val (index) = viewModel.focusedCardIndexes
        if (index != -1) {
            val focusedRowView = binding.categoriesStack.getChildAt(index)
            if (focusedRowView != null) {
                val list = focusedRowView.findViewById<RecyclerView?>(R.id.list)
                // Saves the first visible item of the focused row so createCategory can scroll
                // back to it.
                val scrollState = list?.layoutManager?.let {
                    (it as LinearLayoutManager).findFirstVisibleItemPosition()
                }
                scrollState?.let {
                    viewModel.recyclersPositions.add(scrollState)
                }
            }
            // Blur flags are reset to false for every row except the focused one, which keeps its
            // state.
            for (key in viewModel.rowItemsBlurred.keys) {
                if (key != index) {
                    viewModel.rowItemsBlurred[key]?.let { Collections.fill(it, false) }
                }
            }
        }
        viewModel.emitNullValues()
        super.onDestroyView()
    }

    override fun onKeyPressed(focus: Focus) {
        val currentSelectedIndex = viewModel.selectedCategoryIndex
        when (focus) {
            // Moves only within 0 to categoryRows.size - 1; for example, Up at row 0 or Down at
            // the last row does nothing.
            Focus.Up -> if (currentSelectedIndex > 0) {
                viewModel.selectedCategoryIndex--
                animateRows(
                    binding.categoriesStack,
                    binding.scrollView,
                    categoryRows,
                    focus,
                    currentSelectedIndex - 1,
                )
            }
            Focus.Down -> if (currentSelectedIndex < categoryRows.size - 1) {
                viewModel.selectedCategoryIndex++
                animateRows(
                    binding.categoriesStack,
                    binding.scrollView,
                    categoryRows,
                    focus,
                    currentSelectedIndex + 1,
                )
            }

            else -> {}
        }

        // Cleared after every key press, including keys other than Up and Down.
        DataHolder.focusEvent = null
    }

    override fun onResume() {
        super.onResume()
        // Re-enables the TV navigation bar each time the screen resumes; this has no effect
        // without a TV activity.
        tvActivity?.changeNavBarEnable(true)
    }

    override fun onStart() {
        // Sends the page open event before super.onStart, on every start, so it fires again when
        // the screen returns from the back stack.
        PageOpenEventSender.send(ScreenRoute.TvShowsModule)
        super.onStart()
    }

    companion object {
        private const val HIDE_SKELETON_ROWS_COUNT = 5
        private const val TV_SHOWS = "TVShows/"
    }
}
