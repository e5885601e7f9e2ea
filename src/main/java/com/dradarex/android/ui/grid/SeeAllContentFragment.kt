/*
 * Shows one content row as a paged grid under a title header built by FastAdd, with layout tuned
 * for TV, tablet and phone. onViewCreated turns the lazily read arguments into contentType and
 * screenRoute. It then builds the grid manager, card size and PagingGridListAdapter, and collects
 * the view model's paged content into the adapter for as long as the view lives. onStart sends a
 * page-open event only when screenRoute is set. On TV the fragment registers itself as the focus
 * listener, so a down action on Back navigates back; onDestroyView removes that listener.
 */
package com.dradarex.android.ui.grid

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.map
import app.ui.categories.ArgumentReader
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.utils.isTablet
import com.tordanor.fastadd.utils.isTv
import com.dradarex.android.R
import com.dradarex.android.data.models.RowType
import com.dradarex.android.databinding.FragmentSeeAllContentBinding
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.base.lists_utils.GridItemDecoration
import com.dradarex.android.ui.base.lists_utils.PagingGridListAdapter
import com.dradarex.android.ui.main.TvActivity
import com.dradarex.android.ui.models.Focus
import com.dradarex.android.utils.analytics.PageOpenEventSender
import com.dradarex.android.utils.analytics.ScreenRoute
import com.dradarex.android.utils.getGridCardSize
import com.dradarex.android.utils.getJsonConfigValue
import com.dradarex.android.utils.showErrorSnackBar
import com.dradarex.android.utils.showTvErrorSnackBar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SeeAllContentFragment : Hilt_SeeAllContentFragment<SeeAllContentViewModel>(R.layout.fragment_see_all_content),
    TvActivity.OnFocusChanged {

    lateinit var itemDecoration: GridItemDecoration
    /**
     * Arguments are read by position, once, on first access; a null or non-Boolean value at index
     * 0 makes the cast throw.
     */
    private val addContentTypeToTitle by lazy { ArgumentReader(this, 0)() as Boolean }
    private val updateList by lazy { ArgumentReader(this, 3)() as Boolean }
    /**
     * Nullable name of a ContentType constant, resolved into contentType in onViewCreated.
     */
    private val contentTypeArg by lazy { ArgumentReader(this, 1)() as String? }
    /**
     * Keeps Movies when no content type argument is given.
     */
    var contentType: ContentType = ContentType.Movies
    private val screenRouteArg by lazy { ArgumentReader(this, 2)() as String? }
    /**
     * Stays null without a route argument, which skips the page-open event in onStart.
     */
    var screenRoute: ScreenRoute? = null

    val binding by viewBinding(FragmentSeeAllContentBinding::bind)
    var pageSize = 0

    val viewModel: SeeAllContentViewModel by viewModels()

    /**
     * The entity id depends on the row type: User rows use the creator id from the filters, and
     * every other row uses rowEntityId. A User row with no filters or creatorId sends 0.
     */
    override fun onStart() {
        screenRoute?.let {
            viewModel.currentRow.let { row ->
                val id = if (row.rowEntityType == RowType.User) {
                    row.filters?.creatorId
                } else {
                    row.rowEntityId
                }

                PageOpenEventSender.send(
                    it, entityId = id ?: 0,
                    title = row.title
                )
            }
        }
        // The event is sent before the base onStart runs.
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // valueOf throws IllegalArgumentException when the argument matches no constant name.
        contentType = contentTypeArg?.let { ContentType.valueOf(it) } ?: ContentType.Movies
        screenRoute = screenRouteArg?.let { ScreenRoute.valueOf(it) }

        val isTvDevice = requireContext().isTv()
        if (isTvDevice) {
            tvActivity?.setFocusListener(this)
        }

        // The callback is tied to viewLifecycleOwner, so it is removed with the view. On TV it
        // consumes back presses without acting, because there Back is handled through
        // onActionDownFocusChanged.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!requireContext().isTv()) {
                    navigateBack()
                }
            }
        })

        val addContext = FastAdd.createDefaultViewsContext(requireActivity())

        val mobileMargin = 4.dpToPx()

        itemDecoration = GridItemDecoration(0, mobileMargin)

        // With addContentTypeToTitle, a row titled "Action" and TvShows gives "Action " plus the
        // tv_shows_tab_title string. Any type other than Movies or TvShows takes the channels
        // title.
        var pageTitle = viewModel.currentRow.title
        if (addContentTypeToTitle)
            pageTitle += " " + getString(
                when (contentType) {
                    ContentType.Movies -> R.string.movies
                    ContentType.TvShows -> R.string.tv_shows_tab_title
                    else -> R.string.channels_title
                }
            )


        addContext.addData(mapOf("category" to pageTitle))

        // TV and mobile load different header JSON configs by name, and the same name is passed to
        // both createFastAddView and getJsonConfigValue.
        val configName = if (isTvDevice) "see_all_tv_title.json" else "grid_header.json"

        // On mobile the header's end is constrained to the parent; on TV it is later set to wrap
        // content from the parent's start.
        if (!isTvDevice) {
            val layoutParams = binding.textContainer.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            binding.textContainer.layoutParams = layoutParams
        }

        FastAdd.createFastAddView(
            binding.textContainer,
            addContext,
            configName,
            getJsonConfigValue(activity, configName)
        )


        val isChannels = contentType == ContentType.Channels
        val gridSpanCount = getGridSpanCount(isChannels)
        val manager = GridLayoutManager(
            context,
            gridSpanCount
        )

        // The horizontal offset of 68 on TV matches the 68 dp list margins set further down; 16 is
        // used otherwise.
        val listCardSize = getGridCardSize(
            requireContext(),
            spanCount = gridSpanCount,
            horizontalOffset = if (isTvDevice) 68 else 16,
            cardsOffset = 8,
            isLive = isChannels,
        )

        // Captured at view creation, so the updateRow call below derives its copy from this row.
        val movedRow1 = viewModel.currentRow

        val adapter = PagingGridListAdapter(
            contentType = contentType,
            spanCount = gridSpanCount,
            isVerticalOrientation = isTvDevice,
            itemSize = listCardSize,
            totalItemsCount = pageSize
        )

        adapter.showContentDetails = { content -> showContentDetails(content, contentType) }
        adapter.showCreatorDetails = { creator -> showCreatorDetails(creator) }
        adapter.showLanguageDetails = { lang -> openCategoryScreen(lang.id, lang.title, RowType.Collection) }
        adapter.startLivePlayer = { channel -> navigateToLiveTv(channel.id) }
        // Each focused position scrolls the grid, using the same span count as the layout manager.
        adapter.onFocusChanged = { position ->
            scrollGrid(binding.list, manager, gridSpanCount, position)
        }
        // Any load state change, including an error, shows the list. Progress shows only while a
        // refresh is loading; it hides once the refresh finishes, with or without items, or fails.
        adapter.addLoadStateListener { loadState ->
            binding.list.visibility = View.VISIBLE
            // The progress view is touched only when isViewAdded allows it. The visibility check
            // uses the source refresh state, not the combined one.
            if (isViewAdded()) {
                val isRefreshLoading = loadState.source.refresh is LoadState.Loading
                binding.progressView.visibility =
                    if (isRefreshLoading) View.VISIBLE else View.GONE
            }
            // The combined refresh state is used here, so one snackbar is shown for each such
            // state change, in the TV or mobile style.
            if (loadState.refresh is LoadState.Error) {
                val message = getString(R.string.connection_error)
                if (isTvDevice) showTvErrorSnackBar(requireContext(), activity, message)
                else showErrorSnackBar(requireContext(), activity, message)
            }
        }

        binding.list.layoutManager = manager
        binding.list.adapter = adapter
        // The decoration is added only when the list has none, so it is never stacked twice.
        if (binding.list.itemDecorationCount == 0) binding.list.addItemDecoration(itemDecoration)

        if (!isTvDevice) {
            binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // On mobile the top gradient hides only while the first item is on screen and
                    // not scrolled above the top edge. For example, a first child at y = -10 shows
                    // it and one at y = 0 hides it.
                    val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
                    if (firstVisibleItemPosition == 0) {
                        // While position 0 is visible, list[0] is the first child view, which
                        // holds that item.
                        binding.gradient.isVisible = binding.list[0].y < 0F
                    } else {
                        binding.gradient.isVisible = true
                    }
                }
            })
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a pending submitData when a new page arrives; each pair is
            // reduced to its first element for the adapter.
            viewModel.content.collectLatest { page -> adapter.submitData(page.map { it.first }) }
        }

        // With update_list, the row is replaced by a copy that differs only in id; for example, id
        // 5 becomes 6.
        if (updateList) {
            val updated = movedRow1.copy(id = movedRow1.id + 1)
            viewModel.updateRow(updated)
        }

        if (isTvDevice) {
            // TV margins are given in dp and converted to pixels before they are applied.
            val margin = 68.dpToPx()
            binding.list.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginStart = margin
                marginEnd = margin
                topMargin = LIST_MARGIN_TOP_TV.dpToPx()
            }
            binding.textContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginEnd = 0
                marginStart = 0
                width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            }
        } else {
            // Tablets get wider list side margins and a shifted back button; phones keep the
            // layout defaults.
            if (requireContext().isTablet()) {
                val margin = TABLET_LIST_HORIZONTAL_MARGIN.dpToPx()
                binding.list.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    marginStart = margin
                    marginEnd = margin
                }
                binding.backBtn.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    marginStart = 6.dpToPx()
                }
            }

            // The on-screen back button is shown only on non-TV devices, where it navigates back
            // like the system back press.
            binding.backBtn.apply {
                isVisible = true
                setOnClickListener { navigateBack() }
            }
        }

        binding.list.isVisible = true
    }

    /**
     * Only a down action with Back focus navigates; a long press is handled the same way as a
     * short one.
     */
    override fun onActionDownFocusChanged(focus: Focus, isLongPress: Boolean) {
        if (focus == Focus.Back) {
            navigateBack()
        }
    }

    override fun onActionUpFocusChanged(focus: Focus) {}

    /**
     * The focus listener is removed before the base view teardown.
     */
    override fun onDestroyView() {
        removeFocusListenerForTv(this)
        super.onDestroyView()
    }

    companion object {
        const val SCREEN_ROUTE_KEY = "screen_route"
        /**
         * Both margins are in dp and are converted with dpToPx where they are used.
         */
        const val LIST_MARGIN_TOP_TV = 24
        const val TABLET_LIST_HORIZONTAL_MARGIN = 22
        const val ARG_ADD_CONTENT_TYPE_TO_TITLE = "add_content_type_to_title"
        const val ARG_UPDATE_LIST = "update_list"
    }
}
