/*
 * Binds the live layout's generated binding to the fragment's view. requireView throws if the view
 * does not exist yet.
 */
package com.dradarex.android.ui.live

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dradarex.android.databinding.FragmentLiveBinding

class LiveBindingFactory: (Fragment) -> ViewBinding {

    override fun invoke(fragment: Fragment): ViewBinding = FragmentLiveBinding.bind(fragment.requireView())
}
