/*
 * Exposes a fixed Fragment as a function returning it on each call.
 */
package com.dradarex.android.ui.player

import androidx.fragment.app.Fragment

internal class FragmentSupplier(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
