/*
 * Serializable season record; id must be non-null, while other fields accept null but, having no
 * defaults, must still be present.
 */
package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

@Serializable
data class SeasonPayload(
    val id: Long,
    val title: String?,
    val banner: String?,
    val number: Int?,
    val description: String?,
    val releaseYear: Int?,
    val episodesCount: Int?,
)
