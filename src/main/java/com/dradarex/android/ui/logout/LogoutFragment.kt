/*
 * Settings-style screen that offers logout, profile and QR-scan actions, each picked by name
 * through getOtherActions. When the view is created it registers itself with the main activity as
 * the camera-permission listener and hands the host activity a callback for action code 000008. It
 * then observes the view model's logout result. Confirming the logout dialog shows the progress
 * view and calls logOutUser, and the observer hides progress when the result arrives. QR scanning
 * checks the camera permission and either opens the scanner at once or requests the permission,
 * with the granted and settings cases arriving through the listener methods below.
 */
package com.dradarex.android.ui.logout

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import app.callbacks.ActionType
import app.ui.coroutines.FastAddViewsCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordanor.fastadd.utils.isTablet
import com.tordanor.fastadd.utils.isVerticalOrientation
import com.dradarex.android.R
import com.dradarex.android.data.models.UserProfilePayload
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.FragmentLogoutBinding
import com.dradarex.android.ui.main.MainActivity
import com.dradarex.android.utils.analytics.PageOpenEventSender
import com.dradarex.android.utils.analytics.ScreenRoute
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

@AndroidEntryPoint
class LogoutFragment : Hilt_LogoutFragment<LogoutViewModel>(R.layout.fragment_logout),
    MainActivity.CameraPermissionGrant {

    val binding by viewBinding(FragmentLogoutBinding::bind)
    val viewModel: LogoutViewModel by viewModels()
    /**
     * Read only by the logout observer in onViewCreated. Nothing in this class assigns it, so
     * while it is null a successful logout has no follow-up.
     */
    var profileJson: JSONObject? = null

    override fun onCameraPermissionGranted() {
        val bundle = bundleOf("is_loading" to false)
        // Same navigation as the already-granted branch of checkCameraPermission, with is_loading
        // false passed to the scanner destination.
        navigationController.navigate(R.id.navigation_scan_qr_code, bundle)
    }

    override fun onOpenAppSettings() {
        val onSettingsClicked = { openAppSettings() }
        val dialogBuilder =
            AlertDialog.Builder(requireContext(), R.style.SettingsDialogTheme)
                .setTitle(getString(R.string.allow_access_message))
                .setNegativeButton(getString(R.string.cancel_text)) { dialog, _ -> dialog.dismiss() }
                .setPositiveButton(getString(R.string.settings_text)) { dialog, _ ->
                    onSettingsClicked()
                    dialog.dismiss()
                }

        val message = "Vidora needs camera access so that you can scan QR-code.\n" +
                "\n" +
                "Please go to your device settings > Privacy > Camera and set Vidora to ON"

        dialogBuilder.setMessage(message)
        val dialog: AlertDialog = dialogBuilder.create()
        dialog.show()
        // Resized after show(), so the new width is applied to the window of the dialog on screen.
        adjustDialogWidth(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainActivity?.addCameraPermissionsListener(this)
        val hostActivity = baseActivity
        // hostActivity is captured once so that the logout observer below hands its follow-up to
        // the same activity this callback was registered with.
        hostActivity?.handleActions("000008", FastAddViewsCallback(6, this, hostActivity) as (String, JSONObject) -> Unit)
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, and a
        // re-created view registers a fresh observer.
        viewModel.isLogoutSuccessful().observe(viewLifecycleOwner) { isLogoutSuccessful ->
            hideProgress()
            // Only a true result acts: the follow-up that script 000008's showLogout left in
            // profileJson runs (modules, then Home). A missing profile or activity skips it.
            if (isLogoutSuccessful) {
                profileJson?.let { hostActivity?.handleAction(it, ActionType.LOGOUT) }
            }
        }
    }

    /**
     * The second argument is ignored and unknown names do nothing. For example, ("profile",
     * anything) calls navigateToProfile.
     */
    fun getOtherActions(): (String, Any?) -> Unit {
        return { action, _ ->
            when (action) {
                "logout" -> showLogoutDialog()
                "profile" -> navigateToProfile()
                "scan_qr_code" -> checkCameraPermission()
            }
        }
    }

    fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // Request code 1111 tags this request in the activity's permission result. No
            // navigation happens here; it waits for onCameraPermissionGranted or
            // onOpenAppSettings.
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.CAMERA), 1111)
        } else {
            val bundle = bundleOf("is_loading" to false)
            navigationController.navigate(R.id.navigation_scan_qr_code, bundle)
        }
    }

    fun navigateToProfile() {
        DataHolder.isProfile = true
        // The payload is built from four stored preference values, and its fifth field is left
        // null.
        val bundle = bundleOf(
            "user_info" to UserProfilePayload(
                viewModel.getStringFromPrefs("firstName"),
                viewModel.getStringFromPrefs("lastName"),
                viewModel.getStringFromPrefs("birthday"),
                viewModel.getStringFromPrefs("gender"),
                null
            )
        )
        navigationController.navigate(R.id.navigation_profile, bundle)
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package URI opens this app's own details page in system settings, where the
            // camera permission can be turned on.
            data = Uri.fromParts("package", requireActivity().packageName, null)
        }
        startActivity(intent)
    }

    fun showLogoutDialog() {
        val title = getString(R.string.logout_title)
        val message = getString(R.string.logout_message)
        val positiveText = getString(R.string.logout_positive_text)
        val negativeText = getString(R.string.logout_negative_text)
        // Progress is shown before logOutUser is called, so it stays visible until the observer in
        // onViewCreated receives the result and hides it.
        val onLogoutConfirmed = {
            showProgress()
            viewModel.logOutUser()
        }
        val dialogBuilder = AlertDialog.Builder(requireContext(), R.style.DialogTheme)
            .setTitle(title)
            .setNegativeButton(negativeText) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(positiveText) { dialog, _ ->
                onLogoutConfirmed()
                dialog.dismiss()
            }
        dialogBuilder.setMessage(message)
        val dialog: AlertDialog = dialogBuilder.create()
        dialog.show()
        adjustDialogWidth(dialog)
    }

    fun showProgress() {
        binding.progressView.visibility = View.VISIBLE
    }

    fun hideProgress() {
        binding.progressView.visibility = View.GONE
    }

    // On tablets the dialog width is derived from the stored tablet width
    fun adjustDialogWidth(dialog: AlertDialog) {
        if (requireContext().isTablet()) {
            setTabletSize(requireContext().isVerticalOrientation())
            // For example, a stored tabletWidth of 1000 gives 400. A width of 1001 also gives 400,
            // because toInt truncates 400.4.
            val width = (DataHolder.tabletWidth / 2.5).toInt()

            val lp = dialog.window?.attributes
            lp?.width = width

            // The attributes are reassigned because changing the width field alone does not update
            // the window. With no window, lp is null and nothing changes.
            dialog.window?.attributes = lp
        }
    }

    override fun onDestroyView() {
        // Clearing the listener before the view goes away keeps permission results from reaching
        // this fragment after its binding is gone.
        mainActivity?.addCameraPermissionsListener(null)
        super.onDestroyView()
    }

    override fun onStart() {
        // Sent on every start, including returns from app settings or the scanner, so one visit
        // can log several Settings page events.
        PageOpenEventSender.send(ScreenRoute.Settings)
        super.onStart()
    }
}
