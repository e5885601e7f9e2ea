package com.dradarex.android.ui.main

import app.main.LogoutClickListener
import app.main.MyListFocusAction
import app.main.NavDestinationListener
import app.main.NextFocusRightLambda
import app.main.TvTabFocusChangeListener
import app.main.TvTabFocusListener
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.tordanor.stpanalytix.STPAnalytixUVO
import com.dradarex.android.R
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.utils.Constants
import com.dradarex.android.databinding.ActivityTvBinding
import com.dradarex.android.ui.models.Focus
import com.dradarex.android.ui.models.FocusEvent
import dagger.hilt.android.AndroidEntryPoint

/**
 * Screen for the TV layout: a vertical nav bar whose items expand to show labels while any of them
 * holds focus, plus key routing to one focus listener.
 */
@AndroidEntryPoint
class TvActivity : Hilt_TvActivity() {

    companion object {
        /**
         * Nav ids are consecutive from 0 and are matched by selectedNavId, requestNavBarFocus and
         * getIndicatorView, so inserting an id shifts every later one.
         */
        const val HOME_ID = 0
        const val MOVIES_ID = HOME_ID + 1
        const val TV_SHOWS_ID = MOVIES_ID + 1
        const val LIVE_ID = TV_SHOWS_ID + 1
        const val LANGUAGES_ID = LIVE_ID + 1
        const val MY_LIST_ID = LANGUAGES_ID + 1
        const val SEARCH_ID = MY_LIST_ID + 1
        const val SETTINGS_ID = SEARCH_ID + 1

        /**
         *  ANIMATION
         **/

        fun animateSlideVisibility(
            visitToggleView: View,
            visitToggleView2: View?,
            exploreShow: Boolean,
        ) {
            visitToggleView.let {
                // SHOW
                if (exploreShow && it.visibility != View.VISIBLE) {
                    // Starts offset left by the view's start margin (0 when the params carry no
                    // margins), so the view slides in from that distance while fading in.
                    it.translationX = -((it.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0).toFloat()
                    it.alpha = 0f
                    it.visibility = View.VISIBLE
                    it.animate()
                        .translationX(0f)
                        .alpha(1f)
                        .setDuration(200)
                        .setInterpolator(AccelerateDecelerateInterpolator())
                        .start()
                }
                // HIDE
                else if (!exploreShow && it.visibility == View.VISIBLE) {
                    // Hiding mirrors showing: slide left by the start margin and fade out, and
                    // only then set GONE so the view keeps its space while it animates.
                    it.animate()
                        .translationX(-((it.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0).toFloat())
                        .alpha(0f)
                        .setDuration(200)
                        .setInterpolator(AccelerateDecelerateInterpolator())
                        .withEndAction {
                            it.visibility = View.GONE
                            // The second view appears only after the first has fully gone, so the
                            // two never show at once.
                            visitToggleView2?.visibility = View.VISIBLE
                        }
                        .start()
                }
            }
        }

        /**
         *  DISPATCH KEY EVENT
         **/

        fun keyCodeToFocus(keyCode: Int): Focus? {
            // Only the D-pad directions, center and Back map to a Focus; any other key gives null
            // and is not forwarded to the listener.
            return when (keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> Focus.Up
                KeyEvent.KEYCODE_DPAD_DOWN -> Focus.Down
                KeyEvent.KEYCODE_DPAD_LEFT -> Focus.Left
                KeyEvent.KEYCODE_DPAD_RIGHT -> Focus.Right
                KeyEvent.KEYCODE_DPAD_CENTER -> Focus.Ok
                KeyEvent.KEYCODE_BACK -> Focus.Back
                else -> null
            }
        }
    }

    /**
     *  NORMAL PROPERTIES
     **/

    var isShowUpBarOnBackEnabled: Boolean = true
    /**
     * Null until an item is first clicked; while null, requestNavBarFocus focuses nothing and no
     * indicator is faded out.
     */
    var selectedNavId: Int? = null

    lateinit var binding: ActivityTvBinding

    private var focusListener: OnFocusChanged? = null

    /**
     *  ACTIVITY METHODS
     **/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Deeplink handling runs before the layout is inflated, so it must not touch binding.
        handleDeeplink(intent)

        binding = ActivityTvBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment2) as NavHostFragment
        navController = navHostFragment.navController
        navController.addOnDestinationChangedListener(NavDestinationListener(this, 1))

        remoteConfig.setConfigSettingsAsync(configSettings)
        // Nav items get their click and focus listeners only once remote config fetch completes,
        // success or failure; until then the icons do nothing. Home is wired last.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this) {
            initFastAdd()
            // Custom analytics tracking and its server URL come from Remote Config.
            DataHolder.isTrackCustomAnalytics = remoteConfig.getBoolean(Constants.IS_TRACK_CUSTOM_ANALYTICS_KEY)
            initializeAnalytics(remoteConfig.getString(Constants.ANALYTICS_URL_KEY))
            /**
             *  VERTICAL NAV CLICKS
             **/
            setupNavItem(binding.moviesIcon, binding.moviesText, null, null, MOVIES_ID, ::navigateMovies, NextFocusRightLambda(binding, 3))
            setupNavItem(binding.tvShowsIcon, binding.tvShowsText, null, null, TV_SHOWS_ID, ::navigateTvShows, NextFocusRightLambda(binding, 4))
            setupNavItem(binding.liveIcon, binding.liveText, null, null, LIVE_ID, ::navigateLive, NextFocusRightLambda(binding, 5))
            setupNavItem(binding.languagesIcon, binding.languagesText, null, null, LANGUAGES_ID, ::navigateCategories, NextFocusRightLambda(binding, 0))
            setupNavItem(binding.myListIcon, binding.myListText, null, null, MY_LIST_ID, ::navigateMyList, MyListFocusAction(binding, this))
            // Search has no label, so its focus changes never recolor text.
            setupNavItem(binding.searchIcon, null, null, null, SEARCH_ID, ::navigateSearch, NextFocusRightLambda(binding, 1))
            setupNavItem(binding.homeIcon, binding.homeText, null, null, HOME_ID, ::navigateHome, NextFocusRightLambda(binding, 2))
            // The user logo opens Settings; its focus restyles the logo and points right at the page.
            binding.vEmptyUserLogo.setOnClickListener(LogoutClickListener(this, 0))
            binding.vUserLogo.setOnClickListener(LogoutClickListener(this, 1))
            binding.vEmptyUserLogo.onFocusChangeListener = TvTabFocusListener(this, binding, 0)
            binding.vUserLogo.onFocusChangeListener = TvTabFocusListener(this, binding, 1)
        }
    }

    /**
     *  CALLBACKS
     **/

    fun setFocusListener(listener: OnFocusChanged?) {
        focusListener = listener
    }

    /**
     * Clears the listener only if the caller still owns it, so a fragment being torn down cannot
     * remove a listener set by a newer one.
     */
    fun removeFocusListener(fragmentListener: OnFocusChanged) {
        if (fragmentListener == focusListener)
            setFocusListener(null)
    }


    fun navigateHome() {
        setUserInitials()
        openFragmentFromBottomNavigationView(navController, R.id.navigation_tv_home)
    }

    fun navigateMovies() {
        setUserInitials()
        openFragmentFromBottomNavigationView(navController, R.id.navigation_categories_tv)
    }

    fun navigateMyList() {
        setUserInitials()
        openFragmentFromBottomNavigationView(navController, R.id.navigation_favorites)
    }

    fun navigateTvShows() {
        setUserInitials()
        openFragmentFromBottomNavigationView(navController, R.id.navigation_tv_shows)
    }

    fun navigateLive() {
        setUserInitials()
        openFragmentFromBottomNavigationView(navController, R.id.navigation_live_tv)
    }

    /**
     * Unlike the other targets, this does not refresh the user initials.
     */
    fun navigateCategories() {
        openFragmentFromBottomNavigationView(navController, R.id.navigation_languages)
    }

    fun navigateSearch() {
        setUserInitials()
        openFragmentFromBottomNavigationView(navController, R.id.navigation_search)
    }

    fun setUserInitials() {
        val userInitials = viewModel.getUserInitials()
        // Initials are shown only for a signed-in user; for a guest the text is left as it was.
        if (viewModel.isUserSignedIn()) {
            binding.vUserLogo.text = userInitials
        }
    }

    override fun changeModulesAvailability(isLiveModuleAvailable: Boolean, isTvShowsModuleAvailable: Boolean) {
        binding.liveGroup.visibility = if (isLiveModuleAvailable) View.VISIBLE else View.GONE
        binding.tvShowsGroup.visibility = if (isTvShowsModuleAvailable) View.VISIBLE else View.GONE

        // Down/up focus links skip hidden modules, e.g. with TV shows hidden and live shown, down
        // from Movies goes to Live; with both hidden, Movies and Languages link to each other.
        binding.moviesIcon.nextFocusDownId = if (isTvShowsModuleAvailable) R.id.tvShowsIcon else if (isLiveModuleAvailable) R.id.liveIcon else R.id.languagesIcon
        binding.tvShowsIcon.nextFocusDownId = if (isLiveModuleAvailable) R.id.liveIcon else R.id.languagesIcon
        binding.liveIcon.nextFocusUpId = if (isTvShowsModuleAvailable) R.id.tvShowsIcon else R.id.moviesIcon
        binding.languagesIcon.nextFocusUpId = if (isLiveModuleAvailable) R.id.liveIcon else if (isTvShowsModuleAvailable) R.id.tvShowsIcon else R.id.moviesIcon
        // Down from My List goes to whichever user logo is visible, since focus cannot move to a
        // GONE view.
        binding.myListIcon.nextFocusDownId = if (viewModel.isUserSignedIn()) R.id.vUserLogo else R.id.vEmptyUserLogo
    }

    /**
     *  NORMAL METHODS
     **/

    fun requestNavBarFocus() {
        val view = when (selectedNavId) {
            HOME_ID -> binding.homeIcon
            MOVIES_ID -> binding.moviesIcon
            TV_SHOWS_ID -> binding.tvShowsIcon
            LIVE_ID -> binding.liveIcon
            LANGUAGES_ID -> binding.languagesIcon
            MY_LIST_ID -> binding.myListIcon
            SEARCH_ID -> binding.searchIcon
            // The settings entry focuses whichever user logo matches the sign-in state.
            SETTINGS_ID -> if (viewModel.isUserSignedIn()) binding.vUserLogo else binding.vEmptyUserLogo
            else -> null
        }
        view?.requestFocus()
    }

    fun getIndicatorView(navigationId: Int): View? {
        return when (navigationId) {
            HOME_ID -> binding.vIndicatorHome
            MOVIES_ID -> binding.vIndicatorMovies
            TV_SHOWS_ID -> binding.vIndicatorTvShows
            LIVE_ID -> binding.vIndicatorLive
            LANGUAGES_ID -> binding.vIndicatorLanguages
            MY_LIST_ID -> binding.vIndicatorMyList
            SEARCH_ID -> binding.vIndicatorSearch
            else -> null
        }
    }

    fun updateUserLogo() {
        // Picks background and text color from three inputs: signed in or guest, focused or not,
        // selected or not.
        val isSelected = selectedNavId == SETTINGS_ID
        val isUserSignedIn = viewModel.isUserSignedIn()
        val userLogo = if (isUserSignedIn) binding.vUserLogo else binding.vEmptyUserLogo
        val backgroundResourceId: Int
        val textColorResourceId: Int?
        if (isUserSignedIn) {
            when {
                userLogo.hasFocus() -> {
                    when {
                        isSelected -> {
                            backgroundResourceId = R.drawable.bg_user_logo_selected
                            textColorResourceId = R.color.user_creds_selected_focused_color
                        }
                        else -> {
                            backgroundResourceId = R.drawable.bg_user_logo_default
                            textColorResourceId = R.color.user_creds_focused_color
                        }
                    }
                }
                else -> {
                    when {
                        isSelected -> {
                            backgroundResourceId = R.drawable.bg_user_logo_selected
                            textColorResourceId = R.color.user_creds_selected_color
                        }
                        else -> {
                            backgroundResourceId = R.drawable.bg_user_logo_default
                            textColorResourceId = R.color.user_creds_default_color
                        }
                    }
                }
            }
        } else {
            backgroundResourceId = when {
                userLogo.hasFocus() -> {
                    when {
                        isSelected -> R.drawable.selected_focused_guest_logo_vertical
                        else -> R.drawable.focused_guest_logo_vertical
                    }
                }
                else -> {
                    when {
                        isSelected -> R.drawable.selected_default_guest_logo_vertical
                        else -> R.drawable.default_guest_logo_vertical
                    }
                }
            }
            // The guest logo has no text, so its color is left alone.
            textColorResourceId = null
        }
        userLogo.setBackgroundResource(backgroundResourceId)
        // The color always goes to vUserLogo, and only the signed-in branch sets one.
        textColorResourceId?.let { binding.vUserLogo.setTextColor(getColor(it)) }
    }

    fun updateNavBarState(
        hasFocus: Boolean,
        tab: View,
        titleView: TextView?,
        selectedTabDrawableId: Int?,
        unselectedTabDrawableId: Int?,
        onFocused: () -> Unit
    ) {
        // Gaining focus on an item navigates straight away, so moving through the bar with the
        // D-pad switches screens without a click.
        if (hasFocus)
            onFocused.invoke()
        if (selectedTabDrawableId != null && unselectedTabDrawableId != null)
            tab.setBackgroundResource((if (hasFocus) unselectedTabDrawableId else selectedTabDrawableId))
        // Read after the focus change, so the bar stays expanded while focus moves between items
        // and collapses only when it leaves them all.
        val exploreShow = isVerticalNavBarInFullMode()
        animateSlideVisibility(binding.exploreText, null, exploreShow)
        animateSlideVisibility(binding.homeText, null, exploreShow)
        animateSlideVisibility(binding.moviesText, null, exploreShow)
        animateSlideVisibility(binding.tvShowsText, null, exploreShow)
        animateSlideVisibility(binding.liveText, null, exploreShow)
        animateSlideVisibility(binding.languagesText, null, exploreShow)
        animateSlideVisibility(binding.myListText, null, exploreShow)
        animateSlideVisibility(binding.settingsText, null, exploreShow)
        animateSlideVisibility(binding.verticalNavBarGradient, null, exploreShow)
        if (exploreShow) {
            // The small logo hides at once, without animation, so the two logos never overlap
            // while the full one slides in.
            binding.vLogoMin.visibility = View.GONE
            animateSlideVisibility(binding.vLogo, null, true)
        } else {
            // The small logo is shown once the full logo has slid out
            animateSlideVisibility(binding.vLogo, binding.vLogoMin, false)
        }
        titleView?.setTextColor(getColor(if (hasFocus) R.color.focused_text_color else R.color.selected_text_color))
    }

    private fun setupNavItem(
        icon: ImageView,
        textView: TextView?,
        selectedBackgroundId: Int?,
        focusedBackgroundId: Int?,
        navigationId: Int,
        navigateAction: () -> Unit,
        focusRightAction: () -> Unit
    ) {
        icon.setOnClickListener {
            // Looked up before selectedNavId changes, so the old indicator can be faded out.
            val oldSelectedIndicator = selectedNavId?.let { id -> getIndicatorView(id) }
            selectedNavId = navigationId
            oldSelectedIndicator?.animate()?.alpha(0f)?.setDuration(300)
                ?.setInterpolator(AccelerateDecelerateInterpolator())?.start()
            getIndicatorView(navigationId)?.let { newIndicator ->
                newIndicator.visibility = View.VISIBLE
                newIndicator.animate().alpha(1f).setDuration(200).setInterpolator(AccelerateDecelerateInterpolator()).start()
            }
            updateUserLogo()
        }
        // Focus on the selected item's icon (Back from its screen) only points right at the page's
        // focused view; its screen is open already.
        icon.onFocusChangeListener = TvTabFocusChangeListener(this, icon, textView, selectedBackgroundId, focusedBackgroundId) {
            if (selectedNavId == navigationId) focusRightAction() else navigateAction()
        }
    }

    /**
     * True while any nav icon or either user logo has focus; this is what decides expanded versus
     * collapsed.
     */
    fun isVerticalNavBarInFullMode(): Boolean =
        binding.searchIcon.hasFocus() || binding.homeIcon.hasFocus() || binding.moviesIcon.hasFocus() || binding.tvShowsIcon.hasFocus() || binding.liveIcon.hasFocus() || binding.languagesIcon.hasFocus() || binding.myListIcon.hasFocus() || binding.vEmptyUserLogo.hasFocus() || binding.vUserLogo.hasFocus()

    /**
     * Turning focusability off stops D-pad focus from reaching the bar. Visibility stays as it is.
     */
    fun changeNavBarEnable(isEnabled: Boolean) {
        binding.searchIcon.isFocusable = isEnabled
        binding.homeIcon.isFocusable = isEnabled
        binding.moviesIcon.isFocusable = isEnabled
        binding.tvShowsIcon.isFocusable = isEnabled
        binding.liveIcon.isFocusable = isEnabled
        binding.languagesIcon.isFocusable = isEnabled
        binding.myListIcon.isFocusable = isEnabled
        binding.vEmptyUserLogo.isFocusable = isEnabled
        binding.vUserLogo.isFocusable = isEnabled
    }

    fun showNavBar() {
        if (isVerticalNavBarInFullMode())
            binding.verticalNavBarGradient.visibility = View.VISIBLE
        binding.verticalNavBar.visibility = View.VISIBLE
        // Expanded mode shows the full logo and collapsed mode the small one, so exactly one is
        // visible.
        binding.vLogo.visibility = if (isVerticalNavBarInFullMode()) View.VISIBLE else View.GONE
        binding.vLogoMin.visibility = if (!isVerticalNavBarInFullMode()) View.VISIBLE else View.GONE
        val isUserSignedIn = viewModel.isUserSignedIn()
        binding.vUserLogo.visibility = if (isUserSignedIn) View.VISIBLE else View.GONE
        binding.vEmptyUserLogo.visibility = if (isUserSignedIn) View.GONE else View.VISIBLE
    }

    // Collapsed mode: the small logo and no gradient, as when no nav item has focus.
    fun collapseMenu() {
        binding.verticalNavBarGradient.visibility = View.GONE
        binding.vLogo.visibility = View.GONE
        binding.vLogoMin.visibility = View.VISIBLE
    }

    override fun setProfileVisibility(isVisible: Boolean) {
        binding.vUserLogo.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.vEmptyUserLogo.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    fun initSignState() {
        val isUserSignedIn = viewModel.isUserSignedIn()
        binding.vUserLogo.visibility = if (isUserSignedIn) View.VISIBLE else View.GONE
        binding.vEmptyUserLogo.visibility = if (isUserSignedIn) View.GONE else View.VISIBLE
        setUserInitials()
    }

    /**
     *  SYSTEM METHODS
     **/

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        when (event.action) {
            KeyEvent.ACTION_DOWN -> {
                if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                    // Back from the expanded bar opens the exit screen. Back elsewhere pulls focus
                    // to the bar, unless that is turned off.
                    if (isVerticalNavBarInFullMode()) {
                        navController.navigate(R.id.navigation_exit_tv)
                    } else if (isShowUpBarOnBackEnabled) {
                        requestNavBarFocus()
                    }
                }
                keyCodeToFocus(event.keyCode)?.let {
                    // A repeat count above zero means the key is being held, so later events of a
                    // held key count as a long press.
                    val isLongPress = event.repeatCount > 0
                    // The latest key-down is also kept in DataHolder for readers with no listener
                    // set.
                    DataHolder.focusEvent = FocusEvent(focus = it, isLongPress = isLongPress)
                    focusListener?.onActionDownFocusChanged(focus = it, isLongPress = isLongPress)
                }
            }
            KeyEvent.ACTION_UP -> {
                keyCodeToFocus(event.keyCode)?.let {
                    focusListener?.onActionUpFocusChanged(it)
                }
            }
        }
        // The event is always passed on to the default dispatch too, so key-downs handled above
        // still go to the focused views.
        return super.dispatchKeyEvent(event)
    }

    override fun onStart() {
        super.onStart()
        // A session begins and ends at start and stop, and only while custom analytics is on.
        if (DataHolder.isTrackCustomAnalytics) {
            STPAnalytixUVO.sendSessionStartEvent("")
        }
    }

    override fun onStop() {
        super.onStop()
        if (DataHolder.isTrackCustomAnalytics) {
            STPAnalytixUVO.sendSessionEndEvent()
        }
    }

    interface OnFocusChanged {
        fun onActionDownFocusChanged(focus: Focus, isLongPress: Boolean)
        fun onActionUpFocusChanged(focus: Focus)
    }
}
