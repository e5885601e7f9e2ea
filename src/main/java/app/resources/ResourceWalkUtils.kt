package app.resources

import okio.Path
import okio.internal.ResourceFileSystem

internal object ResourceWalkUtils {
    /**
     * Returns true if [Path] does NOT end with the file extension '.class' (case ignored)
     */
    fun isNotClassFile(path: Path): Boolean {
        return !path.name.endsWith(".class", true)
    }

    fun resolveRelative(path: Path, base: Path): Path {
        // Strips base as plain text, then turns backslashes into '/': base "/r" and path "/r\a\b"
        // give "/a/b".
        val reference = base.toString()
        val resolvablePath = path.toString()
            .removePrefix(reference)
            .replace('\\', '/')
        return ResourceFileSystem.c.resolve(resolvablePath)
    }
}
