package com.dradarex.android.ui.home

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dradarex.android.databinding.FragmentHomeTvBinding

/**
 * Creates the view binding of the home fragment from its view.
 */
class HomeTvFragmentViewBinder : Function1<Fragment, ViewBinding> {
    override fun invoke(fragment: Fragment): ViewBinding {
        // requireView throws when the fragment has no view, so call this only between onCreateView
        // and onDestroyView.
        return FragmentHomeTvBinding.bind(fragment.requireView())
    }
}
