/*
 * Picks the ViewModelProvider.Factory for creating a ViewModel: the lazily resolved owner's
 * default factory when it has one, otherwise the fragment's own default factory.
 */
package com.dradarex.android.ui.player

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactorySupplier(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            // This fallback is for owners that do not offer a default factory.
            fragment.defaultViewModelProviderFactory
        }
    }
}
