/*
 * Holds one episode's data, linked to its show and season by ids, in a form that
 * kotlinx.serialization can encode and decode.
 */
package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

/**
 * Only the three ids are non-null. No property has a default, so every one must be given when the
 * class is built, though the rest may be null.
 */
@Serializable
data class EpisodePayload(
    val id: Long,
    val tvShowId: Long,
    val tvShowTitle: String?,
    val seasonId: Long,
    val seasonTitle: String?,
    val title: String?,
    val description: String?,
    val shortDescription: String?,
    val duration: Int?,
    val ageRating: String?,
    val banner: String?,
    val number: Int?,
    val seasonNumber: Int?,
    val crew: List<Person>?,
    val cast: List<Person>?,
    val ratingReasons: List<String>?,
)
