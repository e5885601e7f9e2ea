/*
 * Reads viewModelStore from the lazily resolved owner, creating that owner on first access.
 */
package com.dradarex.android.ui.player

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class PlayerViewModelsLambda8(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
