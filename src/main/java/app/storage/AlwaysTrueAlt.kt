/*
 * Suspend predicate that returns true for every value, null included.
 */
package app.storage

internal val AlwaysTrueAlt: suspend (t: Any?) -> Boolean = { true }
