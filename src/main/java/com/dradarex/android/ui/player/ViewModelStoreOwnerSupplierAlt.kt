/*
 * Turns an untyped producer into a ViewModelStoreOwner supplier; null or non-owner results throw
 * at the cast.
 */
package com.dradarex.android.ui.player

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerSupplierAlt(
    private val producer: () -> Any?,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = producer() as ViewModelStoreOwner
}
