package app.storage

/**
 * Suspend predicate that always returns true.
 */
internal val AlwaysTrue: suspend (t: Any?) -> Boolean = { true }
