/*
 * A zero-argument function that always returns CreationExtras.Empty, with one shared instance kept
 * in the companion.
 */
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

class EmptyCreationExtras : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return CreationExtras.Empty
    }

    companion object {
        val instance = EmptyCreationExtras()
    }
}
