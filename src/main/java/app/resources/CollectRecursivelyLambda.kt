package app.resources

import kotlin.collections.ArrayDeque
import kotlin.sequences.SequenceScope
import okio.FileSystem
import okio.Path
import okio.internal.collectRecursively

/**
 * Walks [root] and everything below it, yielding children before their parents.
 */
internal fun collectRecursivelyLambda(
    fileSystem: FileSystem,
    root: Path
): suspend SequenceScope<Path>.() -> Unit = {
    collectRecursively(fileSystem, ArrayDeque(), root, false, true)
}
