/*
 * Holds the details of one content item as a data class: text fields, lists of tags, people and
 * countries, a rating, an optional creator and a carousel content type. Because it is Parcelable,
 * an instance can be placed in an Android Bundle or Intent and rebuilt on the other side. The
 * companion object supplies a placeholder instance with blank values.
 */
package com.dradarex.android.domain.models

import android.os.Parcelable
import com.dradarex.android.data.models.CarouselContentType
import com.dradarex.android.data.models.Collection
import com.dradarex.android.data.models.Country
import com.dradarex.android.data.models.OtherTag
import com.dradarex.android.data.models.Person
import com.dradarex.android.data.models.ProductionCountry
import com.dradarex.android.data.models.ReleaseYears
import com.dradarex.android.data.models.Tag
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the primary constructor's properties, so every property
 * type must itself be supported by parcelization. isFavorite is the only var, so it can change
 * after construction, and because this is a data class it also takes part in equals and hashCode.
 */
@Parcelize
data class ContentModel(
    val id: Long,
    val number: String,
    val title: String,
    val shortDescription: String,
    val description: String,
    val releaseYear: String,
    val duration: String,
    val poster: String,
    val banner: String,
    val logo: String,
    val createDate: String,
    val updateDate: String,
    val ageRating: String,
    val userRating: Float,
    var isFavorite: Boolean = false,
    val creator: Creator?,
    val collections: List<Collection>,
    val url: String,
    val stars: String,
    val directors: String,
    val tags: List<Tag>,
    val newOtherTags: List<OtherTag>,
    val channelEpgId: String,
    val productionCountries: List<ProductionCountry>,
    val ageRatingReasons: List<String>,
    val releaseYears: ReleaseYears,
    val seasonsCount: Int?,
    val countries: List<Country>,
    val languages: List<Collection>,
    val genres: List<Tag>,
    val hashtags: List<OtherTag>,
    val crew: List<Person>,
    val cast: List<Person>,
    val type: CarouselContentType
) : Parcelable {
    companion object {
        /**
         * Each call builds a new instance: strings are "", lists are empty, userRating is 0f,
         * creator is null, seasonsCount is 0 rather than null, isFavorite stays at its default of
         * false, and type is Content.
         */
        fun empty() = ContentModel(
            id = 0,
            number = "",
            title = "",
            shortDescription = "",
            description = "",
            releaseYear = "",
            duration = "",
            poster = "",
            banner = "",
            logo = "",
            createDate = "",
            updateDate = "",
            ageRating = "",
            userRating = 0f,
            creator = null,
            collections = emptyList(),
            url = "",
            stars = "",
            directors = "",
            tags = emptyList(),
            newOtherTags = emptyList(),
            channelEpgId = "",
            productionCountries = emptyList(),
            ageRatingReasons = emptyList(),
            releaseYears = ReleaseYears.empty(),
            seasonsCount = 0,
            countries = emptyList(),
            genres = emptyList(),
            hashtags = emptyList(),
            languages = emptyList(),
            cast = emptyList(),
            crew = emptyList(),
            type = CarouselContentType.Content
        )
    }
}
