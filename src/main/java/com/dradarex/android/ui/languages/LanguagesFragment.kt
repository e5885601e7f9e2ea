/*
 * Shows content filtered by a chosen language. It loads the language list through the view model,
 * lets the user pick a language in a dialog driven by a FastAdd script, and then shows movies, TV
 * shows or channels for that language. On TV the content is built as stacked rows in
 * categoriesStack and moved through with the remote in onKeyPressed; on other devices a header,
 * tabs and a paged grid are used. Observers registered in onViewCreated pass results to handler
 * objects built with this fragment. Picking a different language runs applySelectedLanguage and
 * selectRow, which change the view model's row and request availability again, so the
 * availableContent observer rebuilds the rows.
 */
package com.dradarex.android.ui.languages

import android.app.AlertDialog
import android.os.Bundle
import app.creator.DialogCloseListener
import app.languages.CategorySelectedHandler
import app.languages.ContentFlowStarter
import app.languages.LanguagesActionHandler
import app.languages.LanguagesDialogSetup
import app.languages.LanguagesResultHandler
import app.languages.LanguagesTabSelectListener
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.ui.view.ViewsContext
import com.tordanor.fastadd.utils.getScreenHeight
import com.tordanor.fastadd.utils.getScreenWidth
import com.tordanor.fastadd.utils.isTablet
import com.tordanor.fastadd.utils.isTv
import com.dradarex.android.R
import com.dradarex.android.data.models.Category
import com.dradarex.android.data.models.PageRow
import com.dradarex.android.data.models.RowContentType
import com.dradarex.android.data.models.RowType
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.FragmentLanguagesBinding
import com.dradarex.android.databinding.LanguagesDialogBinding
import com.dradarex.android.databinding.ViewMoviesCategoryBinding
import com.dradarex.android.domain.models.AvailableContent
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.base.CardsDecoration
import com.dradarex.android.ui.base.CustomScrollView
import com.dradarex.android.ui.base.lists_utils.PagingGridListAdapter
import com.dradarex.android.ui.main.BaseActivity
import com.dradarex.android.ui.main.TvActivity
import com.dradarex.android.ui.models.Focus
import com.dradarex.android.ui.models.ListItem
import com.dradarex.android.utils.analytics.PageOpenEventSender
import com.dradarex.android.utils.analytics.ScreenRoute
import com.dradarex.android.utils.getGridCardSize
import com.dradarex.android.utils.getGridViewId
import com.dradarex.android.utils.getJsonConfigValue
import com.dradarex.android.utils.getListViewId
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Hilt injection comes through the generated Hilt_LanguagesFragment base. The fragment also gets
 * key presses from CustomScrollView and focus-direction events from TvActivity.
 */
@AndroidEntryPoint
class LanguagesFragment : Hilt_LanguagesFragment<LanguagesViewModel>(R.layout.fragment_languages),
    CustomScrollView.OnKeyPressed, TvActivity.OnFocusChanged {
    /**
     * Bound lazily to the fragment's view, so it is only usable between onViewCreated and
     * onDestroyView.
     */
    val binding by viewBinding(FragmentLanguagesBinding::bind)
    val viewModel: LanguagesViewModel by viewModels()

    /**
     * Starts null; sendPageOpenEvent passes whatever value is set here at that time.
     */
    var pageRoute: ScreenRoute? = null
    /**
     * Set to true at the end of onViewCreated, so the onStart that follows sends no event. onStop
     * clears it, so a later onStart on the same view sends one.
     */
    private var pageOpenSent = false
    /**
     * The two decorations have the same spacing but are separate instances. This lets loadCards
     * remove whichever one was attached before it adds the one for the current type.
     */
    private lateinit var moviesItemsDecoration: CardsDecoration
    private lateinit var liveItemsDecoration: CardsDecoration
    /**
     * Passed to the grid adapter as focusedPosition.
     */
    var sortOrder = 0

    companion object {
        const val BROWSE = "/browse"
        const val LANGUAGES = "Languages/"
        /**
         * In dp, like the other sizes below; every use goes through dpToPx.
         */
        const val LIST_MARGIN_TOP_TV = 26
        const val ELLIPSIZE_SYMBOLS = "..."
        /**
         * Longer titles are cut in loadSelectedLanguage. A 45-character title becomes its first 40
         * characters plus ELLIPSIZE_SYMBOLS, 43 characters in all.
         */
        const val LANGUAGE_TITLE_MAX_SYMBOLS = 40
        /**
         * Index into FastAdd.variables where getNewLanguage reads the selected language id as a
         * string.
         */
        const val SELECTED_LANG_INDEX = 1
        const val PREFERRED_LANG_INDEX = 2
        const val LANGUAGES_DIALOG_VERTICAL_PADDING = 120
        const val LANGUAGES_DIALOG_HORIZONTAL_PADDING = 35
        const val LANGUAGES_DIVIDER_HEIGHT = 1
        const val LANGUAGES_DIVIDER_PADDING = 12
        const val DROPDOWN_LINE_HEIGHT = 48
        const val DROPDOWN_BOTTOM_PADDING = 30
        const val DROPDOWN_TITLE_MARGIN = 4
        const val DROPDOWN_LINES_COUNT = 6
        /**
         * Blackout height in dp for movie and TV-show rows; channel rows use LIVE_BLACKOUT_HEIGHT.
         * The rowContent observer picks one.
         */
        const val MOVIES_BLACKOUT_HEIGHT = 240
        const val LIVE_BLACKOUT_HEIGHT = 210

        const val SECOND_ROW_INDEX = 1
        const val THIRD_ROW_INDEX = 2
    }

    /**
     * Replaced with a new adapter on every loadCards call.
     */
    var pagingAdapter: PagingGridListAdapter? = null

    /**
     * Number of non-empty rows added to categoriesStack since the last reset. createRow passes it
     * on as the new row's index, and the value zero marks the first row, which takes focus on TV.
     */
    var createdRowCount = 0

    /**
     * Null until loadDropdown runs. It is kept so applySelectedLanguage can update the dropdown's
     * "selected_language" text after a change.
     */
    private var languageViewsContext: ViewsContext? = null

    /**
     * Passed to initContentCategory for each row and indexed by onKeyPressed through
     * viewModel.selectedCategoryIndex. It is cleared whenever the rows are rebuilt.
     */
    private val categoryViews = ArrayList<View>()

    /**
     * The coroutine that starts the content flow. It is cancelled before a new language is applied
     * and when the view is destroyed.
     */
    var loadJob: Job? = null

    /**
     * True while the focused grid position is in the top grid row. It lets Up move focus to the
     * selected-language view.
     */
    var canFocusSelectedLanguage = false

    /**
     * Sets up the view for the device type, wires the LiveData observers, then starts the language
     * fetch that feeds them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setEmptyOnBackPressed()

        // The fragment can outlive its view. Without these resets, a recreated view would keep row
        // views and counts from the previous one.
        categoryViews.clear()
        createdRowCount = 0

        // Decorations are created per view, with only the third spacing value set.
        moviesItemsDecoration = CardsDecoration(0, 0, dpToPx(4))
        liveItemsDecoration = CardsDecoration(0, 0, dpToPx(4))

        val isTv = requireContext().isTv()
        // On TV the fragment receives focus and key events itself and hides the touch header.
        if (isTv) {
            tvActivity?.setFocusListener(this)
            binding.tvScrollView.setOnKeyPressedListener(this)
            binding.header.root.isVisible = false
        } else {
            // With isTv false, loadHeader always uses the languages title, so empty content is
            // enough here.
            loadHeader(false, AvailableContent.empty())
            val headerBinding = binding.header
            setTabletHeaderMargins(headerBinding.root)

            // Signed-out users see the sign-in button; signed-in users see their initials instead.
            if (!viewModel.isUserSignedIn()) {
                headerBinding.tvSignIn.isVisible = true
                headerBinding.userLogo.isVisible = false
            } else {
                headerBinding.tvSignIn.isVisible = false
                headerBinding.userLogo.isVisible = true
                headerBinding.userLogo.text = viewModel.getUserInitials()
            }

            headerBinding.tvSignIn.setOnClickListener {
                findNavController().navigate(
                    LanguagesFragmentDirections.toLoginFragment()
                )
            }
            headerBinding.userLogo.setOnClickListener {
                findNavController().navigate(
                    LanguagesFragmentDirections.toAccountFragment()
                )
            }
            headerBinding.searchBtn.setOnClickListener {
                findNavController().navigate(
                    LanguagesFragmentDirections.toSearchFragment()
                )
            }

            // The stacked-row scroll view and the blackout overlay are used only on TV.
            binding.run {
                tvScrollView.isVisible = false
                blackout.isVisible = false
            }
        }

        // From the TV home the language loads into stacked rows, elsewhere into tabs and a grid.
        viewModel.languages.observe(viewLifecycleOwner, LanguagesResultHandler(this, isTv, 0)::invoke)

        // Existing rows are removed before the handler runs. Without this, each new availability
        // result would add rows beneath the old ones.
        viewModel.availableContent.observe(viewLifecycleOwner) { availableContent ->
            categoryViews.clear()
            createdRowCount = 0
            binding.categoriesStack.removeAllViews()
            LanguagesResultHandler(this, isTv)(availableContent)
        }

        viewModel.rowContent.observe(viewLifecycleOwner) { row ->
            LanguagesActionHandler(this, 0)(row)

            // A null row leaves the observer after the action handler has already been given it.
            // Movies and TV shows get 240 dp; channels get 210 dp.
            val blackoutHeight = when (row?.first ?: return@observe) {
                ContentType.Movies, ContentType.TvShows -> MOVIES_BLACKOUT_HEIGHT
                else -> LIVE_BLACKOUT_HEIGHT
            }
            binding.blackout.updateLayoutParams { height = dpToPx(blackoutHeight) }
        }

        // Its result arrives through the languages observer registered above.
        viewModel.fetchLanguages()

        pageOpenSent = true
    }

    /**
     * Shows the current language on the dropdown; a tap opens the dialog with the same list.
     */
    fun createLanguagePopup(languages: List<Category>, language: Category) {
        binding.languageDropdown.text = language.title
        binding.languageDropdown.setOnClickListener { showLanguagesDialog(languages) }
    }

    /**
     * Builds one content row for the stacked layout and adds it to categoriesStack. Empty lists
     * return early, so they use no index and take no focus.
     */
    fun createRow(type: ContentType, contents: List<ContentModel>) {
        if (contents.isEmpty()) return

        val rowBinding = ViewMoviesCategoryBinding.bind(
            LayoutInflater.from(requireContext())
                .inflate(R.layout.view_movies_category, binding.categoriesStack, false)
        )
        val rowView = rowBinding.root
        val isTv = requireContext().isTv()
        // Each model is wrapped in the list item type matching the row's content type.
        val items = contents.map { model ->
            when (type) {
                ContentType.Movies -> ListItem.MovieItem(model)
                ContentType.Channels -> ListItem.LiveItem(model)
                ContentType.TvShows -> ListItem.TvShowItem(model)
            }
        }
        // On TV, Left from a row card goes to the languages icon.
        val nextFocusLeftId = if (requireContext().isTv()) R.id.languagesIcon else null
        val title = getString(
            when (type) {
                ContentType.Movies -> R.string.movies
                ContentType.Channels -> R.string.channels_title
                ContentType.TvShows -> R.string.tv_shows_tab_title
            }
        )
        // createdRowCount is passed as the row's position. The focus callback substitutes 0 for a
        // missing index or position, and ignores a null item.
        initContentCategory(
            rowBinding, viewModel.getCurrentRow(), title, items, getPagePath(), categoryViews, createdRowCount,
            leftFocusId = nextFocusLeftId,
            onFocusChanged = { item, index, position ->
                if (item != null) CategorySelectedHandler(this)(item, index ?: 0, position ?: 0)
            },
            baseViewModel = viewModel
        )
        // Only the first row on TV takes focus, so the screen opens on the top row.
        if (isTv && createdRowCount == 0) {
            rowView.requestFocus()
        }
        // The count is raised after adding, so the next row gets the next index.
        binding.categoriesStack.addView(rowView)
        createdRowCount++
    }

    /**
     * languageId must be a decimal number, because toLong throws on anything else. The result is
     * true when any category's id matches.
     */
    fun isPreferredLanguageInLanguages(languages: List<Category>, languageId: String): Boolean {
        return languages.find { it.id == languageId.toLong() } != null
    }

    /**
     * Lays out and wires the paged grid for the selected content type. Only when skipLoading is
     * false does it also start loading content.
     */
    fun loadCards(skipLoading: Boolean) {
        val isLive = viewModel.selectedContentType == ContentType.Channels
        val isTv = requireContext().isTv()
        // TV gets fixed 68 dp side margins and is anchored below the header container. Tablets get
        // 22 dp sides and a top margin of 16 dp when loading is skipped, 24 dp otherwise. Phones
        // keep the layout's values.
        if (isTv) {
            binding.list.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginStart = dpToPx(68)
                marginEnd = dpToPx(68)
                topToBottom = R.id.textContainer
                topMargin = dpToPx(LIST_MARGIN_TOP_TV)
            }
        } else if (requireContext().isTablet()) {
            val horizontalMargin = dpToPx(22)
            binding.list.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginStart = horizontalMargin
                marginEnd = horizontalMargin
                topMargin = dpToPx(if (skipLoading) 16 else 24)
            }
        }

        // Channels are laid out as live cards; the card size comes from the span count and the two
        // spacing values.
        val spanCount = getGridSpanCount(isLive)
        val cardSize = getGridCardSize(requireContext(), spanCount, 16, 8, isLive)
        pagingAdapter = PagingGridListAdapter(
            viewModel.selectedContentType, spanCount, isTv, cardSize,
            nextFocusUpId = R.id.selectedLanguage,
            nextFocusLeftId = if (isTv) R.id.languagesIcon else null,
            focusedPosition = sortOrder
        ).apply {
            showContentDetails = LanguagesActionHandler(this@LanguagesFragment, 1)
        }
        pagingAdapter?.showCreatorDetails = LanguagesActionHandler(this, 2)
        pagingAdapter?.showLanguageDetails = { language -> openCategoryScreen(language.id, language.title, RowType.Collection) }
        pagingAdapter?.startLivePlayer = LanguagesActionHandler(this, 3)
        pagingAdapter?.addLoadStateListener(LanguagesResultHandler(this, isTv, 2))
        // With a span count of 4, positions 0–3 are the top grid row, so Up from them may reach
        // the selected-language view.
        pagingAdapter?.onFocusChanged = { position -> canFocusSelectedLanguage = position < spanCount }
        // On TV the grid takes focus once a refresh finishes with at least one item.
        pagingAdapter?.addLoadStateListener { loadStates ->
            if (isTv && loadStates.refresh is LoadState.NotLoading && (pagingAdapter?.itemCount ?: 0) > 0) {
                binding.list.requestFocus()
            }
        }

        val gridLayoutManager = GridLayoutManager(context, spanCount)
        binding.list.apply {
            layoutManager = gridLayoutManager
            adapter = pagingAdapter
            // Both decorations are removed before one is added. Repeated calls would otherwise
            // stack extra spacing or keep the wrong type's spacing.
            removeItemDecoration(moviesItemsDecoration)
            removeItemDecoration(liveItemsDecoration)
            addItemDecoration(if (isLive) liveItemsDecoration else moviesItemsDecoration)
        }

        // The job is kept in loadJob so that selectRow and onDestroyView can cancel it.
        if (!skipLoading) {
            loadJob = lifecycleScope.launch { ContentFlowStarter(this@LanguagesFragment).start() }
        }
    }

    /**
     * Builds the FastAdd dropdown from its JSON config; its callback opens the language dialog.
     * The context is kept for later text updates.
     */
    fun loadDropdown(language: Category, languages: List<Category>) {
        languageViewsContext = FastAdd.createCustomViewsContext(requireActivity()) { _, _ ->
            showLanguagesDialog(languages)
        }
        languageViewsContext?.addData(mapOf("selected_language" to language.title))
        languageViewsContext?.let { viewsContext ->
            FastAdd.createFastAddView(
                binding.chooseLanguageDropdown, viewsContext, "select_language_dropdown.json",
                getJsonConfigValue(activity, "select_language_dropdown.json")
            )
        }
    }

    /**
     * Renders the TV selected-language view with a title shortened to LANGUAGE_TITLE_MAX_SYMBOLS.
     * The genre data is pushed once when the view is built and again each time it gains focus.
     */
    fun loadSelectedLanguage(language: Category) {
        val viewsContext = FastAdd.createDefaultViewsContext(requireActivity())
        viewsContext.addData(
            mapOf(
                "selected_language" to if (language.title.length > LANGUAGE_TITLE_MAX_SYMBOLS) {
                    language.title.take(LANGUAGE_TITLE_MAX_SYMBOLS) + ELLIPSIZE_SYMBOLS
                } else {
                    language.title
                }
            )
        )
        putDataViewModel.putSelectedGenreData(viewsContext)
        FastAdd.createFastAddView(
            binding.selectedLanguage, viewsContext, "selected_language_tv.json",
            getJsonConfigValue(activity, "selected_language_tv.json")
        )
        binding.selectedLanguage.setOnClickListener {
            // Opens the dialog with the language list currently held by the view model; if that
            // list is still null, the tap does nothing.
            viewModel.languages.value?.let { showLanguagesDialog(it) }
        }
        binding.selectedLanguage.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) putDataViewModel.putSelectedGenreData(viewsContext)
        }
    }

    fun loadTabs(content: AvailableContent) {
        // The tab listener recolours the tabs through this reference once the context exists.
        val tabsRef = Ref.ObjectRef<ViewsContext>()
        val tabsContext = FastAdd.createCustomViewsContext(requireActivity(), LanguagesTabSelectListener(this, tabsRef))
        tabsRef.element = tabsContext
        // A tab is shown only for content that exists. The TV-shows tab gets an 8 margin only when
        // the movies tab is shown before it.
        tabsContext.addData(
            mapOf(
                "movies_tab_visibility" to getVisibility(content.movies),
                "tvshows_tab_visibility" to getVisibility(content.tvShow),
                "channels_tab_visibility" to getVisibility(content.live),
                "tvshows_tab_margin" to if (content.movies) 8 else 0
            )
        )
        // The selected type's tab is coloured as selected and the other two as unselected. For
        // channels and TV shows, the current row's content type is also switched; for movies it is
        // left as it is.
        when (viewModel.selectedContentType) {
            ContentType.Movies -> {
                updateTabColors(tabsContext, ContentType.TvShows, false)
                updateTabColors(tabsContext, ContentType.Channels, false)
                updateTabColors(tabsContext, ContentType.Movies, true)
            }

            ContentType.Channels -> {
                updateTabColors(tabsContext, ContentType.Movies, false)
                updateTabColors(tabsContext, ContentType.TvShows, false)
                updateTabColors(tabsContext, ContentType.Channels, true)
                updateRow(ContentType.Channels)
            }

            ContentType.TvShows -> {
                updateTabColors(tabsContext, ContentType.Movies, false)
                updateTabColors(tabsContext, ContentType.Channels, false)
                updateTabColors(tabsContext, ContentType.TvShows, true)
                updateRow(ContentType.TvShows)
            }
        }
        // Tablets use their own tabs layout; other devices use the mobile one.
        val tabsFile = if (requireContext().isTablet()) "languages_tablet_tabs.json" else "mobile_tabs.json"
        FastAdd.createFastAddView(binding.tabs, tabsContext, tabsFile, getJsonConfigValue(activity, tabsFile))
        binding.tabs.isVisible = true
    }

    /**
     * Keeps Up and Right on the selected-language view and sends Left to the languages icon. Down
     * goes to the first cell of the first row when several types exist, otherwise to the first
     * grid cell.
     */
    fun setSelectedCategoryFocuses(content: AvailableContent) {
        binding.selectedLanguage.apply {
            nextFocusUpId = R.id.selectedLanguage
            nextFocusLeftId = R.id.languagesIcon
            nextFocusRightId = R.id.selectedLanguage
            nextFocusDownId = if (hasMultipleContentTypes(content)) getListViewId(0, 0) else getGridViewId(0)
        }
    }

    /**
     * Builds and shows the language picker. Its list comes from a FastAdd script that is run
     * through the host activity.
     */
    fun showLanguagesDialog(languages: List<Category>) {
        val builder = AlertDialog.Builder(requireContext())
        val dialogBinding = LanguagesDialogBinding.inflate(layoutInflater, null, false)
        builder.setView(dialogBinding.root)
        val dialog = builder.create()
        // The host activity must be a BaseActivity, or this cast throws.
        val hostActivity = activity as BaseActivity
        val viewsContext = FastAdd.createCustomViewsContext(requireActivity(), DialogCloseListener(dialog, 1))
        // The language is captured before the dialog opens, so the dismiss and cancel listeners
        // compare the later choice against it.
        val currentLanguage = getNewLanguage(languages)
        dialog.setOnDismissListener { applySelectedLanguage(currentLanguage, languages) }
        dialog.setOnCancelListener { applySelectedLanguage(currentLanguage, languages) }
        FastAdd.createFastAddView(
            dialogBinding.header, viewsContext, "languages_popup_header.json",
            getJsonConfigValue(hostActivity, "languages_popup_header.json")
        )
        // Registers the dialog's script under id "0000023"; the handleActions call below runs it.
        parseScreenStr(
            "0000023", "languages_popup_screen",
            "\n{\n  \"id\": \"0000023\",\n  \"actions\": [\n    {\n      \"aT\": \"call\",\n      \"p0\": \"serverAPIRequest\",\n      \"p1\": {\n        \"url\": \"/api/web/collections?offset=0&limit=200&sortBy=title&sortOrder=ASC&hasContent=true\",\n        \"method\": \"GET\",\n        \"cA\": [\n          {\n            \"aT\": \"call\",\n            \"p0\": \"createList\",\n            \"p1\": {\n              \"aT\": \"call\",\n              \"p0\": \"responses\",\n              \"p1\": \"collections?offset=0&limit=200&sortBy=title&sortOrder=ASC&hasContent=true\",\n              \"p2\": \"o:payload,a:results\",\n              \"p3\": \"arr\"\n            },\n            \"p2\": \"languages_lin_item.json/languages_lin_item.json/languages_lin_item.json/languages_lin_selected_item.json/languages_lin_selected_item.json/languages_lin_selected_item.json\",\n            \"p3\": [\n              {\n                \"p1\": \"title\",\n                \"p2\": \"s:title\",\n                \"p3\": \"str\"\n              }\n            ],\n            \"p4\": [\n            ],\n            \"p\": {\n              \"aT\": \"call\",\n              \"p0\": \"get\",\n              \"i\": 1\n            },\n            \"f\": \"id\",\n            \"p6\": 0.7,\n            \"p7\": false,\n            \"p8\": true\n          }\n        ],\n        \"eA\": [\n        ]\n      }\n    }\n  ]\n}\n"
        )
        // When the script reaches createList, the dialog's list is set up in a coroutine. Focus
        // goes back to the dialog root whenever the dialog is showing.
        hostActivity.handleActions("0000023") { funcType, action ->
            // The script's createList fills the dialog's list.
            if (funcType == "createList") {
                lifecycleScope.launch { LanguagesDialogSetup(hostActivity, dialogBinding, action, this@LanguagesFragment, dialog).setup() }
            }
            if (dialog.isShowing) dialogBinding.root.requestFocus()
        }
        // The size is the screen size minus fixed dp padding. It is applied after show(), because
        // the window sets its own layout when it is shown.
        val dialogWidth = getScreenWidth() - dpToPx(LANGUAGES_DIALOG_HORIZONTAL_PADDING)
        val dialogHeight = getScreenHeight() - dpToPx(LANGUAGES_DIALOG_VERTICAL_PADDING)
        dialog.show()
        dialog.window?.let { window ->
            window.setLayout(dialogWidth, dialogHeight)
            window.setBackgroundDrawableResource(R.drawable.dialog_bg)
        }
    }

    /**
     * Keeps the selected type if the content has it, otherwise falls back in a fixed order. For
     * example, Channels with no live content but with movies becomes Movies. When nothing is
     * available, each branch ends on its last option.
     */
    fun updateSelectedContentType(content: AvailableContent) {
        val type = when (viewModel.selectedContentType) {
            ContentType.Movies -> when {
                content.movies -> ContentType.Movies
                content.tvShow -> ContentType.TvShows
                else -> ContentType.Channels
            }

            ContentType.Channels -> when {
                content.live -> ContentType.Channels
                content.movies -> ContentType.Movies
                else -> ContentType.TvShows
            }

            ContentType.TvShows -> when {
                content.tvShow -> ContentType.TvShows
                content.movies -> ContentType.Movies
                else -> ContentType.Channels
            }
        }
        viewModel.selectedContentType = type
    }

    // The language saved in the FastAdd variables, or the first one when none is saved or found.
    fun getNewLanguage(languages: List<Category>): Category {
        // languages must not be empty, since both fallbacks read index 0. A stored id that is not
        // numeric makes toLong throw.
        val selectedLanguageId = FastAdd.variables[SELECTED_LANG_INDEX] as String?
        if (selectedLanguageId.isNullOrEmpty()) {
            return languages[0]
        }
        val id = selectedLanguageId.toLong()
        return languages.find { it.id == id } ?: languages[0]
    }

    /**
     * On TV with a single content type, the title is the current row's title, a space, then that
     * type's string. In every other case it is the languages title. The header layout file depends
     * on the device type.
     */
    fun loadHeader(isTv: Boolean, content: AvailableContent) {
        val viewsContext = FastAdd.createDefaultViewsContext(requireActivity())
        val title = if (isTv && !hasMultipleContentTypes(content)) {
            val typeTitle = getString(
                if (content.movies) R.string.movies
                else if (content.tvShow) R.string.tv_shows_tab_title
                else R.string.channels_title
            )
            viewModel.getCurrentRow().title + " " + typeTitle
        } else {
            getString(R.string.languages_title)
        }
        viewsContext.addData(mapOf("category" to title))
        val headerFile = if (isTv) {
            "languages_tv_title.json"
        } else if (requireContext().isTablet()) {
            "languages_header_tablet.json"
        } else {
            "modules_header.json"
        }
        FastAdd.createFastAddView(
            binding.textContainer, viewsContext, headerFile,
            getJsonConfigValue(activity, headerFile)
        )
    }

    // Saves the language chosen in the popup and reloads the content if it changed.
    fun applySelectedLanguage(previousLanguage: Category, languages: List<Category>) {
        // Registers and runs script "0000024" through the activity. The new language is then read
        // back with getNewLanguage and compared to previousLanguage using Category equality.
        parseScreenStr(
            "0000024", "languages_popup_back_screen",
            "\n{\n  \"id\": \"0000024\",\n  \"actions\": [\n    {\n      \"aT\": \"call\",\n      \"p0\": \"save\",\n      \"i\": 1,\n      \"p1\": {\n        \"aT\": \"call\",\n        \"p0\": \"curObj\",\n        \"p2\": \"l:id\",\n        \"p3\": \"long\"\n      }\n    },\n    {\n      \"aT\": \"call\",\n      \"p0\": \"saveLocal\",\n      \"vt\": \"languages_language_id\",\n      \"p1\": {\n        \"aT\": \"call\",\n        \"p0\": \"curObj\",\n        \"p2\": \"l:id\",\n        \"p3\": \"long\"\n      }\n    }\n  ]\n}\n"
        )
        baseActivity?.handleActions("0000024") { _, _ -> }
        val newLanguage = getNewLanguage(languages)
        // Nothing reloads when the choice is unchanged; otherwise the dropdown text is updated and
        // the new row is selected.
        if (newLanguage != previousLanguage) {
            val id = newLanguage.id
            val title = newLanguage.title
            languageViewsContext?.addData(mapOf("selected_language" to title))
            selectRow(id, title)
        }
    }

    /**
     * Stops the running load, points the row at the language, with its id used as both row id and
     * entity id, and resets the type to movies. It then requests availability, whose result
     * rebuilds the screen through the availableContent observer.
     */
    fun selectRow(id: Long, title: String) {
        loadJob?.cancel()
        viewModel.updateRow(PageRow(id, title, RowContentType.Movie, RowType.Collection, id))
        viewModel.selectedContentType = ContentType.Movies
        viewModel.getContentAvailability()
    }

    /**
     * Writes the text and background colour entries for one tab into the context. A null context
     * is ignored.
     */
    fun updateTabColors(viewsContext: ViewsContext?, type: ContentType, isSelected: Boolean) {
        val (textColorKey, bgColorKey) = when (type) {
            ContentType.Movies -> "movies_text_color" to "movies_bg_color"
            ContentType.Channels -> "channels_text_color" to "channels_bg_color"
            ContentType.TvShows -> "tvshows_text_color" to "tvshows_bg_color"
        }
        viewsContext?.addData(
            mapOf(
                textColorKey to if (isSelected) "#0D0D0D" else "#B3B3B3",
                bgColorKey to if (isSelected) "#f5f5f5" else "#252525"
            )
        )
    }

    /**
     * For a row titled French this is "Languages/French/browse" on phones and tablets, and
     * "Languages/French" on TV.
     */
    fun getPagePath(): String {
        val suffix = if (requireContext().isTv()) "" else BROWSE
        return LANGUAGES + viewModel.getCurrentRow().title + suffix
    }

    // True when at least two of the content types are available.
    fun hasMultipleContentTypes(content: AvailableContent): Boolean {
        return content.movies && content.tvShow || content.movies && content.live ||
            content.tvShow && content.live
    }

    /**
     * On Up, focus jumps to the selected-language view only when the nav bar is not in full mode
     * and grid focus is in the top grid row.
     */
    override fun onActionDownFocusChanged(focus: Focus, isLongPress: Boolean) {
        if (focus == Focus.Up) {
            if (tvActivity?.isVerticalNavBarInFullMode() != true && canFocusSelectedLanguage) {
                binding.selectedLanguage.requestFocus()
            }
        }
    }

    override fun onActionUpFocusChanged(focus: Focus) {
    }

    /**
     * Stops loading, clears the view model's content and blurred-row state, and removes the TV
     * focus listener before the view goes away.
     */
    override fun onDestroyView() {
        loadJob?.cancel()
        viewModel.resetContent()
        viewModel.rowItemsBlurred.clear()
        removeFocusListenerForTv(this)
        super.onDestroyView()
    }

    /**
     * Moves between stacked rows on TV. selectedIndex keeps the value from before the change. With
     * three rows and index 2, Up lowers the index to 1 and, outside the movies-plus-TV-shows
     * layout, focuses row 1 directly. Down from index 1 of 3 likewise focuses row 2 directly.
     * Every other move animates the stack. Moves past either end are ignored.
     */
    override fun onKeyPressed(focus: Focus) {
        if (requireContext().isTv()) {
            val selectedIndex = viewModel.selectedCategoryIndex
            when (focus) {
                Focus.Up -> if (selectedIndex > 0) {
                    viewModel.selectedCategoryIndex--
                    val content = viewModel.availableContent.value
                    // Without the movies + tv shows layout the last row is focused directly instead of animated
                    if (!(content != null && content.movies && content.tvShow && !content.live) &&
                        selectedIndex == categoryViews.size - 1
                    ) {
                        categoryViews[selectedIndex - 1].requestFocus()
                    } else {
                        animateRows(
                            binding.categoriesStack, binding.tvScrollView, categoryViews, focus, selectedIndex - 1
                        )
                    }
                }

                Focus.Down -> if (selectedIndex < categoryViews.size - 1) {
                    viewModel.selectedCategoryIndex++
                    val content = viewModel.availableContent.value
                    if (!(content != null && content.movies && content.tvShow && !content.live) &&
                        selectedIndex == categoryViews.size - 2
                    ) {
                        categoryViews[selectedIndex + 1].requestFocus()
                    } else {
                        animateRows(
                            binding.categoriesStack, binding.tvScrollView, categoryViews, focus, selectedIndex + 1
                        )
                    }
                }

                else -> {}
            }
            // The shared focus event is cleared after every key press on TV, whether or not the
            // rows moved.
            DataHolder.focusEvent = null
        }
    }

    /**
     * Re-enables the TV nav bar each time the screen resumes.
     */
    override fun onResume() {
        super.onResume()

        if (requireContext().isTv()) {
            tvActivity?.changeNavBarEnable(true)
        }
    }

    override fun onStart() {
        // Sends the page-open event before super.onStart, and only when onViewCreated has not just
        // run.
        if (pageOpenSent.not()) {
            sendPageOpenEvent()
        }
        super.onStart()
    }

    override fun onStop() {
        pageOpenSent = false
        super.onStop()
    }

    /**
     * A missing row entity id is sent as 0.
     */
    fun sendPageOpenEvent() {
        val row = viewModel.getCurrentRow()
        PageOpenEventSender.send(pageRoute, row.rowEntityId ?: 0L, row.title)
    }

    /**
     * Maps the tab's content type to the row's content type and stores a copy of the current row
     * that differs only in that field.
     */
    fun updateRow(type: ContentType) {
        val currentRow = viewModel.getCurrentRow()
        val rowContentType = when (type) {
            ContentType.Movies -> RowContentType.Movie
            ContentType.Channels -> RowContentType.LiveChannel
            ContentType.TvShows -> RowContentType.TvShow
        }
        viewModel.updateRow(currentRow.copy(rowContentType = rowContentType))
    }

}
