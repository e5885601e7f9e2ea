/*
 * Shows the details of a movie or TV show on TV. onViewCreated shows a skeleton, registers
 * observers and a coroutine on the view lifecycle, and starts the loads. initViews then builds
 * every FastAdd view from one ViewsContext, wires the click and focus listeners, and gives focus
 * back to the button stored in focusButton. The public fields and methods are open to the listener
 * and callback objects that receive this fragment.
 */
package com.dradarex.android.ui.details

import com.dradarex.android.utils.showTvSuccessSnackBar
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import app.details.actions.ContentClickListener
import app.details.actions.DetailsFocusListener
import app.details.actions.FavoritesLifecycleLauncher
import app.details.actions.FragmentLambda
import app.details.actions.MultiClickListener
import app.details.actions.RecommendedListUpdate
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.ui.view.ViewsContext
import com.dradarex.android.R
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.FragmentDetailsTvBinding
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.base.lists_utils.GridItemDecoration
import com.dradarex.android.utils.getJsonConfigValue
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Details of a movie or TV show on TV: play, favourites, creator and season buttons over the banner,
 * the full info below and the recommendations under it.
 */
@AndroidEntryPoint
class DetailsTvFragment : Hilt_DetailsTvFragment(R.layout.fragment_details_tv) {

    /** The button that held focus, given focus again when the details show. */
    enum class FocusButton { PLAY, CREATOR, SELECT_SEASON }

    /**
     * Public so that objects given this fragment can reach the views.
     */
    val binding by viewBinding(FragmentDetailsTvBinding::bind)

    /**
     * Starts at PLAY and lives on the fragment rather than the view, so a recreated view focuses
     * the button stored before.
     */
    var focusButton = FocusButton.PLAY

    // Set once a click leaves the screen, so focus changes on the way out keep focusButton.
    var isNavigating = false

    /**
     * Set when the season screen opens; nothing here clears it.
     */
    var seasonSelectionOpened = false

    var selectedContent: ContentModel? = null

    /**
     * Reads selectedContent; this is what the season screen receives.
     */
    val tvShow: ContentModel?
        get() = selectedContent

    /**
     * The ViewsContext from the last initViews, kept so setFavoriteIcon can update the favourites
     * button later.
     */
    private var favoritesViewsContext: ViewsContext? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared on every view creation, including a return from another screen, so focus changes
        // are tracked again.
        isNavigating = false
        recommendedItemDecoration = GridItemDecoration(0, 4.dpToPx())
        // The skeleton and its background stay visible until initViews hides them.
        binding.skeleton.visibility = View.VISIBLE
        binding.skeletonBg.visibility = View.VISIBLE

        viewModel.contentDetails.observe(viewLifecycleOwner, FragmentLambda(this, 1)::invoke)
        viewModel.recommendedListData.observe(viewLifecycleOwner, RecommendedListUpdate(this)::invoke)
        // Runs in the view's lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = FavoritesLifecycleLauncher(this))

        // Same order as on phones and tablets: reset, load the details, then load the recommended
        // content for contentType.
        viewModel.resetData()
        loadDetails()
        viewModel.loadRecommendedContent(contentType)
    }

    fun initViews(model: ContentModel) {
        binding.skeleton.visibility = View.GONE
        binding.skeletonBg.visibility = View.GONE
        Glide.with(requireContext())
            .load(String.format(URL_FORMAT, DataHolder.urlForRequest, model.banner))
            .transform(CenterCrop())
            .into(binding.imageView)

        // One ViewsContext carries the details and the favourite state into every FastAdd view
        // built below, so the data must be put in before createView runs.
        val viewsContext = FastAdd.createDefaultViewsContext(requireActivity())
        putDataViewModel.putContentDetailsData(model, contentType, viewsContext)
        putDataViewModel.putFavoritesVisibilityData(viewsContext, model.isFavorite)
        favoritesViewsContext = viewsContext
        with(binding) {
            createView(topInfoContainer, viewsContext, "details_tv.json")
            createView(playContainer, viewsContext, "play_button_tv.json")
            createView(favoritesContainer, viewsContext, "details_button_tv.json")
            createView(bottomInfoContainer, viewsContext, "movie_info_bottom_tv.json")
            createView(alsoMayLike, viewsContext, "also_may_like_tv.json")

            // Each container gets its own click listener and a DetailsFocusListener, all sharing
            // this model and the same ViewsContext.
            playContainer.setOnClickListener(ContentClickListener(this@DetailsTvFragment, model, 1))
            playContainer.onFocusChangeListener = DetailsFocusListener(this@DetailsTvFragment, viewsContext, 1)
            favoritesContainer.setOnClickListener(MultiClickListener(0, this@DetailsTvFragment, viewsContext, model))
            favoritesContainer.onFocusChangeListener = DetailsFocusListener(this@DetailsTvFragment, viewsContext, 2)
            bottomInfoContainer.setOnClickListener(ContentClickListener(this@DetailsTvFragment, model, 2))
            bottomInfoContainer.onFocusChangeListener = DetailsFocusListener(this@DetailsTvFragment, viewsContext, 3)

            // Only content with a creator shows the creator button.
            creatorContainer.visibility = if (model.creator != null) View.VISIBLE else View.GONE
            // Without a creator the container stays hidden and gets no view or listeners.
            if (model.creator != null) {
                createView(creatorContainer, viewsContext, "carousel_details_creator_tv.json")
                creatorContainer.setOnClickListener(ContentClickListener(this@DetailsTvFragment, model, 0))
                creatorContainer.onFocusChangeListener = DetailsFocusListener(this@DetailsTvFragment, viewsContext, 0)
            }
            // Only TV shows have seasons to pick.
            selectSeasonContainer.visibility = if (contentType == ContentType.TvShows) View.VISIBLE else View.GONE
            if (contentType == ContentType.TvShows) {
                createView(selectSeasonContainer, viewsContext, "season_banner_tv.json")
                selectSeasonContainer.setOnClickListener { openSelectSeason() }
                selectSeasonContainer.onFocusChangeListener = DetailsFocusListener(this@DetailsTvFragment, viewsContext, 4)
            }

            // Focus is requested only after every container is built and shown or hidden.
            when (focusButton) {
                FocusButton.CREATOR -> creatorContainer
                FocusButton.SELECT_SEASON -> selectSeasonContainer
                FocusButton.PLAY -> playContainer
            }.requestFocus()
        }
    }

    /**
     * Each json name is also the key of its config in getJsonConfigValue.
     */
    private fun createView(container: android.widget.FrameLayout, viewsContext: ViewsContext, json: String) =
        FastAdd.createFastAddView(container, viewsContext, json, activity.getJsonConfigValue(json))

    private fun openSelectSeason() {
        // Both flags are set before navigation starts; tvShow is null when no content has been
        // selected.
        isNavigating = true
        seasonSelectionOpened = true
        navigationController.navigate(R.id.navigation_select_season_tv, bundleOf("tv_show" to tvShow))
    }

    /**
     * The play and second buttons differ only in the colour strings passed along with the focus
     * state.
     */
    fun updatePlayButtonFocus(viewsContext: ViewsContext, hasFocus: Boolean) =
        putDataViewModel.putTvColorData(
            viewsContext,
            getString(R.string.first_color_play),
            getString(R.string.sec_color_play),
            getString(R.string.third_color_play),
            hasFocus
        )

    fun updateSecondButtonFocus(viewsContext: ViewsContext, hasFocus: Boolean) =
        putDataViewModel.putTvColorData(
            viewsContext,
            getString(R.string.first_color_like),
            getString(R.string.sec_color_like),
            getString(R.string.third_color_like),
            hasFocus
        )

    /**
     * A null result means the favourites request failed: the icon flipped at the click goes back.
     */
    fun setFavoriteIcon(isFavorite: Boolean?) {
        // A null emission shows nothing. True picks the added message and false picks the
        // removed one.
        val added = isFavorite
        if (added != null) {
            val message = if (added) "added_to_my_list_message.json" else "removed_from_my_list_message.json"
            showTvSuccessSnackBar(requireContext(), activity, message)
        }
        // Without selectedContent nothing else changes. A null result flips isFavorite back, so
        // true after the click becomes false again; the favourites button is then redrawn from the
        // model's state.
        val content = selectedContent ?: return
        if (isFavorite == null) content.isFavorite = !content.isFavorite
        favoritesViewsContext?.let { putDataViewModel.putFavoritesVisibilityData(it, content.isFavorite) }
    }

    /** Down from the full info reaches the recommendations only when there are some. */
    fun setFocuses(items: List<ContentModel>?) {
        // With no recommendations, down points at the container itself, so focus stays put;
        // otherwise it moves to recommendedList.
        binding.bottomInfoContainer.nextFocusDownId =
            if (items.isNullOrEmpty()) binding.bottomInfoContainer.id else binding.recommendedList.id
    }

    /**
     * Opening a recommended item goes through FragmentLambda with this fragment and the item's id.
     */
    fun navigateToMovieDetails(contentId: Long) = FragmentLambda(this, 0).invoke(contentId)

    fun onRecommendedFocusChanged(hasFocus: Boolean, position: Int) {
        binding.apply {
            // The blackout is hidden while the recommendations have focus, and shown again
            // otherwise; the first card scrolls the root view to alsoMayLike over 300 ms.
            blackout.visibility = if (hasFocus) View.GONE else View.VISIBLE
            if (hasFocus && position == 0) {
                // Animates rootDetailsView's scrollY from its current value to the top of
                // alsoMayLike.
                val topScroll = ObjectAnimator.ofInt(rootDetailsView, "scrollY", alsoMayLike.top)
                topScroll.duration = 300L
                topScroll.interpolator = DecelerateInterpolator()
                topScroll.start()
            }
        }
    }
}
