/*
 * Returns navigation actions with no arguments from the languages screen to the sign-in, logout
 * and search destination ids. The private constructor leaves the companion as the only way in.
 */
package com.dradarex.android.ui.languages

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dradarex.android.R

/**
 * Directions from the languages header, in the form Safe Args gives them; each one leads to a
 * destination of the nav graph and carries no arguments.
 */
class LanguagesFragmentDirections private constructor() {
    companion object {
        fun toLoginFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigation_sign_in)

        /**
         * The account action leads to the logout destination id.
         */
        fun toAccountFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigation_logout)

        fun toSearchFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigation_search)
    }
}
