/*
 * Collects the view model's profile errors into a ProfileErrorReceiver created with type 4, and it
 * never returns normally.
 */
package app.profile.listeners

import com.dradarex.android.ui.logout.profile.ProfileFragment

internal suspend fun ProfileFragment.collectProfileErrors(): Nothing =
        viewModel.profileError.collect(ProfileErrorReceiver(this, 4))
