/*
 * Picks the ViewModelProvider.Factory: the lazily resolved owner's default factory when the owner
 * implements HasDefaultViewModelProviderFactory, otherwise the fragment's own default factory. The
 * owner is resolved on the first call.
 */
package com.dradarex.android.ui.live

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelFactorySupplier(
    val fragment: Fragment,
    val lazy: Lazy<ViewModelStoreOwner>
): () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = lazy.value
        val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: kotlin.run {
                fragment.defaultViewModelProviderFactory
            }
        return factory
    }
}
