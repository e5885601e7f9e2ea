/*
 * Hands back the ViewModelStore of the lazily resolved owner, resolving it on first use.
 */
package com.dradarex.android.ui.live

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/* Lambda function in Live Tv Fragment*/class LiveTvFragmentViewModelsDefault8(private val lazy: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {

    override fun invoke() = lazy.value.viewModelStore
}
