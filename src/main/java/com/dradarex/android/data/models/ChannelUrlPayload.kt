/*
 * Serializable payload that carries one required playback URL string.
 */
package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

@Serializable
data class ChannelUrlPayload(
    val playbackUrl: String,
)
