/*
 * Builds the phone player's view binding from a fragment's existing view; requireView throws if
 * that view is not created yet.
 */
package com.dradarex.android.ui.player

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dradarex.android.databinding.FragmentPlayerBinding

internal class PlayerBindingProvider : (Fragment) -> ViewBinding {
    override fun invoke(f: Fragment): ViewBinding = FragmentPlayerBinding.bind(f.requireView())
}
