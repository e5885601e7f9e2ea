package logout

import android.view.View

import com.dradarex.android.ui.logout.LogoutFragment

/**
 * GONE also frees the container's layout space.
 */
fun LogoutFragment.hideSettingsAction() {
    binding.settingsContainer.visibility = View.GONE
}
