/*
 * Resolves ViewModel CreationExtras in two steps: a non-null producer result wins, and otherwise
 * the owner's default extras are used, with Empty as the last resort.
 */
package com.dradarex.android.ui.player

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasSupplierAlt(
    private val producer: (() -> CreationExtras?)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        producer?.invoke() ?: ownerLazy.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
}
