/*
 * Binds FragmentLiveTvBinding to the fragment's existing root view, so it works only after that
 * view is created; otherwise requireView throws.
 */
package com.dradarex.android.ui.live

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dradarex.android.databinding.FragmentLiveTvBinding

/* Lambda function in LiveTV Fragment*/class LiveTvFragmentViewBindingDefault1 : Function1<Fragment, ViewBinding> {

    override fun invoke(it: Fragment): ViewBinding {
        return FragmentLiveTvBinding.bind(it.requireView())
    }
}
