/*
 * Base for screen fragments: it resolves the host activity, scrolls and animates rows of cards,
 * and routes navigation to details, creator, player, live TV, see-all and sign-in screens through
 * the fragment's NavController. Several of these navigations first store shared state in the
 * DataHolder singleton. Row setup goes through initContentCategory, which trims the items, picks
 * FastAdd JSON configs by device type and wires LinearListAdapter callbacks back into the
 * navigation methods here. Device checks (isTv, isTablet) choose destinations, margins and span
 * counts. Most methods call requireContext or findNavController, so they must run while the
 * fragment is attached.
 */
package com.dradarex.android.ui.base

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.ui.view.ViewsContext
import com.tordanor.fastadd.utils.clearBackStack
import com.tordanor.fastadd.utils.dpToPx
import com.tordanor.fastadd.utils.getScreenHeight
import com.tordanor.fastadd.utils.getScreenWidth
import com.tordanor.fastadd.utils.isTablet
import com.tordanor.fastadd.utils.isTv
import com.tordanor.fastadd.utils.isVerticalOrientation
import com.dradarex.android.R
import com.dradarex.android.data.models.PageRow
import com.dradarex.android.data.models.RowContentType
import com.dradarex.android.data.models.RowType
import com.dradarex.android.data.models.UserProfilePayload
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.ViewMoviesCategoryBinding
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.domain.models.Creator
import com.dradarex.android.domain.models.Episode
import com.dradarex.android.domain.models.PlayerOpenFrom
import com.dradarex.android.ui.base.lists_utils.LinearListAdapter
import com.dradarex.android.ui.main.BaseActivity
import com.dradarex.android.ui.main.MainActivity
import com.dradarex.android.ui.main.TvActivity
import com.dradarex.android.ui.models.Focus
import com.dradarex.android.ui.models.FocusEvent
import com.dradarex.android.ui.models.ListItem
import com.dradarex.android.utils.Logger
import com.dradarex.android.utils.analytics.ScreenRoute
import com.dradarex.android.utils.exitFullscreen
import com.dradarex.android.utils.getCardSize
import com.dradarex.android.utils.getHomeNavigationId
import com.dradarex.android.utils.getJsonConfigValue
import com.dradarex.android.utils.initTextView
import org.json.JSONArray
import org.json.JSONException

/**
 * The layout id goes to Fragment's constructor, so the default onCreateView inflates it without a
 * subclass override.
 */
open class BaseFragment<T : BaseViewModel>(@LayoutRes layoutId: Int) : Fragment(layoutId) {
    /**
     * Last gradient state applied by setScrollListener; the listener compares against it so the
     * gradient's visibility is only written when the threshold is crossed.
     */
    var isGradVisible: Boolean = false

    companion object {
        const val BANNER_ANIMATION_DURATION: Long = 200
        const val SKELETON_ANIMATION_DURATION: Long = 1000
        const val ROWS_SCROLL_DURATION: Long = 150
        const val TITLE_TOP_MARGIN = 14
        const val STACK_CARD_MARGIN_START = 74
        const val STACK_MARGIN_START = 58
        const val GRID_CARD_BOTTOM_MARGIN_TV = 4
        const val GRID_CARD_CHANNEL_BOTTOM_MARGIN = 8
        const val GRID_CARD_MOVIE_BOTTOM_MARGIN = 12
        const val TV_CARD_DELTA = 80
        const val TV_CARDS_LINEAR = 6.9
        const val TV_CARDS_LINEAR_LIVE = 4.48
        const val TABLET_VERTICAL_CARDS_LINEAR = 4.7
        const val TABLET_HORIZONTAL_CARDS_LINEAR = 6.8
        const val TABLET_SPAN_COUNT = 4
        const val TABLET_SPAN_COUNT_LIVE = 3
        const val TABLET_HOR_SPAN_COUNT = 6
        const val TABLET_HOR_SPAN_COUNT_LIVE = 4
        const val PHONE_CARDS_LINEAR = 2.23
        const val TABLET_VERTICAL_CARDS_LINEAR_LIVE = 3.4
        const val TABLET_HORIZONTAL_CARDS_LINEAR_LIVE = 4.4
        const val GRID_CONTENT_BOTTOM_MARGIN_TV = 40
        const val VERTICAL_CARD_SCROLL_INDEX = 7
        /**
         * Integer division, so this is 77, not 77.5; scrollGrid converts it to pixels per scroll
         * step.
         */
        const val GRID_SCROLL_VALUE = 310 / 4
        const val HORIZONTAL_CARD_SCROLL_INDEX = 5
        /**
         * Integer division gives 50; animateRows adds this many dp to both scroll offsets when it
         * animates season rows.
         */
        const val SEASONS_ROWS_SCROLL_VALUE = 200 / 4
        const val PHONE_SPAN_COUNT = 2
        const val LIST_MARGIN_HORIZONTAL_TV = 68
        const val CONTENT_BOTTOM_MARGIN_TABLET = 24
        const val CONTENT_BOTTOM_MARGIN_MOBILE = 16
        const val TABLET_HORIZONTAL_MARGIN = 24
        const val LIST_TOP_MARGIN = 8
        const val LIVE_VIEW_TAG = 0
        const val MOVIE_VIEW_TAG = 1

        const val SMALL_SCREEN_WIDTH = 1080
        const val MEDIUM_SCREEN_WIDTH = 1350
        const val LARGE_SCREEN_WIDTH = 1920
        const val DEFAULT_WIDTH = 1200
        const val DEFAULT_HEIGHT = 1920
        const val SMALL_SCREEN_LETTERS = 17
        const val MEDIUM_SCREEN_LETTERS = 20
        const val LARGE_SCREEN_LETTERS = 22
        const val EXTRA_LARGE_SCREEN_LETTERS = 25
        /**
         * Sentinel link name: navigateToSocialLinkOrShowCreator opens the creator screen instead
         * of a web link when it receives this value.
         */
        const val CREATOR = "creator"
        const val HEIGHT_COEFFICIENT = 1.4
        const val HEIGHT_COEFFICIENT_TV = 1.3
        const val HEIGHT_COEFFICIENT_LIVE = 0.5625

        const val GRID_CARD_HORIZONTAL_MARGIN = 4
        /**
         * Both the threshold for showing "see all" and the cap on how many items a row shows; a
         * row of 40 items shows 36.
         */
        const val SEE_ALL_COUNT = 36

        /**
         * getLocationOnScreen fills a two-element array as x then y, so index 1 is the vertical
         * position.
         */
        const val Y_INDEX = 1
        const val COORDINATES_COUNT = 2
        const val LOGOUT_WIDTH_PERCENT = 2.5
        const val URL_FORMAT = "%s%s"
        /**
         * Bundle key shared by navigateToSignIn and navigateToEnterUserDataForm for the id of the
         * screen to come back to.
         */
        const val FRAGMENT_ID = "fragment_id"
        /**
         * Bundle key for ContentType.name; showContentDetails writes the same key as a literal
         * string, so the two must stay equal.
         */
        const val CONTENT_TYPE_KEY = "content_type"

        // Radial Gradient
        const val FIRST_GRAD_COLOR = "#3077b7"
        const val SEC_GRAD_COLOR = "#49448d"
        const val THIRD_GRAD_COLOR = "#cd3984"
        const val MARGIN_TOP_SIGNED = 70

        const val GONE = "gone"
        const val VISIBLE = "visible"
        const val EMPTY_VALUE = ""
        /**
         * ObjectAnimator finds the setter for this property name by reflection (setScrollY on the
         * view), so the spelling must match exactly.
         */
        const val SCROLL_Y = "scrollY"
    }

    /**
     * Null only when the fragment is detached; otherwise the cast throws if the host is not a
     * BaseActivity. The two getters below follow the same rule for their own types.
     */
    val baseActivity: BaseActivity?
        get() = if (activity == null) null else activity as BaseActivity

    val tvActivity: TvActivity?
        get() = if (activity == null) null else activity as TvActivity

    val mainActivity: MainActivity?
        get() = if (activity == null) null else activity as MainActivity

    val navigationController: NavController
        get() = findNavController()

    /**
     * Scoped to this fragment and created on first read of putDataViewModel, which needs the
     * fragment to be attached.
     */
    private val viewModelLazy = viewModels<PutDataViewModel>()
    val putDataViewModel: PutDataViewModel
        get() = viewModelLazy.value

    /**
     * The property getter and this function would both compile to getPutDataViewModel on the JVM,
     * so this one gets a different JVM name.
     */
    @JvmName("putDataViewModelOf")
    fun getPutDataViewModel() = putDataViewModel

    /**
     * Returns the view's top edge in screen coordinates, which differs from its top within the
     * parent when it sits inside scrolled containers.
     */
    fun getYScroll(container: View): Int {
        val xy = IntArray(COORDINATES_COUNT)
        container.getLocationOnScreen(xy)
        return xy[Y_INDEX]
    }

    /**
     * Scrolls the stack so row categoryIndex sits at the top, then focuses that row and calls the
     * callback. Moving down, the animation starts from the previous row's top (0 for the first
     * row); otherwise it starts from the next row's top, or from the row itself when it is the
     * last one. Example with season rows: margin 50dp, index 2, Focus.Down, so it animates from
     * child 1's top plus 50dp to child 2's top plus 50dp.
     */
    fun animateRows(
        categoriesStack: LinearLayout,
        scrollView: CustomScrollView,
        rowViews: List<View>,
        focus: Focus,
        categoryIndex: Int,
        isSeasonsRows: Boolean = false,
        onAnimationEnd: () -> Unit = {}
    ) {
        // Any exception while reading children or starting the animator ends the call silently,
        // with no scroll, no focus change and no callback.
        try {
            val verticalMargin = (if (isSeasonsRows) SEASONS_ROWS_SCROLL_VALUE else 0).dpToPx()
            val scrollTopDown = if (categoryIndex != 0)
                categoriesStack.getChildAt(categoryIndex - 1).top + verticalMargin
            else
                0
            val scrollBottomUp = categoriesStack.getChildAt(categoryIndex).top + verticalMargin
            val scrollNext = if (categoryIndex == categoriesStack.childCount - 1) {
                categoriesStack.getChildAt(categoryIndex)
            } else {
                categoriesStack.getChildAt(categoryIndex + 1)
            }
            val categoriesAnimator = ObjectAnimator.ofInt(
                scrollView,
                SCROLL_Y,
                if (focus != Focus.Down) scrollNext.top else scrollTopDown,
                scrollBottomUp
            )
            categoriesAnimator.interpolator = AccelerateDecelerateInterpolator()
            categoriesAnimator.duration = ROWS_SCROLL_DURATION
            categoriesAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // Android also calls onAnimationEnd after a cancel, so focus moves and the
                // callback runs even when the scroll is interrupted. The size check skips focus
                // when rowViews is shorter than the stack.
                override fun onAnimationEnd(animation: Animator) {
                    if (categoryIndex < rowViews.size) {
                        rowViews[categoryIndex].requestFocus()
                    }
                    onAnimationEnd.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            categoriesAnimator.start()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Pulses alpha 1 to 0.6 to 1 over one second and restarts forever. Nothing here keeps the
     * animator, so stopping it means cancelling the view's animations elsewhere.
     */
    fun animateSkeletonAlpha(view: View) {
        val skeletonAnimator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.6f, 1.0f)
        skeletonAnimator.duration = SKELETON_ANIMATION_DURATION
        skeletonAnimator.repeatCount = ValueAnimator.INFINITE
        skeletonAnimator.repeatMode = ValueAnimator.RESTART
        skeletonAnimator.start()
    }

    /**
     * Member extension so subclasses can write 12.dpToPx(); requireContext throws if the fragment
     * is not attached.
     */
    fun Int.dpToPx(): Int {
        return dpToPx(this, requireContext())
    }

    /**
     * Int.dpToPx() and dpToPx(Int) share one JVM signature, so this overload is renamed for the
     * JVM to avoid the clash.
     */
    @JvmName("dpToPxOf")
    fun dpToPx(dp: Int) = dp.dpToPx()

    open fun navigateBack() {
        Logger.log("PLAYER", "navigateBack")
        // Pops only while the fragment is added and still has a view, so a late call after the
        // view is destroyed does nothing.
        if (isViewAdded()) {
            Logger.log("PLAYER", " if (isViewAdded()) { getNavigationController().popBackStack()")
            navigationController.popBackStack()
        }
    }

    fun isViewAdded() = isAdded && view != null

    /**
     * Registers an enabled callback that consumes back presses and does nothing, so back is
     * blocked on this screen. Because it is tied to viewLifecycleOwner, it is removed when the
     * view is destroyed.
     */
    fun setEmptyOnBackPressed() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // ignored
                }
            }
        )
    }

    fun removeFocusListenerForTv(fragmentListener: TvActivity.OnFocusChanged) {
        if (isTv(requireContext())) tvActivity?.removeFocusListener(fragmentListener)
    }

    /**
     * Registers a FastAdd screen at most once: if id is already in FastAdd.screens nothing
     * happens. Otherwise it hands the activity's config string for key, plus defaultStr as the
     * fallback, to FastAdd's parser. The cast requires a BaseActivity host.
     */
    fun parseScreenStr(id: String, key: String, defaultStr: String) {
        val screens = com.tordanor.fastadd.FastAdd.screens
        if ((id in screens).not()) {
            com.tordanor.fastadd.FastAdd.parseScreenStr(
                (activity as BaseActivity).getConfigString(key),
                defaultStr
            )
        }
    }

    /**
     * On TV, everything travels as navigation arguments. On other devices the player state is
     * written into DataHolder first; then channels not in full mode go to the EPG screen, and all
     * other content opens the player or turns the phone to landscape.
     */
    fun startPlayer(
        contentType: ContentType,
        contentModel: ContentModel,
        isFullMode: Boolean = false,
        episode: Episode? = null,
        playerOpenFrom: PlayerOpenFrom = PlayerOpenFrom.Others
    ) {
        // Set on both paths before any navigation happens.
        DataHolder.playerOpenFrom = playerOpenFrom
        if (isTv(requireContext())) {
            val args = bundleOf(
                CONTENT_TYPE_KEY to contentType.name,
                "content_model" to contentModel,
                "selected_episode" to episode
            )
            findNavController().navigate(R.id.navigation_player_tv, args)
        } else {
            DataHolder.isPlayerOpen = true
            DataHolder.playerContentType = contentType
            DataHolder.playerContentModel = contentModel
            DataHolder.selectedEpisode = episode
            if (contentType == ContentType.Channels && !isFullMode) {
                // Makes sure the EPG screen definition is registered before navigating to it; the
                // inline JSON is only used when the config has no value for the key.
                parseScreenStr(
                    id = "0000020",
                    key = "epg_screen",
                    defaultStr = """
{
  "id": "0000020",
  "actions": [
    {
      "aT": "call",
      "p0": "showRemoteUi",
      "p1": "epg_up.json",
      "p2": [
        {
          "id": "close",
          "actions": [
            {
              "aT": "call",
              "p0": "popBS"
            }
          ]
        }
      ],
      "p4": [
      ]
    }
  ]
}
"""
                )
                val args = bundleOf("channel" to contentModel)
                findNavController().navigate(R.id.navigation_epg, args)
            } else {
                openPlayerOrLandscape()
            }
        }
    }

    /**
     * On tablets, isPlayerOpen is reset to false (after startPlayer set it to true) and
     * MainActivity opens the player. On phones, this method only requests landscape orientation.
     */
    fun openPlayerOrLandscape() {
        if (isTablet(requireContext())) {
            DataHolder.isPlayerOpen = false
            mainActivity?.openPlayer()
        } else {
            activity?.requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    /**
     * Stop comes before release. A null player is tolerated, and the activity leaves fullscreen in
     * either case.
     */
    fun releasePlayer(player: ExoPlayer?) {
        player?.stop()
        player?.release()
        activity?.exitFullscreen()
    }

    fun openCategoryScreen(id: Long, title: String, rowType: RowType) {
        baseActivity?.openCategoryScreen(id, title, rowType)
    }

    fun openSearch() {
        (navigationController).navigate(R.id.navigation_search)
    }

    /**
     * No listener on TV. Elsewhere the gradient shows once scrollY reaches endY: with endY 300,
     * 299 hides it and 300 shows it. isGradVisible is one field, so every scroll view set up on
     * this fragment shares it.
     */
    fun setScrollListener(scrollView: View, gradient: View, endY: Int) {
        if (isTv(requireContext())) return
        scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val visible = scrollY >= endY
            if (visible != isGradVisible) {
                isGradVisible = visible
                gradient.isVisible = visible
            }
        }
    }

    /**
     * Clears DataHolder.isProfile before navigating, and passes the home navigation id so the
     * profile screen knows where to return.
     */
    fun navigateToEnterUserDataForm(profilePayload: UserProfilePayload) {
        DataHolder.isProfile = false
        (navigationController).navigate(
            R.id.navigation_profile,
            bundleOf("user_info" to profilePayload, FRAGMENT_ID to requireContext().getHomeNavigationId())
        )
    }

    fun navigateToLogout() {
        (navigationController).navigate(R.id.navigation_logout)
    }

    /**
     * TV is checked before tablet, so a device reporting both gets the TV sign-in screen.
     */
    fun navigateToSignIn(fragmentId: Int) {
        val args = bundleOf(FRAGMENT_ID to fragmentId)
        val navigationId = when {
            isTv(requireContext()) -> R.id.navigation_suggestion_sign_in
            isTablet(requireContext()) -> R.id.navigation_sign_in_tablet
            else -> R.id.navigation_sign_in
        }
        (navigationController).navigate(navigationId, args)
    }

    fun showCreatorDetails(id: Long) {
        val args = bundleOf("creatorId" to id)
        val navigationId = when {
            isTv(requireContext()) -> R.id.navigation_creator_tv
            else -> R.id.navigation_creator
        }
        (navigationController).navigate(navigationId, args)
    }

    /**
     * Only the id and the type name are passed; the details screen loads the rest itself.
     */
    fun showContentDetails(movieId: Long, contentType: ContentType) {
        val args = bundleOf("content_id" to movieId, "content_type" to contentType.name)
        val navigationId = when {
            isTv(requireContext()) -> R.id.navigation_details_tv
            else -> R.id.navigation_details
        }
        (navigationController).navigate(navigationId, args)
    }

    /**
     * Fills the details panel. Cast, crew and age rating are FastAdd views built from JSON config.
     * Creator, genres, tags, country and languages each hide their layout when empty, or else show
     * underlined titles. Which model field feeds each row depends on whether the content is a TV
     * show. Layouts are only ever set to GONE here and never back to VISIBLE.
     */
    fun initDetailsLayout(
        view: View,
        contentModel: ContentModel,
        contentType: ContentType,
        viewsContext: ViewsContext,
        isPlayer: Boolean = false,
        onClick: () -> Unit = {}
    ) {
        val moviesAdd = FastAdd
        moviesAdd.createFastAddView(
            view.findViewById<FrameLayout>(R.id.cast),
            viewsContext,
            "cast_info_item_mobile.json",
            activity.getJsonConfigValue("cast_info_item_mobile.json")
        )
        moviesAdd.createFastAddView(
            view.findViewById<FrameLayout>(R.id.crew),
            viewsContext,
            "crew_info_item_mobile.json",
            activity.getJsonConfigValue("crew_info_item_mobile.json")
        )
        // A missing creator and a creator with an empty name are treated the same and hide the
        // row.
        val creatorName = contentModel.creator?.name ?: EMPTY_VALUE
        if (creatorName.isEmpty()) {
            view.findViewById<View>(R.id.creatorLayout).visibility = View.GONE
        } else {
            view.findViewById<TextView>(R.id.creatorText)
                .setUnderlineText(
                    listOf(creatorName),
                    { _ ->
                        onClick()
                        // onClick runs before navigating. When isPlayer is true the text is not
                        // clickable, so neither runs.
                        contentModel.creator?.let { showCreatorDetails(it.id) }
                    },
                    !isPlayer
                )
        }
        val genres =
            if (contentType == ContentType.TvShows) contentModel.genres else contentModel.tags
        if (genres.isEmpty()) {
            view.findViewById<View>(R.id.genresLayout).visibility = View.GONE
        } else {
            view.findViewById<TextView>(R.id.genresText)
                .setUnderlineText(
                    genres.map { it.title },
                    { position ->
                        onClick()
                        // The click position indexes the same list that produced the titles, so
                        // title order and item order must stay aligned.
                        openCategoryScreen(genres[position].id, genres[position].title, RowType.Genre)
                    },
                    !isPlayer
                )
        }
        val otherTags =
            if (contentType == ContentType.TvShows) contentModel.hashtags else contentModel.newOtherTags
        if (otherTags.isEmpty()) {
            view.findViewById<View>(R.id.tagsLayout).visibility = View.GONE
        } else {
            view.findViewById<TextView>(R.id.tagsText)
                .setUnderlineText(
                    otherTags.map { it.title },
                    { position ->
                        onClick()
                        openCategoryScreen(otherTags[position].id, otherTags[position].title, RowType.Tag)
                    },
                    !isPlayer
                )
        }
        val country = (if (contentType == ContentType.TvShows) contentModel.countries.map { it.title } else contentModel.productionCountries.map { it.name })
        if (country.isEmpty()) {
            view.findViewById<View>(R.id.countryLayout).visibility = View.GONE
        } else {
            // Country entries are never clickable and have no action.
            view.findViewById<TextView>(R.id.countryText).setUnderlineText(
                country,
                {},
                false
            )
        }
        val languages =
            if (contentType == ContentType.TvShows) contentModel.languages else contentModel.collections
        if (languages.isEmpty()) {
            view.findViewById<View>(R.id.languagesLayout).visibility = View.GONE
        } else {
            view.findViewById<TextView>(R.id.languagesText)
                .setUnderlineText(
                    languages.map { it.title },
                    { position ->
                        onClick()
                        openCategoryScreen(languages[position].id, languages[position].title, RowType.Collection)
                    },
                    !isPlayer
                )
        }
        FastAdd.createFastAddView(
            view.findViewById<FrameLayout>(R.id.ageRating),
            viewsContext,
            "age_rating_info_item_mobile.json",
            activity.getJsonConfigValue("age_rating_info_item_mobile.json")
        )
    }

    /**
     * Thin wrapper so call sites can read as a TextView call; initTextView does the formatting and
     * click handling.
     */
    fun TextView.setUnderlineText(
        stringArray: List<CharSequence?>,
        onClick: (Int) -> Unit,
        isClickable: Boolean
    ) {
        initTextView(requireContext(), this, stringArray, onClick, isClickable)
    }

    /**
     * Binds one horizontal row: sets its title and margins, builds the trimmed item list, picks
     * FastAdd configs, and creates a LinearListAdapter. Every adapter action is routed back to
     * this fragment's navigation methods.
     */
    fun initContentCategory(
        binding: ViewMoviesCategoryBinding,
        row: PageRow,
        title: String,
        items: List<ListItem>,
        tag: String,
        rowViews: List<View>,
        categoryIndex: Int = 0,
        upFocusId: Int? = null,
        downFocusId: Int? = null,
        leftFocusId: Int? = null,
        isEventWithoutTitle: Boolean = false,
        addContentTypeToSeeAllTitle: Boolean = false,
        updateGrid: Boolean = false,
        addMarginToTop: Boolean = false,
        focusedCardIndexes: Pair<Int, Int> = -1 to -1,
        recyclerPosition: Int = -1,
        onFocusChanged: (ContentModel?, Int, Int) -> Unit = { _, _, _ -> },
        baseViewModel: BaseViewModel? = null
    ) {
        binding.title.text = title
        // Example: 37 items turns see-all on; exactly 36 does not.
        val searchAllVisibility = items.size > SEE_ALL_COUNT
        if (isTv(requireContext())) {
            // On TV, keeps one blur flag per item for this row in the view model, all false to
            // start, and never overwrites an existing entry. Flags therefore survive the row being
            // rebound.
            if(baseViewModel?.rowItemsBlurred?.get(categoryIndex) == null) {
                baseViewModel?.rowItemsBlurred?.set(categoryIndex, MutableList(items.size) { false } )
            }
            binding.title.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // Only the first row loses its top title margin, unless the caller asks for one.
                topMargin = if (categoryIndex == 0 && addMarginToTop.not()) 0 else TITLE_TOP_MARGIN.dpToPx()
                marginStart = STACK_CARD_MARGIN_START.dpToPx()
            }
            binding.list.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = LIST_TOP_MARGIN.dpToPx()
            }
            binding.root.updateLayoutParams<LinearLayout.LayoutParams> { marginStart = 0 }
        } else {
            if (isTablet(requireContext())) {
                binding.root.updateLayoutParams<LinearLayout.LayoutParams> {
                    marginStart = CONTENT_BOTTOM_MARGIN_TABLET.dpToPx()
                }
            }
            // On non-TV devices see-all is a separate button; on TV it becomes a card at the end
            // of the list instead.
            binding.seeAll.isVisible = searchAllVisibility
            binding.seeAll.setOnClickListener {
                openSeeAll(
                    row,
                    items,
                    addContentTypeToSeeAllTitle,
                    updateGrid,
                    title,
                    tag,
                    isEventWithoutTitle
                )
            }
        }
        // Example on TV with 40 items: 36 items, then SeeAllItem, then SpaceItem, for 38 entries.
        // With 10 items on any device the list holds 10 items plus SpaceItem.
        var extractedList = ArrayList<ListItem>(items.take(if (items.size > SEE_ALL_COUNT) SEE_ALL_COUNT else items.size))
        if (isTv(requireContext()) && searchAllVisibility) {
            extractedList.add(ListItem.SeeAllItem)
        }
        extractedList.add(ListItem.SpaceItem)
        // The first item alone decides whether the row uses live-TV configs.
        val isLiveContent = if (items.isEmpty()) false else items.firstOrNull() is ListItem.LiveItem
        val seeAllFileName = if (isLiveContent) {
            "see_all_live_tv.json"
        } else {
            "see_all_movies_tv.json"
        }
        val categoryFileName = if (isTv(requireContext())) {
            "cat_lang_card_tv.json"
        } else {
            "cat_lang_card.json"
        }
        val spaceFileName = if (isTv(requireContext())) {
            when {
                isLiveContent -> "list_space_live.json"
                else -> "list_space_movies.json"
            }
        } else {
            "list_space_mobile.json"
        }
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        val listAdapter = LinearListAdapter(
            items = extractedList,
            isTv = isTv(requireContext()),
            categoryIndex = categoryIndex,
            size = getCardSize(requireContext(), items.firstOrNull()),
            // The screen's own list (each caller passes a mutable one): the adapter registers the row's view in it.
            rowViews = rowViews as MutableList<View>,
            upFocusId = upFocusId,
            downFocusId = downFocusId,
            leftFocusId = leftFocusId,
            seeAllKey = seeAllFileName,
            seeAllConfigValue = activity.getJsonConfigValue(seeAllFileName),
            catLangKey = categoryFileName,
            catLangConfigValue = activity.getJsonConfigValue(categoryFileName),
            creatorKey = "creator_info_search_tv.json",
            creatorConfigValue = activity.getJsonConfigValue("creator_info_search_tv.json"),
            spaceKey = spaceFileName,
            spaceConfigValue = activity.getJsonConfigValue(spaceFileName),
            createViewsContext = { FastAdd.createDefaultViewsContext(requireActivity()) },
            focusedCardIndexes = focusedCardIndexes,
            blurredItems = if(baseViewModel == null) mutableListOf() else baseViewModel.rowItemsBlurred[categoryIndex] ?: mutableListOf(),
        )
        listAdapter.onFocusChanged = onFocusChanged
        // Posted so the scroll runs after the list has laid out. Positions beyond the trimmed
        // list, and rows with no items, are ignored.
        listAdapter.scrollTo = { position ->
            if (position < extractedList.size && items.isNotEmpty()) {
                binding.list.post { layoutManager.scrollToPositionWithOffset(position, 0) }
            }
        }
        listAdapter.seeAll = {
            openSeeAll(
                row,
                items,
                addContentTypeToSeeAllTitle,
                updateGrid,
                title,
                tag,
                isEventWithoutTitle
            )
        }
        listAdapter.openCategoryOrLanguage = { id, categoryTitle ->
            openCategoryScreen(id, categoryTitle, row.rowEntityType)
        }
        listAdapter.putSeeAllData =
            { context, size, hasFocus -> putDataViewModel.putTvSeeAllCardData(requireContext(), context, size, hasFocus) }
        listAdapter.putTvColorData =
            { context, hasFocus -> putDataViewModel.putTvColorData(context, hasFocus = hasFocus) }
        listAdapter.putTvCreatorColorData =
            putDataViewModel::putTvCreatorColorData
        listAdapter.putCreatorData =
            putDataViewModel::putCreatorData
        // Records the analytics path as tag plus title before opening details; rows flagged as
        // events without a title leave the current path alone. Items that are neither shows nor
        // movies do nothing.
        listAdapter.showContentDetails =
            { listItem ->
                if (!isEventWithoutTitle) DataHolder.currentScreen = tag + title
                when (listItem) {
                    is ListItem.TvShowItem -> showContentDetails(listItem.tvShow.id, ContentType.TvShows)
                    is ListItem.MovieItem -> showContentDetails(listItem.movie.id, ContentType.Movies)
                    else -> {}
                }
            }
        listAdapter.showCreatorDetails =
            { showCreatorDetails(it) }
        listAdapter.showLanguageDetails =
            { id, languageTitle -> openCategoryScreen(id, languageTitle, RowType.Collection) }
        // Stores the row in DataHolder before switching to live TV with this channel selected.
        listAdapter.onChannelClick =
            { channel ->
                if (!isEventWithoutTitle) DataHolder.currentScreen = tag + title
                DataHolder.pageRow = row
                navigateToLiveTv(channel.id)
            }
        binding.list.apply {
            adapter = listAdapter
            this.layoutManager = layoutManager
            // -1 means there is no saved position; any other value restores where the row was
            // scrolled.
            if (recyclerPosition != -1) {
                layoutManager.scrollToPosition(recyclerPosition)
            }
        }
    }

    // Opens the full list of a row and records the analytics screen path
    fun openSeeAll(
        row: PageRow,
        items: List<ListItem>,
        addContentTypeToTitle: Boolean,
        updateList: Boolean,
        title: String,
        screenPath: String,
        isEventWithoutTitle: Boolean
    ) {
        // The first item decides the content type, so items must not be empty. initContentCategory
        // only offers see-all with more than 36 items.
        val contentType = when (items[0]) {
            is ListItem.TvShowItem -> ContentType.TvShows
            is ListItem.LiveItem -> ContentType.Channels
            else -> ContentType.Movies
        }
        val screenRoute = when (row.rowEntityType) {
            RowType.MyList -> when (row.rowContentType) {
                RowContentType.Movie -> ScreenRoute.FavoritesMovies
                RowContentType.TvShow -> ScreenRoute.FavoritesTvShows
                RowContentType.LiveChannel -> ScreenRoute.FavoritesLive
            }
            RowType.Collection -> when (row.rowContentType) {
                RowContentType.Movie -> ScreenRoute.LanguagesMovies
                RowContentType.TvShow -> ScreenRoute.LanguagesTvShows
                RowContentType.LiveChannel -> ScreenRoute.LanguagesLive
            }
            RowType.User -> when (row.rowContentType) {
                RowContentType.Movie -> ScreenRoute.CreatorMovies
                RowContentType.TvShow -> ScreenRoute.CreatorTvShows
                RowContentType.LiveChannel -> ScreenRoute.LiveCategory
            }
            else -> when (row.rowContentType) {
                RowContentType.Movie -> ScreenRoute.MoviesCategory
                RowContentType.TvShow -> ScreenRoute.TvShowsCategory
                RowContentType.LiveChannel -> ScreenRoute.LiveCategory
            }
        }
        var currentScreen = screenPath
        // Channel rows opened from "Home/" with no rowEntityId open the full list and log
        // "Live/browse". With an id they jump to live TV with no channel selected and log "Home/"
        // plus the title. Elsewhere, screen "Movies/" and title "Action" log
        // "Movies/Action/browse"; rows flagged as events without a title keep screenPath
        // unchanged.
        if (contentType == ContentType.Channels) {
            if (screenPath == "Home/") {
                if (row.rowEntityId == null) {
                    DataHolder.pageRow = row
                    openAllContent(contentType, screenRoute, addContentTypeToTitle, updateList)
                    currentScreen = "Live/browse"
                } else {
                    navigateToLiveTv(null)
                    currentScreen = screenPath + title
                }
            } else {
                DataHolder.pageRow = row
                openAllContent(contentType, screenRoute, addContentTypeToTitle, updateList)
                if (!isEventWithoutTitle) {
                    currentScreen = "$screenPath$title/browse"
                }
            }
        } else {
            DataHolder.pageRow = row
            openAllContent(contentType, screenRoute, addContentTypeToTitle, updateList)
            if (!isEventWithoutTitle) {
                currentScreen = "$screenPath$title/browse"
            }
        }
        DataHolder.currentScreen = currentScreen
    }

    /**
     * Enums are passed by name, so the destination has to parse them back with the same names.
     */
    fun openAllContent(
        contentType: ContentType,
        screenRoute: ScreenRoute,
        addContentTypeToTitle: Boolean,
        updateList: Boolean
    ) {
        val args = bundleOf(
            CONTENT_TYPE_KEY to contentType.name,
            "add_content_type_to_title" to addContentTypeToTitle,
            "screen_route" to screenRoute.name,
            "update_list" to updateList
        )
        (navigationController).navigate(R.id.navigation_all_content, args)
    }

    /**
     * Returns a visibility keyword string rather than a View constant.
     */
    fun getVisibility(isVisible: Boolean): String {
        return if (isVisible) VISIBLE else GONE
    }

    fun setTabletHeaderMargins(view: View) {
        if (isTablet(requireContext())) {
            view.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // The tablet content margin of 24dp is reused for both sides of the header.
                marginStart = CONTENT_BOTTOM_MARGIN_TABLET.dpToPx()
                marginEnd = CONTENT_BOTTOM_MARGIN_TABLET.dpToPx()
            }
        }
    }

    /**
     * Runs only while tabletWidth is still 0, so the first call fixes the size for the rest of the
     * process. When not vertical, the dimensions are stored swapped: a landscape 2560x1600 reading
     * stores width 1600 and height 2560.
     */
    fun setTabletSize(isVerticalOrientation: Boolean) {
        if (DataHolder.tabletWidth == 0) {
            val width: Int = getScreenWidth()
            val height: Int = getScreenHeight()
            if (isVerticalOrientation) {
                DataHolder.tabletWidth = width
                DataHolder.tabletHeight = height
            } else {
                DataHolder.tabletWidth = height
                DataHolder.tabletHeight = width
            }
        }
    }

    /**
     * Copies the first min(moviesSize, maxCount) entries of emptyCards: 10 and 6 copy 6, 3 and 6
     * copy 3, and zero or less copies none. emptyCards must hold at least that many entries, or
     * JSONArray.get throws JSONException.
     */
    @Throws(JSONException::class)
    fun getCards(moviesSize: Int, maxCount: Int, emptyCards: JSONArray): JSONArray {
        val size = if (moviesSize > maxCount) maxCount else moviesSize
        val list1 = JSONArray()
        for (i in 0 until size) {
            list1.put(emptyCards.get(i))
        }
        return list1
    }

    /**
     * Scrolls once the focused index is two full rows past the first visible item. Example:
     * spanCount 4 and first visible 8 means index 16 or more scrolls by 77dp. The focus event is
     * read at call time, so a null event then cancels the posted scroll.
     */
    fun scrollGrid(list: RecyclerView, layoutManager: GridLayoutManager, spanCount: Int, index: Int) {
        val focusEvent: FocusEvent? = DataHolder.focusEvent
        if (index >= spanCount * 2 + layoutManager.findFirstVisibleItemPosition()) {
            list.post {
                if (focusEvent != null) {
                    list.smoothScrollBy(0, GRID_SCROLL_VALUE.dpToPx())
                }
            }
        }
    }

    /**
     * selected_channel_id is only put when a channel is given, so the receiver has to check for
     * the key. The back stack is cleared first, and the switch fades in and out.
     */
    fun navigateToLiveTv(channelId: Long?) {
        val args = Bundle()
        channelId?.let { args.putLong("selected_channel_id", it) }
        args.putBoolean("is_navigate_from_home", true)
        val navigationId = if (isTv(requireContext())) R.id.navigation_live_tv else R.id.navigation_live
        clearBackStack(navigationController)
        navigationController.navigate(
            navigationId, args,
            NavOptions.Builder().setEnterAnim(android.R.anim.fade_in)
                .setExitAnim(android.R.anim.fade_out).build()
        )
    }

    /**
     * Clears the back stack before navigating, so a bottom-tab destination is not stacked on the
     * previous screen.
     */
    fun navigateToBottomFragment(id: Int) {
        clearBackStack(navigationController)
        navigationController.navigate(id)
    }

    fun openContentFullInfo(contentModel: ContentModel, contentType: ContentType) {
        (navigationController).navigate(
            R.id.navigation_movie_info,
            bundleOf("content" to contentModel, CONTENT_TYPE_KEY to contentType.name)
        )
    }

    fun navigateToSocialLinkOrShowCreator(
        creator: Creator?,
        linkName: String,
        isNavigateToCreator: Boolean
    ) {
        // The creator link name opens the creator screen only when a creator exists and the caller
        // allows it; otherwise it is handled like any social link.
        if (linkName == CREATOR && creator != null && isNavigateToCreator) {
            showCreatorDetails(creator.id)
            return
        }
        val links = creator?.socialMediaLinks ?: emptyList()
        if (links.isNotEmpty()) {
            // Takes the first link whose alias matches. Any exception from startActivity, such as
            // no app able to open the URI, is dropped.
            val webLink = links.firstOrNull { it.socialMedia?.alias == linkName }?.link ?: EMPTY_VALUE

            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        webLink.toUri()
                    )
                )
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Phones always get 2. Tablets in portrait get 3 for live and 4 otherwise. Everything else
     * gets 4 for live and 6 otherwise, including TV, because a TV device fails both earlier
     * checks.
     */
    fun getGridSpanCount(isLive: Boolean = false) = when {
        isTv(requireContext()).not() && isTablet(requireContext()).not() -> PHONE_SPAN_COUNT
        isTv(requireContext()).not() && isVerticalOrientation(requireContext()) -> {
            when {
                isLive -> TABLET_SPAN_COUNT_LIVE
                else -> TABLET_SPAN_COUNT
            }
        }

        else -> {
            when {
                isLive -> TABLET_HOR_SPAN_COUNT_LIVE
                else -> TABLET_HOR_SPAN_COUNT
            }
        }
    }
}

/**
 * Top-level forwarders to the host-activity properties; the star projection lets them be called on
 * a BaseFragment with any view model type.
 */
fun BaseFragment<*>.getBaseActivity() = baseActivity

fun BaseFragment<*>.getMainActivity() = mainActivity

fun BaseFragment<*>.getTvActivity() = tvActivity
