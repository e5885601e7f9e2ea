/*
 * invoke returns immediately, so running it once or many times changes no state anywhere.
 */
package callbacks

/**
 * Callback run once the guest user guid and profile have been fetched again. The target and kind
 * name the caller; after a logout (kind 16) the refetch itself is all that is needed.
 */
class LazyFragmentInitializer(
    val target: Any?,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
