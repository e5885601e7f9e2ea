/*
 * Flags for which content kinds are available. empty() sets all three to false.
 */
package com.dradarex.android.domain.models

data class AvailableContent(
    val movies: Boolean,
    val tvShow: Boolean,
    val live: Boolean
) {
    companion object {
        fun empty() = AvailableContent(
            movies = false,
            tvShow = false,
            live = false
        )
    }
}
