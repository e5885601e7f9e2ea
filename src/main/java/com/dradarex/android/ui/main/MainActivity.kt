/*
 * Hosts the phone and tablet user interface; on a TV it only hands off to TvActivity. Otherwise
 * onCreate inflates the layout, wires the NavHostFragment's controller to the bottom navigation
 * bar, and fetches Remote Config, whose completion sets DataHolder's language-skip and analytics
 * flags. State is shared through the DataHolder singleton and mainViewModel.
 * mainViewModel.isConfigurationChanged is written in onStop and read by the next onCreate and
 * onStart, which is how a rotation is told apart from a fresh launch for session events and for
 * reopening the player. Camera permission results go to the one registered CameraPermissionGrant
 * listener.
 */
package com.dradarex.android.ui.main

import app.main.NavDestinationListener
import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.tordanor.fastadd.utils.dpToPx
import com.tordanor.fastadd.utils.isTablet
import com.tordanor.fastadd.utils.isTv
import com.tordanor.fastadd.utils.isVerticalOrientation
import com.tordanor.stpanalytix.STPAnalytixUVO
import com.dradarex.android.R
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.utils.Constants
import com.dradarex.android.databinding.ActivityMainBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    companion object {
        /**
         * Only a result carrying this request code can reach onCameraPermissionGranted.
         */
        const val CAMERA_PERMISSION_CODE = 1111
        /**
         * Tablet bottom bar widths in dp, converted to pixels in updateBottomNavWidth; the wider
         * value is used while the live tab is shown.
         */
        const val TABLET_BOTTOM_NAV_WIDTH = 384
        const val TABLET_BOTTOM_NAV_WIDTH_WITH_LIVE = 480
    }

    lateinit var binding: ActivityMainBinding

    /**
     * Holds a single listener: each addCameraPermissionsListener call replaces the previous one,
     * and passing null detaches it.
     */
    var cameraPermissionGrant: CameraPermissionGrant? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a TV device this activity only forwards to TvActivity and finishes, so binding is
        // never initialized and nothing else in this branch runs. A link it was opened with goes
        // on to TvActivity, which handles it.
        if (this.isTv()) {
            startActivity(Intent(this, TvActivity::class.java).setData(intent.data))
            finish()
        } else {
            handleDeeplink(intent)
            binding = ActivityMainBinding.inflate(layoutInflater)
            setContentView(binding.root)
            if (!this.isTablet()) {
                binding.root.fitsSystemWindows = true
            }
            binding.bottomNavView.setOnApplyWindowInsetsListener(null)
            // The bottom bar and both side spacers start out hidden.
            hideBottomNavViews()
            navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            navController = navHostFragment.navController
            navController.addOnDestinationChangedListener(NavDestinationListener(this, 0))
            // Returning true makes the tapped item show as selected.
            binding.bottomNavView.setOnItemSelectedListener { openFragmentFromBottomNavigationView(navController, it.itemId); true }
            remoteConfig.setConfigSettingsAsync(configSettings)
            remoteConfig.fetchAndActivate().addOnCompleteListener(this) {
                // After a rotation FastAdd is already set up; script 000000 again would lock the
                // phone back to portrait and close the player that the rotation opened.
                if (!mainViewModel.isConfigurationChanged) initFastAdd()
                // The Remote Config value is a semicolon-separated list, e.g. "PL;ua" splits to
                // ["PL", "ua"] and sets isSkipLanguage to true. Matching is exact, so " UA" or
                // "Ua" do not count, and an empty value splits to [""] and gives false.
                val keys = remoteConfig.getString("omit_language_select")
                val list = keys.split(";").toList()
                DataHolder.isSkipLanguage = list.any {
                    it == "UA" || it == "ua"
                }
                // Custom analytics tracking and its server URL come from Remote Config.
                DataHolder.isTrackCustomAnalytics = remoteConfig.getBoolean(Constants.IS_TRACK_CUSTOM_ANALYTICS_KEY)
                initializeAnalytics(remoteConfig.getString(Constants.ANALYTICS_URL_KEY))
            }

            // This handles an activity rebuilt by a rotation while the player was open. Back in
            // portrait, the player flag is cleared, a tablet's orientation lock is released and
            // the top destination is popped. Still in landscape, the player is navigated to again
            // from the DataHolder values.
            if (mainViewModel.isConfigurationChanged && DataHolder.isPlayerOpen) {
                if (this.isVerticalOrientation()) {
                    DataHolder.isPlayerOpen = false
                    if (this.isTablet()) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    navController.popBackStack()
                } else {
                    openPlayer()
                }
            }
        }
    }

    fun hideBottomNavViews() {
        binding.bottomNavView.visibility = View.GONE
        binding.leftSpace.visibility = View.GONE
        binding.rightSpace.visibility = View.GONE
    }

    fun updateBottomNavWidth() {
        val params = binding.bottomNavView.layoutParams as ConstraintLayout.LayoutParams
        // Phones span the full width; a tablet gets a fixed width, e.g. 480 dp when the live
        // module is available, otherwise 384 dp.
        params.width = if (!this.isTablet()) ViewGroup.LayoutParams.MATCH_PARENT
        else {
            val dp = if (mainViewModel.isLiveModuleAvailable) TABLET_BOTTOM_NAV_WIDTH_WITH_LIVE else TABLET_BOTTOM_NAV_WIDTH
            dpToPx(dp, this)
        }
        binding.bottomNavView.layoutParams = params
    }

    fun addCameraPermissionsListener(listener: CameraPermissionGrant?) {
        cameraPermissionGrant = listener
    }

    /**
     * Stores the flags on mainViewModel before resizing, because updateBottomNavWidth reads
     * isLiveModuleAvailable.
     */
    override fun changeModulesAvailability(isLiveModuleAvailable: Boolean, isTvShowsModuleAvailable: Boolean) {
        mainViewModel.isLiveModuleAvailable = isLiveModuleAvailable
        mainViewModel.isTvShowsModuleAvailable = isTvShowsModuleAvailable
        updateBottomNavWidth()
        binding.bottomNavView.menu.findItem(R.id.navigation_live).isVisible = isLiveModuleAvailable
    }

    /**
     * getLocationOnScreen fills [x, y] in pixels, so this returns the screen y of the bar's top
     * edge.
     */
    fun getBottomNavY(): Int {
        val location = IntArray(2).apply { binding.bottomNavView.getLocationOnScreen(this) }
        return location[1]
    }

    fun isTvShowsTabAvailable(): Boolean = mainViewModel.isTvShowsModuleAvailable

    fun navigateCategories() {
        openFragmentFromBottomNavigationView(navController, R.id.navigation_categories)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // A grant counts only if the first result is PERMISSION_GRANTED. Any other result falls to
        // the rationale check; when the system will no longer show a rationale, the listener is
        // asked to open the app settings.
        if (requestCode == CAMERA_PERMISSION_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            cameraPermissionGrant?.onCameraPermissionGranted()
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            cameraPermissionGrant?.onOpenAppSettings()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onStart() {
        super.onStart()
        // A session start is sent only on a fresh start, not after a rotation, and only when
        // custom analytics tracking is enabled.
        if (!mainViewModel.isConfigurationChanged && DataHolder.isTrackCustomAnalytics) STPAnalytixUVO.sendSessionStartEvent("")
    }

    override fun onStop() {
        super.onStop()
        // Recorded before the activity goes away, so the instance rebuilt after a configuration
        // change skips FastAdd setup and the session start.
        mainViewModel.isConfigurationChanged = isChangingConfigurations
        if (!isChangingConfigurations && DataHolder.isTrackCustomAnalytics) {
            STPAnalytixUVO.sendSessionEndEvent()
        }
    }

    /**
     * The player arguments come from DataHolder, so they must be set there before this is called.
     */
    fun openPlayer() {
        val extras = bundleOf(
            "content_type" to DataHolder.playerContentType.name,
            "content_model" to DataHolder.playerContentModel,
            "selected_episode" to DataHolder.selectedEpisode
        )
        navController.navigate(R.id.navigation_player, extras)
    }

    /**
     * Callbacks for the two outcomes of a camera permission request handled in
     * onRequestPermissionsResult.
     */
    interface CameraPermissionGrant {
        fun onOpenAppSettings()
        fun onCameraPermissionGranted()
    }
}
