/*
 * Keeps navigation chrome in step with the current destination, for the phone and tablet activity
 * in mode 0 or the TV activity in any other mode. Mode 0 hides the bottom navigation on a fixed
 * list of destinations and shows it everywhere else. On TV, a destination that belongs to a nav
 * bar tab has that tab's index recorded, its indicator shown, focus dropped from the bar icons and
 * the user logo refreshed. Any other destination hides the vertical nav bar and its gradient.
 */
package app.main

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.tordanor.fastadd.utils.isTablet
import com.dradarex.android.R
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.ui.main.BaseActivity
import com.dradarex.android.ui.main.MainActivity
import com.dradarex.android.ui.main.TvActivity

class NavDestinationListener(
    
    private val host: BaseActivity,
    private val mode: Int,

) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        ctrl: NavController,
        dest: NavDestination,
        bundle: Bundle?,
    ) {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if mode 0 is paired with a host that is not a
                // MainActivity; the same holds for TvActivity in the other branch.
                val activity = host as MainActivity
                // Profile hides the bar on phones always, and on tablets only while
                // DataHolder.isProfile is false.
                if (dest.id == R.id.navigation_sign_in
                    || dest.id == R.id.navigation_sign_in_tablet
                    || dest.id == R.id.navigation_splash
                    || dest.id == R.id.navigation_player
                    || dest.id == R.id.navigation_sign_up
                    || dest.id == R.id.navigation_verify
                    || dest.id == R.id.navigation_scan_qr_code
                    || dest.id == R.id.navigation_choose_language
                    || dest.id == R.id.navigation_screen || (dest.id == R.id.navigation_profile && (!isTablet(activity) || !DataHolder.isProfile))
                ) {
                    activity.hideBottomNavViews()
                } else {
                    activity.binding.apply {
                        bottomNavView.visibility = View.VISIBLE
                        // The side spacers are only made visible on tablets.
                        if (isTablet(activity)) {
                            leftSpace.visibility = View.VISIBLE
                            rightSpace.visibility = View.VISIBLE
                        }
                    }
                }
            }
            else -> {
                val activity = host as TvActivity
                val isSelectedScreen = dest.id == R.id.navigation_search
                        || dest.id == R.id.navigation_tv_home
                        || dest.id == R.id.navigation_categories_tv
                        || dest.id == R.id.navigation_languages
                        || dest.id == R.id.navigation_favorites
                        || dest.id == R.id.navigation_suggestion_sign_in
                        || dest.id == R.id.navigation_tv_shows
                        || dest.id == R.id.navigation_live_tv
                        || dest.id == R.id.navigation_logout_tv
                if (isSelectedScreen) {
                    // index of the nav bar tab whose indicator is shown
                    activity.selectedNavId = when (dest.id) {
                        R.id.navigation_tv_home -> 0
                        R.id.navigation_live_tv -> 3
                        R.id.navigation_categories_tv -> 1
                        R.id.navigation_tv_shows -> 2
                        R.id.navigation_languages -> 4
                        // Favorites and the sign-in suggestion share tab 5, so both light the same
                        // indicator; the else arm is not reached because isSelectedScreen already
                        // limits the ids.
                        R.id.navigation_favorites, R.id.navigation_suggestion_sign_in -> 5
                        R.id.navigation_search -> 6
                        R.id.navigation_logout_tv -> 7
                        else -> null
                    }
                    // The bar is disabled on every destination change, in both branches.
                    activity.changeNavBarEnable(false)
                    // Only search, live TV, the sign-in suggestion and logout call showNavBar
                    // here; the other four tab screens leave the bar's visibility as it is.
                    if (dest.id != R.id.navigation_tv_home
                        && dest.id != R.id.navigation_categories_tv
                        && dest.id != R.id.navigation_tv_shows
                        && dest.id != R.id.navigation_languages
                        && dest.id != R.id.navigation_favorites
                    ) {
                        activity.showNavBar()
                    }
                    activity.binding.apply {
                        homeIcon.clearFocus()
                        searchIcon.clearFocus()
                        moviesIcon.clearFocus()
                        tvShowsIcon.clearFocus()
                        liveIcon.clearFocus()
                        languagesIcon.clearFocus()
                        myListIcon.clearFocus()
                        vEmptyUserLogo.clearFocus()
                        vUserLogo.clearFocus()
                    }
                    // Indicators 0 to 6 are all hidden before the selected one is shown, so at
                    // most one of them stays visible; for logout (7) the loop leaves index 7 alone
                    // and only the final call touches it.
                    activity.selectedNavId?.let {
                        for (i in 0..6) {
                            activity.getIndicatorView(i)?.visibility = View.INVISIBLE
                        }
                        activity.getIndicatorView(it)?.visibility = View.VISIBLE
                        activity.updateUserLogo()
                    }
                } else {
                    // Destinations outside the tab set take the vertical nav bar and its gradient
                    // out of layout with GONE.
                    activity.changeNavBarEnable(false)
                    activity.binding.apply {
                        verticalNavBarGradient.visibility = View.GONE
                        verticalNavBar.visibility = View.GONE
                    }
                }
            }
        }
    }
}
