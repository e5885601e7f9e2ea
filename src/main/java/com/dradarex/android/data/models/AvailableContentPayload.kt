/*
 * Serializable flags for movies, tvShow and live content; any may be null.
 */
package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

@Serializable
data class AvailableContentPayload(
    val movies: Boolean?,
    val tvShow: Boolean?,
    val live: Boolean?
)
