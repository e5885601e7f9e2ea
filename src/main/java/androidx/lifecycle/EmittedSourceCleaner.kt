/*
 * A suspending callable that calls removeSource on the wrapped source when invoked.
 */
package androidx.lifecycle

class EmittedSourceCleaner(private val source: EmittedSource) {
    suspend operator fun invoke() {
        source.removeSource()
    }
}
