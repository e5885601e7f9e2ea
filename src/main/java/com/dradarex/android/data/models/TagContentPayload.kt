/*
 * Serializable record linking a required tag id to an optional title and optional content.
 */
package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

@Serializable
data class TagContentPayload(
    val id: Long,
    val title: String?,
    val content: ContentPayload?
)
