/*
 * Returns the default factory of the lazy owner if it provides one, falling back to the fragment's
 * default factory. Reading lazy.value here resolves the owner.
 */
package com.dradarex.android.ui.live

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelFactorySupplierAlt(
    val fragment: Fragment,
    val lazy: Lazy<ViewModelStoreOwner>
): () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = lazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
