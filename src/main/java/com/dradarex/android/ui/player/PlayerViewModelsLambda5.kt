/*
 * Chooses the factory from the lazy owner's default factory when the owner has one, falling back
 * to the fragment's default factory. The owner is resolved the first time this is invoked.
 */
package com.dradarex.android.ui.player

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner

internal class PlayerViewModelsLambda5(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> Factory {
    override fun invoke(): Factory = ownerLazy.value.run {
        (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
