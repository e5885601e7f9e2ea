/*
 * Shows a TV show's seasons as horizontal tabs and the selected season's episodes in a grid, with
 * a skeleton placeholder until the first episodes arrive. onViewCreated asks the view model for
 * seasons. The seasons observer builds the tabs and requests episodes for the selected season. The
 * episodes observer hides the skeleton and fills the grid. The selected season index is kept in
 * the view model, so a recreated view reselects the same tab. The episodes adapter lives only as
 * long as the view.
 */
package com.dradarex.android.ui.tv_shows

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.utils.isTablet
import com.tordanor.fastadd.utils.isVerticalOrientation
import app.seasons.SelectSeasonCallbacks
import com.dradarex.android.databinding.FragmentSelectSeasonBinding
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.Episode
import com.dradarex.android.domain.models.Season
import com.dradarex.android.ui.base.lists_utils.GridItemDecoration
import com.dradarex.android.ui.details.EpisodesAdapter
import com.dradarex.android.ui.details.SeasonsTabsAdapter
import com.dradarex.android.utils.analytics.PageOpenEventSender
import com.dradarex.android.utils.analytics.ScreenRoute
import com.dradarex.android.utils.getJsonConfigValue
import com.dradarex.android.utils.getSeeAllEpisodeCardSize
import dagger.hilt.android.AndroidEntryPoint
import com.dradarex.android.R

@AndroidEntryPoint
class SelectSeasonFragment :
    Hilt_SelectSeasonFragment<SelectSeasonViewModel>(R.layout.fragment_select_season) {

    companion object {
        /**
         * Argument key for the ContentModel that this screen reads in tvShow.
         */
        const val TV_SHOW_KEY = "tv_show"

        /**
         * Grid column counts picked in createEpisodesList: one column on phones, three on portrait
         * tablets and four on landscape tablets.
         */
        const val MOBILE_SPAN_COUNT = 1
        const val TABLET_VERTICAL_SPAN_COUNT = 3
        const val TABLET_HORIZONTAL_SPAN_COUNT = 4
    }

    val binding by viewBinding(FragmentSelectSeasonBinding::bind)
    val viewModel: SelectSeasonViewModel by viewModels()

    /**
     * Read on first use. It fails if the fragment has no arguments or the value under TV_SHOW_KEY
     * is missing or not a ContentModel.
     */
    val tvShow: ContentModel by lazy {
        requireArguments().get(TV_SHOW_KEY) as ContentModel
    }

    /**
     * Stays null until the first episode list arrives, and is cleared in onDestroyView so a new
     * view builds its own adapter and item decoration.
     */
    private var episodesAdapter: EpisodesAdapter? =
        null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvShowTitle.text = tvShow.title
        binding.backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        // Only tablets change margins; phones keep the values from the layout file.
        if (requireContext().isTablet()) {
            val episodesListMargin = 22.dpToPx()
            binding.episodesList.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginStart = episodesListMargin
                marginEnd = episodesListMargin
            }
            val seasonsLayoutMargin = 24.dpToPx()
            binding.seasonsLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginStart = seasonsLayoutMargin
            }
        }

        // The skeleton layout depends on device and orientation: a landscape tablet gets the
        // horizontal file and any phone gets the mobile file.
        val jsonFileName = if (requireContext().isTablet()) {
            if (requireContext().isVerticalOrientation()) {
                "select_season_tablet_vertical_skeleton.json"
            } else {
                "select_season_tablet_horizontal_skeleton.json"
            }
        } else {
            "select_season_mobile_skeleton.json"
        }

        // The real card size goes into the skeleton's data as card_width and card_height.
        val (width, height) = getSeeAllEpisodeCardSize(requireContext())
        val viewsContext = FastAdd.createDefaultViewsContext(requireActivity())
        viewsContext.addData(mapOf("card_height" to height, "card_width" to width))
        FastAdd.createFastAddView(
            binding.skeleton,
            viewsContext,
            jsonFileName,
            activity.getJsonConfigValue(jsonFileName)
        )
        val skeleton = binding.skeleton
        animateSkeletonAlpha(skeleton)

        // LiveData keeps its last value, so after the view is recreated, already loaded seasons
        // are delivered again and the tabs are rebuilt.
        viewModel.seasons.observe(viewLifecycleOwner) { seasons ->
            createSeasonsTabs(seasons)
        }

        viewModel.episodes.observe(viewLifecycleOwner) { episodes ->
            hideSkeleton()
            createEpisodesList(episodes)
        }

        // The view model ignores this call once seasons are loaded, so returning to this view uses
        // the list it already has.
        viewModel.fetchSeasons(tvShow.id)
    }

    fun createEpisodesList(episodes: List<Episode>) {
        // The layout manager, adapter and decoration are set up once per view, and later calls
        // only submit a new list. Without this check, each season change would add another
        // GridItemDecoration and the spacing would stack.
        if (episodesAdapter == null) {
            val spanCount = if (requireContext().isTablet()) {
                if (requireContext().isVerticalOrientation()) {
                    TABLET_VERTICAL_SPAN_COUNT
                } else {
                    TABLET_HORIZONTAL_SPAN_COUNT
                }
            } else {
                MOBILE_SPAN_COUNT
            }
            episodesAdapter = EpisodesAdapter(true) { SelectSeasonCallbacks(0, this).invoke(it) }
            val episodesList = binding.episodesList
            episodesList.adapter = episodesAdapter
            episodesList.layoutManager = GridLayoutManager(episodesList.context, spanCount)
            val spacing = 4.dpToPx()
            episodesList.addItemDecoration(GridItemDecoration(0, spacing))
        }
        episodesAdapter?.submitList(episodes)
    }

    fun createSeasonsTabs(seasons: List<Season>) {
        // A tab click stores the position before fetching, so the tab is still selected when the
        // tabs are rebuilt from the same index.
        val seasonsAdapter = SeasonsTabsAdapter(viewModel.selectedSeasonIndex) { position ->
            viewModel.selectedSeasonIndex = position
            viewModel.fetchEpisodes(tvShow.id, position)
        }
        val seasonsTabsList = binding.seasonsTabsList
        seasonsTabsList.adapter = seasonsAdapter
        seasonsTabsList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        seasonsAdapter.submitList(seasons)
        // Loads the episodes for the stored selection each time the seasons arrive, including when
        // they are delivered again after the view is recreated.
        viewModel.fetchEpisodes(tvShow.id, viewModel.selectedSeasonIndex)
    }

    fun hideSkeleton() {
        with(binding) {
            skeletonBg.isVisible = false
            skeleton.isVisible = false
        }
    }

    override fun onDestroyView() {
        // Dropping the adapter makes the next createEpisodesList build a new grid setup for the
        // new view.
        episodesAdapter = null
        super.onDestroyView()
    }

    override fun onStart() {
        // Sent on every onStart, so a page-open event is also recorded when the screen becomes
        // visible again without being recreated.
        PageOpenEventSender.send(ScreenRoute.TvShowSeasonAndEpisodes, tvShow.id, tvShow.title)
        super.onStart()
    }
}
