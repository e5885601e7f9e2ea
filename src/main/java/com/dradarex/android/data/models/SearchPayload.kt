package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

/**
 * One search answer grouped by kind; a section the server leaves out decodes as null.
 */
@Serializable
data class SearchPayload(
    val contents: List<ContentModelPayload>? = null,
    val creators: List<CreatorPayload>? = null,
    val collections: List<Category>? = null,
    val tags: List<Category>? = null,
    val channels: List<ContentModelPayload>? = null,
    val tvShows: List<ContentModelPayload>? = null,
)
