/*
 * Holds one content item decoded by kotlinx.serialization: id must be a non-null number, while
 * every other field is nullable so callers must handle absent values. No field has a default, so
 * each key must appear in the input, even as null, unless the decoder is configured to treat
 * missing keys as null.
 */
package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

/**
 * Serial keys are the property names as written, so renaming a property changes the expected key.
 */
@Serializable
data class ContentModelPayload(
    val id: Long,
    val number: Long?,
    val title: String?,
    val shortDescription: String?,
    val description: String?,
    val releaseYear: Int?,
    val duration: Int?,
    val poster: String?,
    val banner: String?,
    val logo: String?,
    val createDate: String?,
    val updateDate: String?,
    val ageRating: String?,
    val userRating: Float?,
    val isFavorite: Boolean?,
    val creator: CreatorPayload?,
    val collections: List<Collection>?,
    val url: String?,
    val stars: String?,
    val directors: String?,
    val tags: List<Tag>?,
    val newOtherTags: List<OtherTag>?,
    val channelEpgId: String?,
    val productionCountries: List<ProductionCountry>?,
    val ageRatingReasons: List<String>?,
    val releaseYears: ReleaseYears?,
    val seasonsCount: Int?,
    val countries: List<Country>?,
    val languages: List<Collection>?,
    val genres: List<Tag>?,
    val hashtags: List<OtherTag>?,
    val crew: List<Person>?,
    val cast: List<Person>?,
    val type: CarouselContentType?,
)
