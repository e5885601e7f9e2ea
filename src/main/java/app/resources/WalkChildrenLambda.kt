package app.resources

import kotlin.collections.ArrayDeque
import kotlin.sequences.SequenceScope
import okio.FileSystem
import okio.Path
import okio.internal.collectRecursively

/**
 * Walks every child of [root], sharing one stack that starts with [root].
 */
internal fun walkChildrenLambda(
    root: Path,
    fileSystem: FileSystem,
    followSymlinks: Boolean
): suspend SequenceScope<Path>.() -> Unit = {
    val stack = ArrayDeque<Path>()
    stack.addLast(root)
    for (path in fileSystem.list(root)) {
        // The root is pushed before any child is walked, so every child walk shares a stack with
        // it at the bottom.
        collectRecursively(fileSystem, stack, path, followSymlinks, false)
    }
}
