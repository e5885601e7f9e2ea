/*
 * Turns network payloads for content, tags and creators into domain models, replacing each missing
 * value with a fixed default so that only the optional creator can stay null. mapContentModel does
 * the per-item work, and mapTagContent and mapToCreator call it for every nested content payload.
 * mapContentModel also calls mapToCreator, so mapping recurses as deep as the payload nests and
 * stops where a creator is null.
 */
package com.dradarex.android.data.mappers

import com.dradarex.android.data.models.CarouselContentType
import com.dradarex.android.data.models.ContentModelPayload
import com.dradarex.android.data.models.CreatorPayload
import com.dradarex.android.data.models.ReleaseYears
import com.dradarex.android.data.models.TagContentPayload
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.Creator
import com.dradarex.android.domain.models.TagContent
import com.dradarex.android.utils.getFormattedDuration
import javax.inject.Inject

class ContentMapper @Inject constructor() {

    /**
     * Defaults are empty strings, 0, 0f, false, empty lists, ReleaseYears.empty() and
     * CarouselContentType.Content. number and releaseYear become text, so 2021 maps to "2021" and
     * null maps to "". The id is copied unchanged, and duration always goes through
     * getFormattedDuration, even when it is null.
     */
    fun mapContentModel(unmapped: ContentModelPayload) =
        ContentModel(
            id = unmapped.id,
            number = unmapped.number?.toString() ?: "",
            title = unmapped.title ?: "",
            shortDescription = unmapped.shortDescription ?: "",
            description = unmapped.description ?: "",
            releaseYear = unmapped.releaseYear?.toString() ?: "",
            duration = getFormattedDuration(unmapped.duration),
            poster = unmapped.poster ?: "",
            banner = unmapped.banner ?: "",
            logo = unmapped.logo ?: "",
            createDate = unmapped.createDate ?: "",
            updateDate = unmapped.updateDate ?: "",
            ageRating = unmapped.ageRating ?: "",
            userRating = unmapped.userRating ?: 0f,
            isFavorite = unmapped.isFavorite ?: false,
            creator = mapToCreator(unmapped.creator),
            collections = unmapped.collections ?: emptyList(),
            url = unmapped.url ?: "",
            stars = unmapped.stars ?: "",
            directors = unmapped.directors ?: "",
            tags = unmapped.tags ?: emptyList(),
            newOtherTags = unmapped.newOtherTags ?: emptyList(),
            channelEpgId = unmapped.channelEpgId ?: "",
            productionCountries = unmapped.productionCountries ?: emptyList(),
            ageRatingReasons = unmapped.ageRatingReasons ?: emptyList(),
            releaseYears = unmapped.releaseYears ?: ReleaseYears.empty(),
            seasonsCount = unmapped.seasonsCount ?: 0,
            countries = unmapped.countries ?: emptyList(),
            languages = unmapped.languages ?: emptyList(),
            genres = unmapped.genres ?: emptyList(),
            hashtags = unmapped.hashtags ?: emptyList(),
            cast = unmapped.cast ?: emptyList(),
            crew = unmapped.crew ?: emptyList(),
            type = unmapped.type ?: CarouselContentType.Content
        )

    /**
     * The content list is empty when either the content wrapper or its results list is missing, so
     * callers cannot tell those cases apart from a tag with no results.
     */
    fun mapTagContent(unmapped: TagContentPayload) = TagContent(
        id = unmapped.id,
        title = unmapped.title ?: "",
        content = if (unmapped.content != null && unmapped.content.results != null)
            unmapped.content.results.map { mapContentModel(it) } else emptyList()
    )

    /**
     * A null payload yields null rather than an empty Creator. Otherwise missing fields get
     * defaults, and both the content and tvShows lists are mapped item by item through
     * mapContentModel.
     */
    fun mapToCreator(unmapped: CreatorPayload?): Creator? =
        unmapped?.let {
            Creator(
                id = unmapped.id,
                name = unmapped.name ?: "",
                avatar = unmapped.avatar ?: "",
                background = unmapped.background ?: "",
                about = unmapped.about ?: "",
                socialMediaLinks = unmapped.socialMediaLinks ?: emptyList(),
                awards = unmapped.awards ?: emptyList(),
                content = unmapped.content?.map {
                    mapContentModel(it)
                } ?: emptyList(),
                tvShows = unmapped.tvShows?.map {
                    mapContentModel(it)
                } ?: emptyList()
            )
        }
}
