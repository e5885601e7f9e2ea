/*
 * Builds the navigation actions for the favourites screen by wrapping nav graph destination ids in
 * ActionOnlyNavDirections. The private constructor leaves the companion functions as the only way
 * in.
 */
package com.dradarex.android.ui.favourites

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dradarex.android.R

/**
 * Directions from the favourites header, in the form Safe Args gives them; each one leads to a
 * destination of the nav graph and carries no arguments.
 */
class FavoritesFragmentDirections private constructor() {
    companion object {
        /**
         * No arguments are attached, so the navigator gets an empty bundle for the sign-in
         * destination.
         */
        fun toAuthorizationFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigation_sign_in)

        // The account screen builds the profile payload itself before it opens the profile.
        fun toProfileFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigation_logout)

        fun toSearchFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigation_search)
    }
}
