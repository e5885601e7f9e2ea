/*
 * Shows a creator's page: a banner and info block, Movies/TV Shows tabs, an optional genre picker,
 * and a paged grid of content. onViewCreated lays out the views for phone or tablet, observes
 * creator info and content availability on the view model, and then starts both requests for
 * creatorId. changeTabs, loadTabs, loadCards and updateSelectedContentType are not called by
 * onViewCreated itself. The selected genre id is kept as a string in FastAdd.variables under
 * SELECTED_GENRE_INDEX. getNewGenre, the genres dialog, handleGenresPopupBack and updateRow all
 * read it, and onDestroy clears it unless the activity is only changing configuration.
 */
package com.dradarex.android.ui.creator

import android.app.AlertDialog
import app.creator.CancelListener
import app.creator.CreatorAppBarListener
import app.creator.CreatorFragmentCallback
import app.creator.CreatorTabSwitchLambda
import app.creator.DialogCloseListener
import app.creator.DismissListener
import app.creator.collectLifecycleContent
import app.ui.coroutines.FastAddViewsCallback
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.google.android.material.appbar.AppBarLayout
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.ui.view.ViewsContext
import com.tordanor.fastadd.utils.getScreenHeight
import com.tordanor.fastadd.utils.getScreenWidth
import com.tordanor.fastadd.utils.isTablet
import com.tordanor.fastadd.utils.isVerticalOrientation
import com.dradarex.android.R
import com.dradarex.android.data.models.Filters
import com.dradarex.android.data.models.PageRow
import com.dradarex.android.data.models.RowContentType
import com.dradarex.android.data.models.RowType
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.FragmentCreatorBinding
import com.dradarex.android.databinding.LanguagesDialogBinding
import com.dradarex.android.domain.models.AvailableContent
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.domain.models.TagContent
import com.dradarex.android.ui.base.lists_utils.PagingGridListAdapter
import com.dradarex.android.ui.main.BaseActivity
import com.dradarex.android.utils.getGridCardSize
import com.dradarex.android.utils.getJsonConfigValue
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

@AndroidEntryPoint
class CreatorFragment : Hilt_CreatorFragment(R.layout.fragment_creator) {

    val binding by viewBinding(FragmentCreatorBinding::bind)

    /**
     * Each loadCards call replaces this adapter. changeTabs forwards content type switches to it,
     * so while it is null a tab switch leaves the grid alone.
     */
    var gridAdapter: PagingGridListAdapter? = null
    /**
     * Holds the phone dropdown's context so handleGenresPopupBack can update its selected_genre
     * title after the dialog closes. loadTabletDropdown never sets it.
     */
    private var viewsContext: ViewsContext? = null

    /**
     * Points the grid and the view model at contentType and resets the stored genre to "-1", then
     * decides the genre picker. If availableContentAndTabs has no value, nothing happens after the
     * reset.
     */
    fun changeTabs(contentType: ContentType) {
        gridAdapter?.changeContentType(contentType)
        viewModel.selectedContentType = contentType
        FastAdd.variables[SELECTED_GENRE_INDEX] = "-1"

        // The second and third components are the movie and TV show genre counts; the first is
        // ignored.
        viewModel.availableContentAndTabs.value?.let { (_, moviesGenresCount, tvShowsGenresCount) ->
            val genresCount = if (viewModel.selectedContentType != ContentType.Movies) {
                tvShowsGenresCount
            } else {
                moviesGenresCount
            }
            val genres = viewModel.getGenres(requireContext())

            // The picker shows only when the list has more than HIDE_DROPDOWN_GENRES_COUNT genres
            // and the count for the type is above 1. With 3 genres and a count of 2 it shows; with
            // only 2 genres it is hidden.
            if (genres.size > HIDE_DROPDOWN_GENRES_COUNT && genresCount > 1) {
                // Right after the reset this looks for a genre with id -1. With no match, neither
                // branch runs, so both dropdowns keep whatever visibility they last had.
                val selectedGenre = getNewGenre(genres)
                if (selectedGenre != null) {
                    if (requireContext().isTablet()) {
                        loadTabletDropdown(selectedGenre, genres)
                    } else {
                        showGenreDropdown(selectedGenre, genres, viewModel.selectedContentType)
                    }
                }
            } else {
                binding.chooseGenreDropdown.visibility = View.GONE
                binding.chooseGenreDropdownTablet.visibility = View.GONE
            }
        }
    }

    fun hideDropdowns() {
        binding.chooseGenreDropdown.visibility = View.GONE
        binding.chooseGenreDropdownTablet.visibility = View.GONE
    }

    /**
     * Builds a fresh adapter for the current type and span count, wires its item clicks, attaches
     * it to the grid, and starts collecting content.
     */
    fun loadCards(genres: List<TagContent>) {
        val gridSpanCount = getGridSpanCount(false)
        val gridCardSize = getGridCardSize(requireContext(), gridSpanCount, 16, 8, false)

        gridAdapter = PagingGridListAdapter(
            viewModel.selectedContentType,
            gridSpanCount,
            false,
            gridCardSize
        ).apply {
            showContentDetails = { content -> showContentDetails(content, viewModel.selectedContentType) }
        }
        gridAdapter?.showCreatorDetails = { creator -> showCreatorDetails(creator) }
        // Language items open a Collection category screen keyed by the item's id and title.
        gridAdapter?.showLanguageDetails = { language -> openCategoryScreen(language.id, language.title, RowType.Collection) }

        val gridList = binding.gridList
        gridList.layoutManager = androidx.recyclerview.widget.GridLayoutManager(context, gridSpanCount)
        gridList.adapter = gridAdapter
        // This guard stops repeated loadCards calls from stacking the same decoration, which would
        // apply its spacing again each time.
        if (gridList.itemDecorationCount == 0) {
            gridList.addItemDecoration(itemDecoration)
        }

        // Every call starts another collection coroutine, and each one lives until lifecycleScope
        // is cancelled.
        lifecycleScope.launch { collectLifecycleContent(this@CreatorFragment) }
    }

    /**
     * Null and empty paths both hide the top overlay and show a bundled placeholder chosen by
     * device class and orientation. Any other path is appended directly to
     * DataHolder.urlForRequest: a base of "a/" and a path of "b.jpg" loads "a/b.jpg".
     */
    private fun loadMovieBanner(bannerPath: String?) {
        if (bannerPath.isNullOrEmpty()) {
            binding.topOverlay.visibility = View.GONE

            val placeholder = if (requireContext().isTablet()) {
                if (isVerticalOrientation(requireContext())) {
                    R.drawable.empty_banner_tablet_vertical
                } else {
                    R.drawable.empty_banner_tablet_horizontal
                }
            } else {
                R.drawable.empty_banner_mobile
            }
            Glide.with(requireContext())
                .load(placeholder)
                .transform(CenterCrop())
                .into(binding.imageView)
        } else {
            Glide.with(requireContext())
                .load(String.format("%s%s", DataHolder.urlForRequest, bannerPath))
                .transform(CenterCrop())
                .into(binding.imageView)
            binding.topOverlay.visibility = View.VISIBLE
        }
    }

    /**
     * Creates a tabs context, colours the tabs for the current type, inflates the tab layout from
     * a JSON config chosen by device class, and shows the tabs.
     */
    fun loadTabs() {
        // The reference is filled after creation so the click lambda can recolour the tabs of the
        // context it belongs to.
        val tabsRef = Ref.ObjectRef<ViewsContext>()
        val tabsViewsContext = FastAdd.createCustomViewsContext(requireActivity(), CreatorTabSwitchLambda(this, tabsRef))
        tabsRef.element = tabsViewsContext

        // Only Movies and TvShows are coloured here. For Channels this call leaves both tabs
        // without colour data.
        when (viewModel.selectedContentType) {
            ContentType.Movies -> {
                updateTabColors(tabsViewsContext, ContentType.TvShows, false)
                updateTabColors(tabsViewsContext, ContentType.Movies, true)
            }

            ContentType.TvShows -> {
                updateTabColors(tabsViewsContext, ContentType.Movies, false)
                updateTabColors(tabsViewsContext, ContentType.TvShows, true)
            }

            else -> {}
        }

        val tabsLayoutName = if (requireContext().isTablet()) {
            "tablet_creator_tabs.json"
        } else {
            "mobile_creator_tabs.json"
        }
        FastAdd.createFastAddView(
            binding.tabs,
            tabsViewsContext,
            tabsLayoutName,
            getJsonConfigValue(activity, tabsLayoutName)
        )
        binding.tabs.visibility = View.VISIBLE
    }

    /**
     * Builds an AlertDialog around LanguagesDialogBinding, fills its header and genre list through
     * FastAdd screens, and sizes it to the screen minus fixed margins. The genre selected when the
     * dialog opens is captured for the dismiss and cancel listeners, along with the genre list.
     */
    private fun showGenresDialog(genres: List<TagContent>, contentType: ContentType) {
        val builder = AlertDialog.Builder(requireContext())
        val dialogBinding = LanguagesDialogBinding.inflate(layoutInflater, null, false)
        builder.setView(dialogBinding.root)
        val dialog = builder.create()

        // This is an unchecked cast, so a host activity that is not a BaseActivity throws
        // ClassCastException here.
        val baseActivity = activity as BaseActivity
        val dialogViewsContext = FastAdd.createCustomViewsContext(requireActivity(), DialogCloseListener(dialog, 0))
        val selectedGenre = getNewGenre(genres)
        dialog.setOnDismissListener(DismissListener(this, selectedGenre, genres, 0))
        dialog.setOnCancelListener(CancelListener(this, selectedGenre, genres, 0))

        FastAdd.createFastAddView(
            dialogBinding.header,
            dialogViewsContext,
            "genres_popup_header.json",
            getJsonConfigValue(baseActivity, "genres_popup_header.json")
        )

        // Movies use one screen id and default definition; every other type uses the other.
        val screenId = if (contentType == ContentType.Movies) "0000027" else "0000034"
        parseScreenStr(
            id = screenId,
            key = "genres_popup_screen",
            defaultStr = if (contentType == ContentType.Movies) {
                """
{
  "id": "0000027",
  "actions": [
    {
      "aT": "call",
      "p0": "serverAPIRequest",
      "p1": {
        "url": "/api/web/creators/{id}/content-tags?limit=100&offset=0&sortBy=id&sortOrder=ASC",
        "method": "GET",
        "cA": [
          {
            "aT": "call",
            "p0": "createList",
            "p1": {
              "aT": "call",
              "p0": "responses",
              "p1": "creators/{id}/content-tags?limit=100&offset=0&sortBy=id&sortOrder=ASC",
              "p2": "o:payload,a:results",
              "p3": "arr"
            },
            "p2": "languages_lin_item.json/languages_lin_item.json/languages_lin_item.json/languages_lin_selected_item.json/languages_lin_selected_item.json/languages_lin_selected_item.json",
            "p3": [
              {
                "p1": "title",
                "p2": "s:title",
                "p3": "str"
              }
            ],
            "p4": [
            ],
            "add": {
              "id": -1,
              "title": "All Genres"
            },
            "p": {
              "aT": "call",
              "p0": "get",
              "i": 0
            },
            "f": "id",
            "p6": 0.7,
            "p7": false,
            "p8": true
          }
        ],
        "eA": [
        ]
      }
    }
  ]
}
"""
            } else {
                """
{
  "id": "0000034",
  "actions": [
    {
      "aT": "call",
      "p0": "serverAPIRequest",
      "p1": {
        "url": "/api/web/creators/{id}/tv-show-tags?limit=100&offset=0",
        "method": "GET",
        "cA": [
          {
            "aT": "call",
            "p0": "createList",
            "p1": {
              "aT": "call",
              "p0": "responses",
              "p1": "creators/{id}/tv-show-tags?limit=100&offset=0",
              "p2": "o:payload,a:results",
              "p3": "arr"
            },
            "p2": "languages_lin_item.json/languages_lin_item.json/languages_lin_item.json/languages_lin_selected_item.json/languages_lin_selected_item.json/languages_lin_selected_item.json",
            "p3": [
              {
                "p1": "title",
                "p2": "s:title",
                "p3": "str"
              }
            ],
            "p4": [
            ],
            "add": {
              "id": -1,
              "title": "All Genres"
            },
            "p": {
              "aT": "call",
              "p0": "get",
              "i": 0
            },
            "f": "id",
            "p6": 0.7,
            "p7": false,
            "p8": true
          }
        ],
        "eA": [
        ]
      }
    }
  ]
}
"""
            }
        )

        // The "{id}" placeholder in the request urls is filled from the url path variables.
        FastAdd.urlPathVariables.clear()
        // The list is cleared first so the creator id is the only path variable when the screen
        // runs.
        FastAdd.urlPathVariables.add(creatorId.toString())
        // When the callback fires while the dialog is still showing, it re-measures the dialog
        // content; after dismissal it does nothing.
        baseActivity.handleActions(screenId) { _, _ ->
            if (dialog.isShowing) {
                dialogBinding.root.requestLayout()
            }
        }

        // Both sizes are in pixels. If 35 dp converts to 70 px on a 1080 px wide screen, the
        // dialog is 1010 px wide.
        val dialogWidth = getScreenWidth() - GENRES_DIALOG_HORIZONTAL_PADDING.dpToPx()
        val dialogHeight = getScreenHeight() - GENRES_DIALOG_VERTICAL_PADDING.dpToPx()
        dialog.show()
        // The window's size and background are set after show(), once the dialog has a window.
        dialog.window?.let { window ->
            window.setLayout(dialogWidth, dialogHeight)
            window.setBackgroundDrawableResource(R.drawable.dialog_bg)
        }
    }

    /**
     * Keeps the current type if the creator has content of it, otherwise switches to the other of
     * Movies and TvShows, otherwise to Channels. For example, Movies with movies=false and
     * tvShow=true becomes TvShows. For any other current type the function returns without
     * changing anything.
     */
    fun updateSelectedContentType(availableContent: AvailableContent) {
        viewModel.selectedContentType = when (viewModel.selectedContentType) {
            ContentType.Movies -> when {
                availableContent.movies -> ContentType.Movies
                availableContent.tvShow -> ContentType.TvShows
                else -> ContentType.Channels
            }

            ContentType.TvShows -> when {
                availableContent.tvShow -> ContentType.TvShows
                availableContent.movies -> ContentType.Movies
                else -> ContentType.Channels
            }

            else -> return
        }
    }

    // The selected genre id is stored as a string in the FastAdd variables.
    fun getNewGenre(genres: List<TagContent>): TagContent? {
        // A missing entry gives a null id, which matches no genre, so the result is null. If
        // several genres share the stored id, the first one wins.
        val selectedGenreId = (FastAdd.variables[SELECTED_GENRE_INDEX] as String?)?.toLong()
        return genres.firstOrNull { it.id == selectedGenreId }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val isTablet = requireContext().isTablet()

        if (isDeeplink) {
            binding.backBtn.visibility = View.GONE
        }

        binding.apply {
            creatorInfoContainer.visibility = View.VISIBLE

            backBtn.setOnClickListener {
                navigateBack()
            }
            backGrad.visibility = if (isGradVisible) View.VISIBLE else View.GONE

            if (isTablet) {
                // Tablets get equal start and end margins on the grid.
                val marginStart = 22.dpToPx()

                val layoutParams = binding.gridList.layoutParams as CoordinatorLayout.LayoutParams
                layoutParams.marginStart = marginStart
                layoutParams.marginEnd = marginStart

                binding.gridList.layoutParams = layoutParams
            } else {
                // Phones instead set the banner and bottom overlay to half the screen height, for
                // example 1000 px on a 2000 px screen.
                val screenHeight = (getScreenHeight() * 0.5).toInt()

                binding.imageView.layoutParams.height = screenHeight
                binding.bottomOverlay.layoutParams.height = screenHeight
            }
        }
        val infoLayoutName = if (isTablet) {
            if (isVerticalOrientation(requireContext())) {
                "creator_info_tablet_vertical.json"
            } else {
                "creator_info_tablet_horizontal.json"
            }
        } else {
            "creator_info.json"
        }
        // Null creator data leaves the progress view showing and the app bar unchanged.
        viewModel.creatorInfo.observe(viewLifecycleOwner) { creatorData ->
            if (creatorData != null) {
                binding.progressView.visibility = View.GONE
                // The context is built first because putCreatorData and createFastAddView both
                // take it; its actions are the social links.
                val callback = FastAddViewsCallback(3, this, creatorData)
                // This context receives both the creator data and the inflated info layout, so it
                // must exist before either call.
                val context = FastAdd.createCustomViewsContext(requireActivity()) { id, view -> callback(id, view) }
                putDataViewModel.putCreatorData(context, creatorData)
                FastAdd.createFastAddView(
                    binding.creatorInfoContainer,
                    context,
                    infoLayoutName,
                    getJsonConfigValue(activity, infoLayoutName)
                )
                loadMovieBanner(creatorData.background)
                binding.appBarLayout.visibility = View.VISIBLE
            }
        }

        viewModel.availableContentAndTabs.observe(viewLifecycleOwner, CreatorFragmentCallback(this, 0))

        binding.apply {
            appBarLayout.addOnOffsetChangedListener(CreatorAppBarListener(this@CreatorFragment))
            appBarLayout.addOnOffsetChangedListener(
                AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                    val isCollapsed = appBarLayout.totalScrollRange + verticalOffset == 0
                    bottomOverlay.visibility = if (isCollapsed) View.VISIBLE else View.GONE
                }
            )
        }

        // Set here so the onStart that follows view creation skips sendPageOpenEvent. onStop
        // clears it again, so a later return to the page sends the event.
        isPageOpenEventSent = true
        viewModel.getCreatorInfo(creatorId)
        viewModel.getContentAvailability(creatorId, false)
    }

    /**
     * Writes selected or unselected text and background colours for one tab under keys specific to
     * its type. A null context makes this a no-op.
     */
    fun updateTabColors(
        tabsViewsContext: ViewsContext?,
        contentType: ContentType,
        isSelected: Boolean
    ) {
        val (textColorKey, bgColorKey) = when (contentType) {
            ContentType.Movies -> "movies_text_color" to "movies_bg_color"
            ContentType.TvShows -> "tvshows_text_color" to "tvshows_bg_color"
            ContentType.Channels -> "channels_text_color" to "channels_bg_color"
        }
        tabsViewsContext?.addData(
            mapOf(
                textColorKey to if (isSelected) "#0D0D0D" else "#B3B3B3",
                bgColorKey to if (isSelected) "#f5f5f5" else "#252525"
            )
        )
    }

    /**
     * Replaces viewsContext with a new context in which any action opens the genres dialog for
     * contentType. It then sets the selected_genre text, inflates the dropdown layout, and shows
     * it.
     */
    fun showGenreDropdown(
        selectedGenre: TagContent,
        availableGenres: List<TagContent>,
        contentType: ContentType
    ) {
        viewsContext = FastAdd.createCustomViewsContext(requireActivity()) { _, _ ->
            showGenresDialog(availableGenres, contentType)
        }
        viewsContext?.addData(mapOf("selected_genre" to selectedGenre.title))

        viewsContext?.let { viewsContext ->
            FastAdd.createFastAddView(
                binding.chooseGenreDropdown,
                viewsContext,
                "select_genre_dropdown.json",
                getJsonConfigValue(activity, "select_genre_dropdown.json")
            )
        }

        binding.chooseGenreDropdown.visibility = View.VISIBLE
    }

    /**
     * On tablets the dropdown is a plain text view with a fixed dp width per orientation. Its
     * click uses the type selected at click time, not at load time.
     */
    fun loadTabletDropdown(
        selectedGenre: TagContent,
        availableGenres: List<TagContent>
    ) {
        val layoutParams = binding.chooseGenreDropdownTablet.layoutParams
        layoutParams.width = if (isVerticalOrientation(requireContext())) {
            TABLET_DROPDOWN_VERTICAL_WIDTH.dpToPx()
        } else {
            TABLET_DROPDOWN_HORIZONTAL_WIDTH.dpToPx()
        }

        binding.chooseGenreDropdownTablet.layoutParams = layoutParams
        binding.chooseGenreDropdownTablet.text = selectedGenre.title
        binding.chooseGenreDropdownTablet.setOnClickListener {
            showGenresDialog(availableGenres, viewModel.selectedContentType)
        }

        binding.chooseGenreDropdownTablet.visibility = View.VISIBLE
    }

    /**
     * Runs a screen that saves the current list object's id as a long under SELECTED_GENRE_INDEX
     * (interpolated into the JSON as 0), with "-1" in its "p" field, and then rereads the genre.
     */
    fun handleGenresPopupBack(
        selectedGenre: TagContent?,
        availableGenres: List<TagContent>
    ) {
        parseScreenStr(
            id = "0000028",
            key = "genres_popup_back_screen",
            defaultStr = """
{
  "id": "0000028",
  "actions": [
    {
      "aT": "call",
      "p0": "save",
      "i": $SELECTED_GENRE_INDEX,
      "p1": {
        "aT": "call",
        "p0": "curObj",
        "p2": "l:id",
        "p3": "long",
        "p": "-1"
      }
    }
  ]
}
"""
        )

        // If baseActivity is null, the screen does not run and the stored genre stays as it was.
        baseActivity?.handleActions("0000028") { _, _ -> }

        val value = getNewGenre(availableGenres)
        // The dropdown title and row refresh only when the genre changed; an id that matches no
        // genre gives an empty title.
        if (value != selectedGenre) {
            viewsContext?.addData(mapOf("selected_genre" to (value?.title ?: "")))
            updateRow(viewModel.selectedContentType)
        }
    }

    /**
     * Builds the grid row for the stored genre and hands it to the view model. Without a matching
     * genre nothing is updated, and every non-Movies type maps to TvShow rows.
     */
    fun updateRow(contentType: ContentType) {
        val genres = viewModel.getGenres(requireContext())
        val selectedGenre = getNewGenre(genres)

        if (selectedGenre != null) {
            val rowContentType = if (contentType == ContentType.Movies) {
                RowContentType.Movie
            } else {
                RowContentType.TvShow
            }
            // A concrete genre (id other than -1) with the fragment tag set gives a CreatorTags
            // row keyed by creatorId and the genre id. The -1 entry, or a null tag, gives a User
            // row with id -1, filtered by creatorId.
            val row = if (tag != null && selectedGenre.id != -1L) {
                PageRow(
                    id = creatorId,
                    title = selectedGenre.title,
                    rowContentType = rowContentType,
                    rowEntityType = RowType.CreatorTags,
                    rowEntityId = selectedGenre.id
                )
            } else {
                PageRow(
                    id = -1L,
                    title = selectedGenre.title,
                    rowContentType = rowContentType,
                    rowEntityType = RowType.User,
                    filters = Filters(creatorId)
                )
            }
            viewModel.updateRow(row)
        }
    }

    override fun onDestroy() {
        // The shared genre and path variables are reset only on a real destroy, so a configuration
        // change keeps the selection. Nothing is touched if the genre key was never stored.
        if (activity?.isChangingConfigurations != true) {
            if (FastAdd.variables.containsKey(SELECTED_GENRE_INDEX)) {
                FastAdd.variables[SELECTED_GENRE_INDEX] = ""
                FastAdd.urlPathVariables.clear()
            }
        }
        super.onDestroy()
    }

    override fun onStart() {
        // The open event is sent on every start except the first one after view creation.
        if (!isPageOpenEventSent) {
            sendPageOpenEvent()
        }
        super.onStart()
    }

    override fun onStop() {
        isPageOpenEventSent = false
        super.onStop()
    }

    /**
     * The dialog margins and tablet widths are dp values converted with dpToPx where they are
     * used. SELECTED_GENRE_INDEX is the key into FastAdd.variables and is also spliced into the
     * back screen JSON.
     */
    private companion object {
        const val DROPDOWN_BOTTOM_PADDING = 30
        const val DROPDOWN_LINES_COUNT = 6
        const val DROPDOWN_LINE_HEIGHT = 48
        const val DROPDOWN_TITLE_MARGIN = 4
        const val GENRES_DIALOG_HORIZONTAL_PADDING = 35
        const val GENRES_DIALOG_VERTICAL_PADDING = 120
        const val GENRES_DIVIDER_HEIGHT = 1
        const val GENRES_DIVIDER_PADDING = 12
        const val HIDE_DROPDOWN_GENRES_COUNT = 2
        const val SELECTED_GENRE_INDEX = 0
        const val TABLET_DROPDOWN_HORIZONTAL_WIDTH = 406
        const val TABLET_DROPDOWN_VERTICAL_WIDTH = 372
    }
}
