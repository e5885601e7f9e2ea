/*
 * Holds one episode URL string, serialized with kotlinx.serialization as a single-field object.
 */
package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

@Serializable
data class EpisodeUrlPayload(
    val url: String,
)
