/*
 * Shows the details of a movie or TV show on phones and tablets. onViewCreated registers observers
 * on the view model's LiveData, passing this fragment to helper objects, and then starts the
 * loads. initViews, createSeasonsTabs and createEpisodesList fill the layout, and
 * createSeasonsTabs also fetches the episodes of the selected season.
 */
package com.dradarex.android.ui.details

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.details.actions.DetailsContentLoader
import app.details.actions.DetailsFragmentCallback
import app.details.actions.DialogDismissAction
import app.details.actions.RecommendedListBinder
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.ui.view.ViewsContext
import com.tordanor.fastadd.utils.isTablet
import com.dradarex.android.R
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.FragmentDetailsBinding
import com.dradarex.android.databinding.MovieInfoDialogBinding
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.domain.models.Episode
import com.dradarex.android.domain.models.Season
import com.dradarex.android.ui.base.lists_utils.GridItemDecoration
import com.dradarex.android.utils.getJsonConfigValue
import dagger.hilt.android.AndroidEntryPoint

/**
 * Details of a movie or TV show on phones and tablets; the FastAdd views are built by
 * [DetailsContentLoader], the lists by [RecommendedListBinder] and [DetailsFragmentCallback].
 */
@AndroidEntryPoint
class DetailsFragment : Hilt_DetailsFragment(R.layout.fragment_details) {

    /**
     * Bound to the fragment's view, so it can be used only between onViewCreated and
     * onDestroyView.
     */
    private val binding by viewBinding(FragmentDetailsBinding::bind)

    private var episodesAdapter: EpisodesAdapter? = null

    /**
     * Gives objects holding this fragment access to the binding.
     */
    fun requireBinding() = binding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tablets show the full info in a dialog, phones open the info screen.
        val showInfoDialog = isTablet(requireContext())
        // Set before the observers are registered: no outer padding and 4 dp between recommended
        // cards.
        recommendedItemDecoration = GridItemDecoration(0, 4.dpToPx())
        binding.backBtn.setOnClickListener { navigateBack() }
        setScrollListener(binding.rootDetailsView, binding.topGradient, 16)

        // The observers use viewLifecycleOwner, so they stop with the view and are registered
        // again when it is recreated; they are in place before the loads below start.
        viewModel.contentDetails.observe(viewLifecycleOwner, DetailsContentLoader(this, showInfoDialog)::invoke)
        viewModel.recommendedListData.observe(viewLifecycleOwner, RecommendedListBinder(this)::invoke)
        viewModel.seasons.observe(viewLifecycleOwner, DetailsFragmentCallback(this, 4)::invoke)
        viewModel.episodes.observe(viewLifecycleOwner, DetailsFragmentCallback(this, 5)::invoke)

        // These three calls run in this order on every view creation, including a return from the
        // back stack.
        viewModel.resetData()
        loadDetails()
        viewModel.loadRecommendedContent(contentType)
    }

    fun initViews(showInfoDialog: Boolean, model: ContentModel) {
        // The progress view shown here stays until hideProgressView is called.
        binding.progressView.visibility = View.VISIBLE
        binding.seasonsTabsList.visibility = if (contentType == ContentType.TvShows) View.VISIBLE else View.GONE
        // The episodes list copies the tabs' visibility, so both show only for TV shows.
        binding.episodesList.visibility = binding.seasonsTabsList.visibility
        // Tablets show the wide banner, phones the poster.
        val image = if (showInfoDialog) model.banner else model.poster
        // URL_FORMAT joins the base URL from DataHolder with the image path.
        Glide.with(requireContext())
            .load(String.format(URL_FORMAT, DataHolder.urlForRequest, image))
            .transform(CenterCrop())
            .into(binding.imageView)
    }

    fun hideProgressView() {
        binding.progressView.visibility = View.GONE
    }

    fun handleFavoritesState(viewsContext: ViewsContext, model: ContentModel) {
        // Signed-out users go to sign-in with navigation_details passed along, and the favourite
        // is not toggled.
        if (viewModel.isUserSignedIn()) {
            toggleFavoriteState(contentType, model, viewsContext)
        } else {
            navigateToSignIn(R.id.navigation_details)
        }
    }

    fun openAllSelectSeasonScreen() {
        // Does nothing until contentDetails has a value; the whole model goes to the season screen
        // under the key tv_show.
        viewModel.contentDetails.value?.let {
            navigationController.navigate(R.id.navigation_select_season, bundleOf("tv_show" to it))
        }
    }

    fun createSeasonsTabs(seasons: List<Season>) {
        // Every call builds a new tabs adapter that starts at the view model's
        // selectedSeasonIndex, then fetches that season's episodes for contentId.
        val seasonsAdapter =
            SeasonsTabsAdapter(viewModel.selectedSeasonIndex, onTabClick = DetailsFragmentCallback(this, 1)::invoke)
        binding.seasonsTabsList.adapter = seasonsAdapter
        binding.seasonsTabsList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        seasonsAdapter.submitList(seasons)
        viewModel.fetchEpisodes(contentId, viewModel.selectedSeasonIndex)
    }

    fun createEpisodesList(episodes: List<Episode>) {
        // Built once per view; later emissions only submit the new season's episodes.
        if (episodesAdapter == null) {
            episodesAdapter = EpisodesAdapter(false, onEpisodeClick = DetailsFragmentCallback(this, 0)::invoke)
            binding.episodesList.adapter = episodesAdapter
            // One row that scrolls sideways: getEpisodeCardSize makes a card 72.8% of a phone's width
            // and 22.4% of a landscape tablet's, so the next card shows at the edge; 2dp each side
            // puts 4dp between cards.
            binding.episodesList.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            binding.episodesList.addItemDecoration(GridItemDecoration(2.dpToPx(), 4.dpToPx()))
        }
        episodesAdapter?.submitList(episodes)
    }

    fun showMovieInfoDialog(model: ContentModel) {
        // Inflated with no parent; the dialog holds the root through setView.
        val dialogBinding = MovieInfoDialogBinding.inflate(layoutInflater, null, false)
        val infoDialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).create()
        // The dialog gets its own ViewsContext, filled with this model's data before FastAdd
        // builds the top info from info_tablet_top.json and its config.
        val viewsContext = FastAdd.createDefaultViewsContext(requireActivity())
        putDataViewModel.putContentDetailsData(model, contentType, viewsContext)
        FastAdd.createFastAddView(
            dialogBinding.topInfoContainer,
            viewsContext,
            "info_tablet_top.json",
            activity.getJsonConfigValue("info_tablet_top.json")
        )
        // A link in the dialog closes it before it navigates.
        initDetailsLayout(dialogBinding.root, model, contentType, viewsContext, false, DialogDismissAction(infoDialog, 0))
        // Close only dismisses the dialog, without navigating.
        dialogBinding.btnClose.setOnClickListener { infoDialog.dismiss() }
        infoDialog.show()
        // The background goes on the dialog's window after show; a missing window is skipped.
        infoDialog.window?.setBackgroundDrawableResource(R.drawable.dialog_bg)
    }

    override fun onDestroyView() {
        // The adapter belongs to the destroyed view.
        episodesAdapter = null
        super.onDestroyView()
    }
}
