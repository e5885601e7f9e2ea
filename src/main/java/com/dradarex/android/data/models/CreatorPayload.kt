package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

/**
 * A creator as the server sends it; only id is required.
 */
@Serializable
data class CreatorPayload(
    val id: Long,
    val name: String? = null,
    val avatar: String? = null,
    val background: String? = null,
    val about: String? = null,
    val socialMediaLinks: List<SocialMediaLink>? = null,
    val awards: List<Award>? = null,
    val content: List<ContentModelPayload>? = null,
    val tvShows: List<ContentModelPayload>? = null,
)
