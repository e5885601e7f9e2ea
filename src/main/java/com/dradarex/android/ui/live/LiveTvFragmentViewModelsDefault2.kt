package com.dradarex.android.ui.live

import androidx.lifecycle.ViewModelStoreOwner

/* Lambda function in Live Tv Fragment*/class LiveTvFragmentViewModelsDefault2(private val function: Function0<*>) :
    Function0<ViewModelStoreOwner> {

    /**
     * The result must be a ViewModelStoreOwner or the cast throws.
     */
    override fun invoke() = function.invoke() as ViewModelStoreOwner
}
