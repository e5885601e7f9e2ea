/*
 * Chooses CreationExtras for a view model. It uses the producer's result if that is non-null, else
 * the owner's defaults when it has a default factory, else CreationExtras.Empty. Reading
 * owner.value resolves the lazy owner.
 */
package com.dradarex.android.ui.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: if (owner.value is HasDefaultViewModelProviderFactory) {
                (owner.value as HasDefaultViewModelProviderFactory)
                    .defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
    }
}
