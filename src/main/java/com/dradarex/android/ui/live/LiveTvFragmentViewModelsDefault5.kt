/*
 * Returns the owner's default ViewModel factory when the lazily resolved owner provides one.
 * Otherwise it falls back to the fragment's default factory. The first call resolves the owner.
 */
package com.dradarex.android.ui.live

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/* Lambda function in Live Tv Fragment*/class LiveTvFragmentViewModelsDefault5(private val fragment: Fragment, private val lazy: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelProvider.Factory> {

    override fun invoke() = (lazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
}
