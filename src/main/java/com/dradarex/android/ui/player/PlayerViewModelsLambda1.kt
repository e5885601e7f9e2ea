/*
 * Returns the fragment it was given, on every call.
 */
package com.dradarex.android.ui.player

import androidx.fragment.app.Fragment

internal class PlayerViewModelsLambda1(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
