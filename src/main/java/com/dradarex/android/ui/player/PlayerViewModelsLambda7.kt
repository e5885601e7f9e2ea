/*
 * Invokes the producer and casts its result to ViewModelStoreOwner; null or another type throws.
 */
package com.dradarex.android.ui.player

import androidx.lifecycle.ViewModelStoreOwner

internal class PlayerViewModelsLambda7(private val producer: () -> Any?) : () -> ViewModelStoreOwner {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): ViewModelStoreOwner = producer() as ViewModelStoreOwner
}
