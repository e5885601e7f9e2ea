package com.dradarex.android.ui.live

import androidx.fragment.app.Fragment

/* Lambda function in Live Tv Fragment*/class LiveTvFragmentViewModelsDefault6(private val fragment: Fragment) :
    Function0<Fragment> {

    /**
     * Supplies the fragment itself as the owner source.
     */
    override fun invoke(): Fragment = fragment
}
