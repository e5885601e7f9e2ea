/*
 * Builds a screen of movie category rows stacked in categoriesStack, with a large banner above
 * them that follows the focused card. onViewCreated observes the view model's category list and
 * each loaded row and passes them to CategoryRowCallback. createCategory inflates one row view and
 * appends it to both categoriesStack and categoryRow. Focus changes inside a row fade the banner
 * to that item, and Up/Down keys move viewModel.selectedCategoryIndex within categoryRow.
 * onDestroyView saves the focused row's scroll position and resets the other rows' blur flags, so
 * createCategory can restore that position when the rows are rebuilt.
 */
package com.dradarex.android.ui.browse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.browse.CategoryRowCallback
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
import com.dradarex.android.databinding.FragmentBrowseBinding
import com.dradarex.android.databinding.ViewMoviesCategoryBinding
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.base.BaseFragment
import com.dradarex.android.ui.base.CustomScrollView
import com.dradarex.android.ui.models.Focus
import com.dradarex.android.ui.models.ListItem
import com.dradarex.android.utils.getJsonConfigValue
import com.dradarex.android.utils.analytics.PageOpenEventSender
import com.dradarex.android.utils.analytics.ScreenRoute
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BrowseFragment : Hilt_BrowseFragment<BrowseViewModel>(R.layout.fragment_browse), CustomScrollView.OnKeyPressed {

    private companion object {
        const val MOVIES = "Movies/"
    }

    /**
     * Set only when tvActivity is non-null. While it stays null, the banner is never created and
     * animateBanner skips putBannerData.
     */
    var viewsContext: ViewsContext? = null

    val binding by viewBinding(FragmentBrowseBinding::bind)

    /**
     * Row views in the order createCategory added them. Its size is the upper bound for Down
     * navigation in onKeyPressed.
     */
    private val categoryRow = ArrayList<View>()

    /**
     * Reset to 0 in onViewCreated. The loadedRow observer checks it to decide whether a row's
     * first item builds the banner.
     */
    var selectedRow = 0

    /**
     * The model the banner currently shows, compared with == so that refocusing the same item does
     * not restart the fade.
     */
    private var banner: ContentModel? = null

    val viewModel by viewModels<BrowseViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setEmptyOnBackPressed()

        tvActivity?.let {
            viewsContext = FastAdd.createDefaultViewsContext(requireActivity())
            // Up/Down keys from the scroll view are routed to onKeyPressed rather than scrolling
            // smoothly on their own.
            binding.scrollView.isSmoothScrollingEnabled = false
            binding.scrollView.setOnKeyPressedListener(this)
            // With inclusive set to false, entries above the categories destination are popped but
            // that destination stays.
            navigationController.popBackStack(R.id.navigation_categories_tv, false)
        }

        viewModel.categoriesRows.observe(viewLifecycleOwner) {
            categoryRow.clear()
            CategoryRowCallback(this, 0)(it)
        }

        viewModel.loadedRow.observe(viewLifecycleOwner) { row ->
            if (row == null) return@observe
            // The first loaded row also provides the banner content
            if (selectedRow == 0) {
                val first = row.second.firstOrNull()
                val context = viewsContext
                if (first != null && context != null) {
                    createMovieBannerView(context, first)
                }
            }
            // Each loaded row takes the next index in arrival order, and that index must match its
            // child position in categoriesStack for the focus lookups in onDestroyView; the
            // callback then asks for the next row.
            CategoryRowCallback(this, 1)(row)
        }

        // The fragment outlives its view, so rows and the selection from an earlier view are
        // dropped before fetching again.
        categoryRow.clear()
        selectedRow = 0

        viewModel.fetchCategoriesRows()
    }

    private fun animateBanner(model: ContentModel?) {
        if (model == null || model == banner) return
        banner = model
        // Fades out over 200 ms, swaps the banner data and image once the view is invisible, then
        // fades back in over 200 ms.
        binding.movieBannerView.animate().alpha(0f).setDuration(200L).withEndAction {
            viewsContext?.let { putDataViewModel.putBannerData(it, model, ContentType.Movies) }
            loadBanner(model.banner)
            binding.movieBannerView.animate().alpha(1f).setDuration(200L)
        }
    }

    fun createCategory(row: Pair<Category, List<ContentModel>>, index: Int) {
        val categoryBinding = ViewMoviesCategoryBinding.bind(
            LayoutInflater.from(requireContext())
                .inflate(R.layout.view_movies_category, binding.categoriesStack, false)
        )
        val root = categoryBinding.root

        // Only the previously focused row restores its saved scroll position
        val savedPosition =
            if (index == viewModel.focusedCardIndexes.first && viewModel.recyclersPositions.isNotEmpty())
                viewModel.recyclersPositions[0]
            else -1

        val items = row.second.map { ListItem.MovieItem(it) }

        val context = requireContext()
        val icon = if (context.isTv()) R.id.moviesIcon else null

        val id = row.first.id
        val title = row.first.title
        // Each focus change inside the row passes the focused content to animateBanner.
        initContentCategory(
            categoryBinding,
            PageRow(0L, title, RowContentType.Movie, RowType.Tag, id),
            row.first.title,
            items,
            MOVIES,
            categoryRow,
            index,
            focusedCardIndexes = viewModel.focusedCardIndexes,
            recyclerPosition = savedPosition,
            onFocusChanged = { content, _, _ -> animateBanner(content) },
            baseViewModel = viewModel
        )
        // Adding the view to both lists in one step keeps categoryRow in the same order as the
        // rows added here to categoriesStack.
        binding.categoriesStack.addView(root)
        categoryRow.add(root)
    }

    private fun createMovieBannerView(viewsContext: ViewsContext, model: ContentModel) {
        // Both the image and the left overlay take 84% of the screen height; for example, 1080 px
        // becomes 907 px after truncation.
        val bannerHeight = (getScreenHeight() * 0.84).toInt()
        with(binding) {
            val leftParams = leftOverlay.layoutParams
            leftParams.height = bannerHeight
            leftOverlay.layoutParams = leftParams
            val imageParams = imageView.layoutParams
            imageParams.height = bannerHeight
            imageView.layoutParams = imageParams
        }

        // The same JSON string serves both as the view layout and as the key for
        // getJsonConfigValue.
        val bannerJson = getString(R.string.banner_tv_json)
        putDataViewModel.putBannerData(viewsContext, model, ContentType.Movies)
        FastAdd.createFastAddView(
            binding.movieBannerView,
            viewsContext,
            bannerJson,
            getJsonConfigValue(activity, bannerJson)
        )
        loadBanner(model.banner)

        with(binding) {
            // The banner and its overlays are shown only after the sizes, data and image are in
            // place.
            movieBannerView.isVisible = true
            imageView.isVisible = true
            topOverlay.isVisible = true
            bottomOverlay.isVisible = true
            leftOverlay.isVisible = true
        }
    }

    /**
     * A null image loads the placeholder drawable. Otherwise the path is appended to
     * DataHolder.urlForRequest, so "/a.jpg" loads from urlForRequest + "/a.jpg". Both are
     * center-cropped.
     */
    fun loadBanner(image: String?) {
        if (image == null) {
            Glide.with(requireContext()).load(R.drawable.empty_banner)
                .transform(CenterCrop()).into(binding.imageView)
        } else
            Glide.with(requireContext()).load(String.format("%s%s", DataHolder.urlForRequest, image))
                .transform(CenterCrop())
                .into(binding.imageView)
    }

    override fun onDestroyView() {
        // A cancelled ViewPropertyAnimator does not run its withEndAction, so a pending banner
        // swap cannot touch the binding after the view is gone.
        binding.movieBannerView.animate().cancel()
        viewModel.recyclersPositions.clear()

        // An index of -1 means no row was focused; nothing is saved and no blur flags are reset.
        val (index, _) = viewModel.focusedCardIndexes
        if (index != -1) {
            val rowWithContent = binding.categoriesStack.getChildAt(index)
            val recyclerList = rowWithContent?.findViewById<RecyclerView>(R.id.list)
            if (recyclerList?.layoutManager != null) {
                val layoutManager = recyclerList.layoutManager as LinearLayoutManager
                val savedRecyclerViewState: Int =
                    layoutManager.findFirstVisibleItemPosition()
                viewModel.recyclersPositions.add(savedRecyclerViewState)
            }

            // Every row except the focused one has its blur flags reset to false; the focused row
            // keeps its own flags.
            val keys = viewModel.rowItemsBlurred.keys
            keys.forEach {
                if (it != index) {
                    val booleans = viewModel.rowItemsBlurred[it]
                    booleans?.fill(false)
                }
            }
        }
        // Runs before super; the loadedRow observer ignores null values, so they do not build
        // rows.
        viewModel.emitNullValues()
        super.onDestroyView()
    }

    override fun onKeyPressed(focus: Focus) {
        // The index is read once before it changes. For example, at index 2 with 5 rows, Down
        // moves the view model to 3 and animates toward 3. At either end nothing moves, and any
        // other focus value does nothing.
        val selectedCategoryIndex = viewModel.selectedCategoryIndex
        when (focus) {
            Focus.Up -> {
                if (selectedCategoryIndex > 0) {
                    viewModel.selectedCategoryIndex--
                    animateRows(binding.categoriesStack, binding.scrollView, categoryRow, focus, selectedCategoryIndex - 1)
                }
            }
            Focus.Down -> {
                if (selectedCategoryIndex < categoryRow.size - 1) {
                    viewModel.selectedCategoryIndex++
                    animateRows(binding.categoriesStack, binding.scrollView, categoryRow, focus, selectedCategoryIndex + 1)
                }
            }
            else -> {
            }
        }

        // Cleared after every key press, whether or not it moved the selection.
        DataHolder.focusEvent = null
    }

    override fun onResume() {
        super.onResume()
        tvActivity?.changeNavBarEnable(true)
    }

    override fun onStart() {
        // Sent on every start, including when returning to this screen, and before super.onStart.
        PageOpenEventSender.send(ScreenRoute.Categories)
        super.onStart()
    }
}
