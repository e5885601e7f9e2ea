/*
 * Builds the categories screen as a Hilt-injected fragment: a header that shows either a sign-in
 * button or the user's initials, a Movies/TV Shows tab strip built with FastAdd from a JSON
 * layout, and a vertical stack of horizontal content rows. Three LiveData streams from
 * CategoriesViewModel feed RowAddObserver, which calls back into createCategory to inflate each
 * row and append it to the stack. When the view is destroyed, the fragment records each row's
 * first visible item in the view model and sets loadSavedRows. The next onViewCreated can then
 * rebuild the same rows and pass those positions back through createCategory.
 */
package com.dradarex.android.ui.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.categories.actions.CategoryClickListener
import app.categories.actions.ContentTypeTabListener
import app.categories.actions.RowAddObserver
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.ui.view.ViewsContext
import com.tordanor.fastadd.utils.isTablet
import com.dradarex.android.R
import com.dradarex.android.data.models.Category
import com.dradarex.android.data.models.PageRow
import com.dradarex.android.data.models.RowContentType
import com.dradarex.android.data.models.RowType
import com.dradarex.android.databinding.FragmentCategoriesBinding
import com.dradarex.android.databinding.ViewMoviesCategoryBinding
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.base.BaseFragment
import com.dradarex.android.ui.models.ListItem
import com.dradarex.android.utils.analytics.PageOpenEventSender
import com.dradarex.android.utils.analytics.ScreenRoute
import com.dradarex.android.utils.getJsonConfigValue
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref

/**
 * A simple [Fragment] subclass.
 */
@AndroidEntryPoint
class CategoriesFragment :
    Hilt_CategoriesFragment<CategoriesViewModel>(R.layout.fragment_categories) {
    val binding: FragmentCategoriesBinding by viewBinding(FragmentCategoriesBinding::bind)
    val viewModel: CategoriesViewModel by viewModels()
    /**
     * Reset to 0 in onViewCreated before the categories are requested, so a recreated view starts
     * counting rows again.
     */
    var rowIndex = 0

    private companion object {
        const val ON_DEMAND = "On Demand/"

        /**
         * Offset passed with the gradient view to setScrollListener for the scroll view.
         */
        const val SCROLL_OFFSET = 5
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setEmptyOnBackPressed()

        setTabletHeaderMargins(binding.header.root)

        // The sign-in button and the initials avatar are mutually exclusive, and the initials are
        // only read when a user is signed in.
        binding.header.tvSignIn.isVisible = !viewModel.isUserSignedIn()
        binding.header.userLogo.isVisible = viewModel.isUserSignedIn()
        if (viewModel.isUserSignedIn()) binding.header.userLogo.text = viewModel.getUserInitials()

        // Each header view gets its own listener, built with this fragment and a distinct index
        // (0, 1, 2).
        binding.header.tvSignIn.setOnClickListener(CategoryClickListener(this, 0))
        binding.header.userLogo.setOnClickListener(CategoryClickListener(this, 1))
        binding.header.searchBtn.setOnClickListener(CategoryClickListener(this, 2))

        binding.gradient.visibility = if (isGradVisible) View.VISIBLE else View.GONE

        if (requireContext().isTablet()) {
            // The cast assumes the stack's parent is a LinearLayout; on tablets the stack gets a
            // 24dp top margin.
            val layoutParams = binding.categoriesStack.layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin = dpToPx(24)
            binding.categoriesStack.layoutParams = layoutParams
        }

        // The tab listener sets the tab colours through this reference once the context exists.
        val viewsContextRef = Ref.ObjectRef<ViewsContext?>()
        val viewsContext = FastAdd.createCustomViewsContext(requireActivity(), ContentTypeTabListener(this, viewsContextRef))
        viewsContextRef.element = viewsContext

        // The two colour sets are swapped between the Movies and TvShows cases, so the selected
        // tab gets the #333333/#f2f2f2 pair. Channels adds no tab colours.
        when (viewModel.selectedContentType) {
            ContentType.Movies -> {
                viewsContext.addData(
                    mapOf(
                        "movies_text_color" to "#333333",
                        "movies_bg_color" to "#f2f2f2",
                        "tvshows_text_color" to "#f2f2f2",
                        "tvshows_bg_color" to "#1af2f2f2",
                    ),
                )
            }

            ContentType.TvShows -> {
                viewsContext.addData(
                    mapOf(
                        "movies_text_color" to "#f2f2f2",
                        "movies_bg_color" to "#1af2f2f2",
                        "tvshows_text_color" to "#333333",
                        "tvshows_bg_color" to "#f2f2f2",
                    ),
                )
            }

            else -> {}
        }

        // With no main activity this falls back to false, so the TV shows tab gets the value
        // getVisibility returns for false.
        val isTabAvailable = mainActivity?.isTvShowsTabAvailable() ?: false
        viewsContext.addData(
            mapOf(
                "tvshows_tab_visibility" to getVisibility(isTabAvailable),
            ),
        )

        // The same file name both selects the layout and is the key passed to getJsonConfigValue.
        val fastAddTabsFileName =
            if (requireContext().isTablet()) {
                "tv_shows_module_tablet_tabs.json"
            } else {
                "tv_shows_module_tabs.json"
            }

        FastAdd.createFastAddView(
            binding.tabs,
            viewsContext,
            fastAddTabsFileName,
            getJsonConfigValue(activity, fastAddTabsFileName),
        )

        setScrollListener(binding.scrollView, binding.gradient, SCROLL_OFFSET)

        if (requireContext().isTablet()) binding.bottomSeparator.layoutParams.height = dpToPx(24)
        // A content type rebuilds the stack (from the saved rows or by loading anew); each loaded
        // row is added and asks for the next one.
        viewModel.contentTypeRows.observe(viewLifecycleOwner, RowAddObserver(this, 0)::invoke)
        viewModel.loadedMovieRow.observe(viewLifecycleOwner, RowAddObserver(this, 1)::invoke)
        viewModel.loadedTvShowRow.observe(viewLifecycleOwner, RowAddObserver(this, 2)::invoke)

        // Reset before getContentCategories so that the rows produced by this load are counted
        // from zero.
        rowIndex = 0

        viewModel.getContentCategories()
    }

    /**
     * Inflates one row without attaching it, fills it through initContentCategory, and only then
     * appends it to the end of the stack. Rows therefore appear in the order this is called.
     */
    fun createCategory(
        type: ContentType,
        categoryWithContent: Pair<Category, List<ContentModel>>,
        index: Int,
    ) {
        val (category, content) = categoryWithContent
        val title = category.title
        val categoryBinding =
            ViewMoviesCategoryBinding.bind(
                LayoutInflater.from(requireContext())
                    .inflate(R.layout.view_movies_category, binding.categoriesStack, false),
            )
        val root = categoryBinding.root

        // The first row sits directly under the tabs
        if (index == 0) {
            val params = categoryBinding.title.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = 0
            categoryBinding.title.layoutParams = params
        }

        // Positions come from the previous onDestroyView. With three saved positions, index 3 gets
        // -1 instead of an out-of-range read.
        val savedPosition =
            if (index < viewModel.recyclersPositions.size) viewModel.recyclersPositions[index] else -1

        val items =
            content.map {
                // Used as an expression, so the when must cover every ContentType; each type maps
                // to its own list item class.
                when (type) {
                    ContentType.Movies -> ListItem.MovieItem(it)
                    ContentType.Channels -> ListItem.LiveItem(it)
                    ContentType.TvShows -> ListItem.TvShowItem(it)
                }
            }

        // The row has id 0 and is tagged by category id. Only Movies maps to RowContentType.Movie,
        // so Channels and TvShows both become TvShow rows.
        initContentCategory(
            categoryBinding,
            PageRow(
                0L,
                title,
                if (type == ContentType.Movies) RowContentType.Movie else RowContentType.TvShow,
                RowType.Tag,
                category.id,
            ),
            title,
            items,
            ON_DEMAND,
            arrayListOf(),
            index,
            recyclerPosition = savedPosition,
        )

        binding.categoriesStack.addView(root)
        // The progress view is hidden as soon as the first row is added.
        binding.progressView.isVisible = false
    }

    override fun onDestroyView() {
        // Flags the view model to rebuild from the saved rows on the next view creation, instead
        // of loading anew.
        viewModel.loadSavedRows = true
        viewModel.recyclersPositions.clear()

        // Only children that contain a list with a layout manager add a position. If child 0 had
        // none, child 1's position would be stored at index 0.
        for (i in 0 until binding.categoriesStack.childCount) {
            binding.categoriesStack.getChildAt(i)?.findViewById<RecyclerView>(R.id.list)?.let {
                if (it.layoutManager != null) {
                    // The cast assumes every row list uses a LinearLayoutManager.
                    viewModel.recyclersPositions.add((it.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
                }
            }
        }

        // Runs while the binding is still valid, before super.onDestroyView.
        viewModel.emitNullValues()
        super.onDestroyView()
    }

    override fun onStart() {
        // The page-open event is sent on every start, before the base class's onStart.
        sendPageOpenEvent()
        super.onStart()
    }

    fun sendPageOpenEvent() {
        // Movies reports the Categories route, and any other content type, including Channels,
        // reports TvShowsModule.
        PageOpenEventSender.send(
            if (viewModel.selectedContentType == ContentType.Movies) {
                ScreenRoute.Categories
            } else {
                ScreenRoute.TvShowsModule
            },
        )
    }
}
