/*
 * Yields the ViewModelStore of the lazily held owner, resolving that owner on the first call.
 */
package com.dradarex.android.ui.live

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class StoreSupplier(
    val lazy: Lazy<ViewModelStoreOwner>
): () -> ViewModelStore {

    override fun invoke() = lazy.value.viewModelStore
}
