/*
 * Immutable value for one TV show season, delivered in lists by MainRepository.fetchTvShowSeasons.
 */
package com.dradarex.android.domain.models

data class Season(
    val id: Long,
    val title: String,
    val banner: String,
    val number: Int,
    val description: String,
    val releaseYear: Int,
    val episodesCount: Int
)
