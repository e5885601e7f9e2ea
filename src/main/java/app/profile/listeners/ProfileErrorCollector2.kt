/*
 * Subscribes a ProfileErrorHandler built from the fragment to the view model's profileError
 * stream.
 */
package app.profile.listeners

import com.dradarex.android.ui.logout.profile.ProfileTvFragment

suspend fun collectProfileErrors(fragment: ProfileTvFragment) {
    fragment.viewModel.profileError.collect(
        ProfileErrorHandler(
            fragment
        )
    )
}
