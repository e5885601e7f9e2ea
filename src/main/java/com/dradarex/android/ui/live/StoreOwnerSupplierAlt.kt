/*
 * Returns whatever ViewModelStoreOwner the wrapped function produces, calling it again each time.
 */
package com.dradarex.android.ui.live

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerSupplierAlt(
    val supplier: () -> ViewModelStoreOwner
): () -> ViewModelStoreOwner {

    override fun invoke() = supplier.invoke()
}
