/*
 * Builds CreationExtras by trying the optional function first, then the owner's default extras if
 * it offers them, and finally CreationExtras.Empty. A non-null function result of another type
 * throws on the cast.
 */
package com.dradarex.android.ui.live

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/* Lambda function in Live Tv Fragment*/class LiveTvFragmentViewModelsDefault9(private val function: Function0<*>?, private val lazy: Lazy<ViewModelStoreOwner>) :
    Function0<CreationExtras> {

    override fun invoke() = function?.invoke() as CreationExtras?
        ?: (lazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
