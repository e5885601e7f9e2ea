/*
 * Shows a TV show's seasons as a vertical stack of horizontal episode rows beneath a banner that
 * follows the focused row. onViewCreated shows an animated skeleton, asks the view model for the
 * show's season rows and observes two streams. The season list hides the skeleton and builds the
 * banner from the first season; each loaded row is handed with the fragment to
 * SelectSeasonTvCallbacks. createRow inflates a row, gives it an adapter and appends it to
 * categoriesStack. Focus changes inside a row call animateBanner, onKeyPressed moves the selected
 * row, and onDestroyView saves the focused row's scroll position so createRow can restore it.
 */
package com.dradarex.android.ui.tv_shows

import app.seasons.SelectSeasonTvCallbacks
import android.os.Bundle
import app.seasons.SelectSeasonTvArgumentProvider
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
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
import com.dradarex.android.R
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.FragmentSelectSeasonTvBinding
import com.dradarex.android.databinding.ViewMoviesCategoryBinding
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.Episode
import com.dradarex.android.domain.models.Season
import com.dradarex.android.ui.base.BaseFragment
import com.dradarex.android.ui.base.CustomScrollView
import com.dradarex.android.ui.base.lists_utils.LinearListAdapter
import com.dradarex.android.ui.models.Focus
import com.dradarex.android.ui.models.ListItem
import com.dradarex.android.utils.analytics.PageOpenEventSender
import com.dradarex.android.utils.analytics.ScreenRoute
import com.dradarex.android.utils.getEpisodeCardSize
import com.dradarex.android.utils.getJsonConfigValue
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectSeasonTvFragment :
    Hilt_SelectSeasonTvFragment<SelectSeasonViewModel>(R.layout.fragment_select_season_tv),
    CustomScrollView.OnKeyPressed {

    /**
     * Zeroed in onViewCreated together with rows, just before the seasons are fetched.
     */
    var currentRowIndex = 0
    /**
     * Set only when tvActivity is non-null; createSeasonBannerView and animateBanner render the
     * season's details into the banner through it.
     */
    lateinit var seasonDetailsContext: ViewsContext

    companion object {
        const val TV_SHOW_KEY = "tv_show"
    }

    /**
     * Resolved on first access by SelectSeasonTvArgumentProvider; its id drives the fetch and the
     * page-open event.
     */
    val tvShow: ContentModel by lazy(SelectSeasonTvArgumentProvider(this))

    val binding by viewBinding(FragmentSelectSeasonTvBinding::bind)
    val viewModel: SelectSeasonViewModel by viewModels()

    /**
     * Passed to every row adapter and to animateRows, and its size bounds Down navigation; this
     * method never adds to it directly.
     */
    private val rows: ArrayList<View> = arrayListOf()

    /**
     * Row whose season the banner shows; it starts at 0 because createSeasonBannerView shows the
     * first season.
     */
    var bannerCategoryIndex = 0

    /**
     * Falls back in three steps: the season banner, then the show banner, then the bundled
     * empty_banner. Example: a season banner of "" and a show banner of "b.jpg" loads the request
     * URL followed by "b.jpg".
     */
    private fun loadSeasonBanner(season: Season) {
        if (season.banner.isEmpty()) {
            if (tvShow.banner.isEmpty()) {
                Glide.with(requireContext()).load(R.drawable.empty_banner)
                    .transform(CenterCrop())
                    .into(binding.imageView)
            } else {
                loadBannerImage(tvShow.banner)
            }
        } else {
            loadBannerImage(season.banner)
        }
    }

    /**
     * The banner is a relative path, so the base URL from DataHolder is prefixed before loading.
     */
    private fun loadBannerImage(banner: String) {
        Glide.with(requireContext())
            .load("${DataHolder.getUrlForRequest()}$banner")
            .transform(CenterCrop())
            .into(binding.imageView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (tvActivity != null) {
            seasonDetailsContext = FastAdd.createDefaultViewsContext(requireActivity())
            binding.scrollView.setSmoothScrollingEnabled(false)
            binding.scrollView.setOnKeyPressedListener(this)
        }

        // A separate views context used only for the skeleton, built even when tvActivity is null.
        val context = FastAdd.createDefaultViewsContext(requireActivity())

        putDataViewModel.putSelectSeasonSkeletonSizes(context, requireContext())

        FastAdd.createFastAddView(
            binding.skeleton,
            context,
            "select_season_tv_page_skeleton.json",
            getJsonConfigValue(activity, "select_season_tv_page_skeleton.json")
        )

        animateSkeletonAlpha(binding.skeleton)

        // A null or empty list leaves the skeleton showing, but the value is still passed on to
        // the callbacks.
        viewModel.seasonsRows.observe(viewLifecycleOwner) { seasons ->
            if (!seasons.isNullOrEmpty()) {
                hideSkeleton()
                createSeasonBannerView(seasons.first())
            }
            // Starts the row loads (or redraws the saved rows).
            SelectSeasonTvCallbacks(1, this).invoke(seasons)
        }

        viewModel.loadedRow.observe(viewLifecycleOwner) { newRow ->
            // Rows are built in arrival order, and currentRowIndex becomes that row's index;
            // the first loaded row gets index 0; the next season's row is asked for.
            SelectSeasonTvCallbacks(2, this).invoke(newRow)
        }

        // The fragment can outlive its view, so rows from an earlier view are dropped before the
        // new fetch.
        rows.clear()
        currentRowIndex = 0

        viewModel.fetchSeasonsRows(tvShow.id)
    }

    /**
     * Fades the banner out over 200 ms, swaps the season data and image in the end action while it
     * is invisible, then fades back in over 200 ms. Refocusing a row that is already shown does
     * nothing, so moving between cards in one row never restarts the fade.
     */
    fun animateBanner(rowIndex: Int, season: Season) {
        if (rowIndex != bannerCategoryIndex) {
            bannerCategoryIndex = rowIndex
            binding.movieBannerView.animate().alpha(0f).setDuration(200L)
                .withEndAction {
                    putDataViewModel.putTvShowSeasonData(seasonDetailsContext, season)
                    loadSeasonBanner(season)
                    binding.movieBannerView.animate().alpha(1f).setDuration(200L)
                }
        }
    }

    fun createRow(row: Pair<Season, List<Episode>>, rowIndex: Int) {
        val rowBinding = ViewMoviesCategoryBinding.bind(
            LayoutInflater.from(requireContext())
                .inflate(R.layout.view_movies_category, binding.categoriesStack, false)
        )
        val root = rowBinding.root
        val (season, episodes) = row
        // Captures this row's season, so any focus change reported by the row's adapter shows that
        // season in the banner.
        val onFocusChanged = { focusedRowIndex: Int -> animateBanner(focusedRowIndex, season) }
        // Restore the saved scroll position only for the row that held focus
        val savedPosition =
            if (rowIndex == viewModel.focusedCardIndexes.first && viewModel.recyclersPositions.isNotEmpty()) {
                // onDestroyView stores at most one position, so only the first entry matters.
                viewModel.recyclersPositions[0]
            } else {
                -1
            }
        val focusedCardIndexes = viewModel.focusedCardIndexes

        // A season with no episodes still adds a row to the stack, keeping child indexes aligned
        // with row indexes, but the row shows nothing.
        if (episodes.isEmpty()) {
            rowBinding.title.isVisible = false
            rowBinding.list.isVisible = false
        } else {
            val episodeItems = episodes.map { ListItem.TvShowEpisodeItem(it) }

            // The first row sits directly under the banner with no title and no top margin; later
            // rows get a "Season N" title and a 30 dp gap.
            if (rowIndex == 0) {
                rowBinding.title.isVisible = false
            } else {
                rowBinding.title.text = "${getString(R.string.season)} ${season.number}"
            }

            val titleParams = rowBinding.title.layoutParams as ConstraintLayout.LayoutParams
            titleParams.topMargin = if (rowIndex == 0) 0 else dpToPx(30)
            rowBinding.title.layoutParams = titleParams

            val listParams = rowBinding.list.layoutParams as ConstraintLayout.LayoutParams
            listParams.topMargin = dpToPx(8)
            rowBinding.list.layoutParams = listParams

            // Caps the row at 36 episodes. For example, 50 episodes give 36 episode items plus the
            // trailing SpaceItem, which makes 37 adapter items.
            val itemsCount = if (episodeItems.size <= 36) episodeItems.size else 36
            val adapterItems = arrayListOf<ListItem>().apply {
                addAll(episodeItems.take(itemsCount))
                add(ListItem.SpaceItem)
            }

            val manager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            val cardSize = getEpisodeCardSize(requireContext())
            val jsonConfigValue = getJsonConfigValue(activity, "list_space_live.json")

            // Shares the fragment's rows list and the view model's focusedCardIndexes with the
            // adapter, and tags it with rowIndex.
            val adapter = LinearListAdapter(
                adapterItems,
                true,
                rowIndex,
                cardSize,
                rows,
                null,
                null,
                null,
                "",
                "",
                "",
                "",
                "",
                "",
                "list_space_live.json",
                jsonConfigValue,
                { FastAdd.createDefaultViewsContext(requireActivity()) },
                focusedCardIndexes
            )
            adapter.onFocusChanged = { _, focusedRowIndex, _ -> onFocusChanged(focusedRowIndex) }
            adapter.onEpisodeClick = { SelectSeasonTvCallbacks(0, this).invoke(it) }

            val recycler = rowBinding.list
            recycler.adapter = adapter
            recycler.layoutManager = manager
            // Lets the adapter scroll its own row through this layout manager.
            adapter.scrollTo = { position -> manager.scrollToPosition(position) }

            // -1 marks a row with no saved position.
            if (savedPosition != -1) {
                manager.scrollToPosition(savedPosition)
            }
        }

        // addView appends, so a row's child index follows call order; onDestroyView looks the
        // focused row up by that index.
        binding.categoriesStack.addView(root)
    }

    fun createSeasonBannerView(season: Season) {
        // For example, on a 1080 px tall screen the banner image and left overlay become 907 px,
        // and the bottom overlay 324 px.
        val bannerHeight = (getScreenHeight() * 0.84).toInt()

        with(binding) {
            val leftOverlayParams = leftOverlay.layoutParams
            leftOverlayParams.height = bannerHeight
            leftOverlay.layoutParams = leftOverlayParams

            val bottomOverlayParams = bottomOverlay.layoutParams
            bottomOverlayParams.height = (getScreenHeight() * 0.3).toInt()
            bottomOverlay.layoutParams = bottomOverlayParams

            val imageParams = imageView.layoutParams
            imageParams.height = bannerHeight
            imageView.layoutParams = imageParams

            val scrollParams = scrollView.layoutParams as ConstraintLayout.LayoutParams
            scrollParams.marginStart = dpToPx(58)
            scrollView.layoutParams = scrollParams
        }

        // The season data must be in the context before the banner view is built from it.
        putDataViewModel.putTvShowSeasonData(seasonDetailsContext, season)

        FastAdd.createFastAddView(
            binding.movieBannerView,
            seasonDetailsContext,
            "season_banner_tv.json",
            getJsonConfigValue(activity, "season_banner_tv.json")
        )

        loadSeasonBanner(season)

        // The banner parts appear only once their sizes, data and image are set.
        with(binding) {
            movieBannerView.isVisible = true
            imageView.isVisible = true
            bottomOverlay.isVisible = true
            leftOverlay.isVisible = true
        }
    }

    fun hideSkeleton() {
        with(binding) {
            skeletonBg.isVisible = false
            skeleton.isVisible = false
        }
    }

    override fun onDestroyView() {
        // Cancelling stops a running fade, so its end action does not run against the view being
        // destroyed.
        binding.movieBannerView.animate().cancel()
        // Cleared first, so at most one position, taken from the focused row, is stored.
        viewModel.recyclersPositions.clear()

        // -1 means no row had focus, so nothing is saved.
        if (viewModel.focusedCardIndexes.first != -1) {
            val episodeRow =
                binding.categoriesStack.getChildAt(viewModel.focusedCardIndexes.first)

            if (episodeRow != null) {
                val episodesRecycler = episodeRow.findViewById<RecyclerView>(R.id.list)
                if (episodesRecycler?.layoutManager != null) {
                    val manager = episodesRecycler.layoutManager as LinearLayoutManager
                    viewModel.recyclersPositions.add(manager.findFirstVisibleItemPosition())
                }
            }
        }

        viewModel.emitNullValues()

        // super runs last so the binding is still reachable in the steps above.
        super.onDestroyView()
    }

    override fun onKeyPressed(focus: Focus) {
        val previousSelectedRow = viewModel.selectedCategoryIndex
        // Up and Down move the selected row by one within bounds; other focus values change
        // nothing here.
        when (focus) {
            Focus.Up -> {
                if (previousSelectedRow > 0) {
                    viewModel.selectedCategoryIndex--
                    animateRows(
                        binding.categoriesStack,
                        binding.scrollView,
                        rows,
                        focus,
                        previousSelectedRow - 1,
                        true,
                        {
                            // Only Up passes this scroll callback; it scrolls to the new row's
                            // top, or to 0 when that child is missing.
                            binding.scrollView.scrollTo(
                                0,
                                binding.categoriesStack.getChildAt(previousSelectedRow - 1)?.top ?: 0
                            )
                        }
                    )
                }
            }
            Focus.Down -> {
                // With 3 rows and row 2 selected, 2 < 2 fails, so Down is ignored.
                if (previousSelectedRow < rows.size - 1) {
                    viewModel.selectedCategoryIndex++
                    animateRows(
                        binding.categoriesStack,
                        binding.scrollView,
                        rows,
                        focus,
                        previousSelectedRow + 1,
                        true
                    )
                }
            }
            else -> {}
        }
        // Cleared after every key, including ones that moved nothing.
        DataHolder.focusEvent = null
    }

    override fun onStart() {
        // Sent on every start, including returns to this screen.
        PageOpenEventSender.send(
            ScreenRoute.TvShowSeasonAndEpisodes,
            tvShow.id,
            tvShow.title
        )
        super.onStart()
    }

}
