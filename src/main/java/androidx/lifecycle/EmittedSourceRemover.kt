package androidx.lifecycle

/**
 * Removes the [EmittedSource] from its [MediatorLiveData] when invoked.
 *
 * @param source The [EmittedSource] that will be removed on invoke
 */
class EmittedSourceRemover(private val source: EmittedSource) {
    /**
     * Suspends while the source is detached from its mediator.
     */
    suspend operator fun invoke() {
        source.removeSource()
    }
}
