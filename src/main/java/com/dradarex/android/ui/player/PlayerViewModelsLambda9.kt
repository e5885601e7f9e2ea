/*
 * Uses the producer's extras when a producer is present. Otherwise it takes the owner's default
 * extras, or CreationExtras.Empty when the owner has no defaults.
 */
package com.dradarex.android.ui.player

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class PlayerViewModelsLambda9(
    private val producer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = producer?.invoke() ?: ownerLazy.value.run {
        (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
