/*
 * Sets up the recommended-movies grid screen, adjusting its layout for TV or phone, filling in the
 * sign-in or user header, and inflating a title block from a JSON config. onViewCreated builds a
 * PagingGridListAdapter and a GridLayoutManager with the same span count, then wires the adapter's
 * callbacks to navigation and focus scrolling. It collects the view model's paged flow into that
 * adapter. The adapter's load state drives the progress view, and scroll position drives the top
 * gradient on non-TV devices.
 */
package com.dradarex.android.ui.recommended

import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.map
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.utils.isTv
import com.dradarex.android.R
import com.dradarex.android.data.models.RowType
import com.dradarex.android.databinding.FragmentRecommendsBinding
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.base.BaseFragment
import com.dradarex.android.ui.base.lists_utils.GridItemDecoration
import com.dradarex.android.ui.base.lists_utils.PagingGridListAdapter
import com.dradarex.android.utils.getGridCardSize
import com.dradarex.android.utils.getJsonConfigValue
import com.dradarex.android.utils.analytics.PageOpenEventSender
import com.dradarex.android.utils.analytics.ScreenRoute

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RecommendsFragment : Hilt_RecommendsFragment<RecommendsViewModel>(R.layout.fragment_recommends) {

    private val binding by viewBinding(FragmentRecommendsBinding::bind)
    private val viewModel: RecommendsViewModel by viewModels()
    private lateinit var recommendedItemDecoration: GridItemDecoration
    /**
     * Passed as the adapter's initial focusedPosition; this class never changes it from 0.
     */
    private var listPosition = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setEmptyOnBackPressed()

        val isTvDevice = requireContext().isTv()
        val viewsContext = FastAdd.createDefaultViewsContext(requireActivity())
        recommendedItemDecoration = GridItemDecoration(
            spacing = 4.dpToPx(),
            paddingHorizontalOrVertical = (if (isTvDevice) 0 else 6).dpToPx()
        )

        if (isTvDevice) {
            binding.header.root.isVisible = false
            // The cast throws if the list's parent is not a ConstraintLayout, and reassigning
            // layoutParams makes the list lay out again with the new margins.
            binding.list.layoutParams = binding.list.layoutParams.apply {
                this as ConstraintLayout.LayoutParams
                marginStart = 68.dpToPx()
                marginEnd = 68.dpToPx()
                topMargin = LIST_MARGIN_TOP_TV.dpToPx()
            }
        }

        binding.header.apply {
            // Signed-out users see only the sign-in text and signed-in users see only their
            // initials, so exactly one of the two views is visible.
            if (!viewModel.isUserSignedIn()) {
                tvSignIn.isVisible = true
                userLogo.isVisible = false
            } else {
                tvSignIn.isVisible = false
                userLogo.isVisible = true
                userLogo.text = viewModel.getUserInitials()
            }
        }

        // The category data is added before createFastAddView, which receives this same
        // viewsContext.
        viewsContext.addData(
            mapOf(
                "category" to getString(R.string.recommended_text)
            )
        )

        // The same file name is passed to createFastAddView and used to look up its config value.
        val fileRawName =
            if (isTvDevice) "tv_title.json" else "main_screens_title.json"

        FastAdd.createFastAddView(
            binding.recommendedContainer,
            viewsContext,
            fileRawName,
            getJsonConfigValue(activity, fileRawName)
        )

        binding.header.tvSignIn.setOnClickListener {
            navigateToSignIn(R.id.navigation_recommended)
        }

        binding.header.userLogo.setOnClickListener {
            navigateToLogout()
        }

        // The adapter, the card size and the GridLayoutManager all get this one span count, so
        // card widths match the grid columns.
        val spanCount = getGridSpanCount()
        val adapter = PagingGridListAdapter(
            ContentType.Movies,
            spanCount,
            isTvDevice,
            getGridCardSize(requireContext(), spanCount, 16, 8),
            focusedPosition = listPosition
        )

        adapter.showContentDetails = { contentId -> showContentDetails(contentId, ContentType.Movies) }
        adapter.showCreatorDetails = { containerId -> showCreatorDetails(containerId) }
        adapter.showLanguageDetails = { lang -> openCategoryScreen(lang.id, lang.title, RowType.Collection) }
        val layoutManager = GridLayoutManager(context, spanCount)
        // On TV, as focus moves between items, the grid scrolls to keep the focused position in
        // view.
        adapter.onFocusChanged = { position -> scrollGrid(binding.list, layoutManager, spanCount, position) }
        // Progress shows only while a refresh is loading; it hides once the refresh finishes, with
        // or without items, or fails.
        adapter.addLoadStateListener { p1 ->
            if (isViewAdded()) {
                // Only the source's refresh state is checked, so appending later pages never shows
                // the progress view.
                val isRefreshLoading = p1.source.refresh is LoadState.Loading
                binding.progressView.visibility =
                    if (isRefreshLoading) View.VISIBLE else View.GONE
            }
        }

        binding.list.apply {
            this.layoutManager = layoutManager
            this.adapter = adapter
            // Keeps the list at one decoration, so spacing is not added twice if this runs again
            // on the same list.
            if (itemDecorationCount == 0) {
                addItemDecoration(recommendedItemDecoration)
            }
        }

        // Show the top gradient once the first row scrolls under the top edge
        if (!isTvDevice) binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // When a later row is first, the gradient always shows. When row 0 is first,
                // list[0] is its view, so y = -12f shows the gradient and y = 0f hides it.
                when (layoutManager.findFirstVisibleItemPosition()) {
                    0 -> binding.gradient.visibility =
                        if (binding.list[0].y < 0F) View.VISIBLE else View.GONE
                    else -> binding.gradient.visibility = View.VISIBLE
                }
            }
        })

        viewLifecycleOwner.lifecycleScope.launch {
            // Each item is a pair; only the ContentModel is kept. collectLatest drops an
            // unfinished submitData when a newer page arrives, and the collection stops with the
            // view's lifecycle.
            viewModel.recommendedMovies.collectLatest { page -> adapter.submitData(page.map { it.first }) }
        }

        // Sets the gradient's initial state before any scroll event arrives.
        binding.gradient.visibility = if (isGradVisible) View.VISIBLE else View.GONE
    }

    override fun onStart() {
        // Runs on every start, including returns from the background, before super.onStart.
        PageOpenEventSender.send(ScreenRoute.Recommended)
        super.onStart()

    }

    companion object {
        const val LIST_MARGIN_TOP_TV = 15
    }
}
