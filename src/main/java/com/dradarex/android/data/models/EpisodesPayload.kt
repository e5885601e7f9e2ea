/*
 * Wraps a list of EpisodePayload results with integer total and page fields, serialized via
 * kotlinx.serialization.
 */
package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

@Serializable
data class EpisodesPayload(
    val results: List<EpisodePayload>,
    val total: Int,
    val page: Int,
)
