/*
 * Returns, on every call, the same fragment passed to its constructor.
 */
package com.dradarex.android.ui.live

import androidx.fragment.app.Fragment

class FragmentSupplierAlt(
    val fragment: Fragment
): () -> androidx.fragment.app.Fragment {

    override fun invoke() = fragment
}
