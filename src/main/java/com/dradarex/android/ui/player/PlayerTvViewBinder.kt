/*
 * Binds the fragment's current root view as FragmentPlayerTvBinding; requireView throws if the
 * fragment has no view yet.
 */
package com.dradarex.android.ui.player

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dradarex.android.databinding.FragmentPlayerTvBinding

internal class PlayerTvViewBinder : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding = FragmentPlayerTvBinding.bind(fragment.requireView())
}
