/*
 * Produces CreationExtras in three steps: the optional supplier's result if it is non-null, else
 * the owner's default extras when the owner has them, else CreationExtras.Empty.
 */
package com.dradarex.android.ui.live

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class CreationExtrasSupplierAlt(
    val supplier: (() -> CreationExtras?)?,
    val lazy: Lazy<ViewModelStoreOwner>
): () -> CreationExtras {

    override fun invoke(): CreationExtras {
        var explicitCreationExtras: CreationExtras? = null
        val extrasProducer: (() -> CreationExtras?)? = supplier
        if (extrasProducer != null) {
            explicitCreationExtras = extrasProducer.invoke()
        }

        if (explicitCreationExtras != null) {
            return explicitCreationExtras
        }
        else {
            // The lazy owner is touched only after the supplier gave nothing, so otherwise it
            // stays unresolved.
            val owner = lazy.value
            return (owner as? HasDefaultViewModelProviderFactory)?.let {
                it.defaultViewModelCreationExtras
            }
                ?: CreationExtras.Empty
        }
    }
}
