/*
 * Holds one TV-show episode as a Parcelable domain record, with its show and season ids and titles
 * beside its display text and people lists.
 */
package com.dradarex.android.domain.models

import android.os.Parcelable
import com.dradarex.android.data.models.Person
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, so each type used here must be one it supports.
 */
@Parcelize
data class Episode(
    val id: Long,
    val tvShowId: Long,
    val tvShowTitle: String,
    val seasonId: Long,
    val seasonTitle: String,
    val title: String,
    val description: String,
    val shortDescription: String,
    val duration: String,
    val ageRating: String,
    val banner: String,
    val number: Int,
    val seasonNumber: Int,
    val crew: List<Person>,
    val cast: List<Person>,
    val ratingReasons: List<String>
) : Parcelable
