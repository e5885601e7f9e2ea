/*
 * Returns the owner's ViewModelStore, and the owner is resolved from ownerLazy only when this
 * supplier is invoked.
 */
package com.dradarex.android.ui.player

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreSupplierAlt(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
