/*
 * Supplies the held fragment through a () -> Fragment call.
 */
package com.dradarex.android.ui.home

import androidx.fragment.app.Fragment

class OwnerFragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
