package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

/**
 * A creator's content tags, each with a sample of its content.
 */
@Serializable
data class CreatorContentPayload(
    val results: List<TagContentPayload>,
)
