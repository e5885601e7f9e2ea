/*
 * Turns domain models (ContentModel, Creator, Season, Episode) and EPG event JSON into flat
 * string-keyed maps of display text, visibility strings, colors and sizes, and hands each map to
 * ViewsContext.addData. Each method stands alone: it reads its arguments, screen-size helpers and
 * string resources, builds one map and passes it on; putRatingReasons is the one method that calls
 * addData several times. The only state is the injected application context, so calls can come in
 * any order. The focus methods rewrite keys that the put methods also set, such as bg_color. The
 * two details methods measure their info strings in bold 12sp text against a 410 budget and hide
 * the items that overflow it.
 */
package com.dradarex.android.ui.base

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import androidx.lifecycle.ViewModel
import com.tordanor.fastadd.ui.view.ViewsContext
import com.tordanor.fastadd.utils.dpToPx
import com.tordanor.fastadd.utils.getScreenHeight
import com.tordanor.fastadd.utils.getScreenWidth
import com.tordanor.fastadd.utils.isTv
import com.dradarex.android.R
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.domain.models.Creator
import com.dradarex.android.domain.models.Episode
import com.dradarex.android.domain.models.Season
import com.dradarex.android.utils.getEpisodeCardSize
import com.dradarex.android.utils.getCardSize
import com.dradarex.android.utils.getEpisodeCode
import com.dradarex.android.utils.getFormattedDate
import com.dradarex.android.utils.getLogoFormat
import com.dradarex.android.utils.getRatingColor
import com.dradarex.android.utils.getStartEndTime
import com.dradarex.android.utils.getTvShowReleaseYears
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import org.json.JSONObject

/**
 * Hilt supplies the application context, which resolves string-resource keys, plural words and
 * pixel sizes without holding any Activity.
 */
@HiltViewModel
class PutDataViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context
) : ViewModel() {

    /**
     * Banner skeleton sizes are fixed fractions of the screen; a reported height of 1080 gives a
     * banner_height of 263.52, and a width of 1920 gives 844.8, 652.8 and 357.12 for the three
     * widths.
     */
    fun putDetailsSkeletonSizes(viewsContext: ViewsContext) {
        val height = getScreenHeight() * 0.244
        val width = getScreenWidth() * 0.44
        val upWidth = getScreenWidth() * 0.34
        val downWidth = getScreenWidth() * 0.186

        viewsContext.addData(
            mapOf(
                "banner_height" to height,
                "banner_width" to width,
                "up_banner_width" to upWidth,
                "down_banner_width" to downWidth
            )
        )
    }

    /**
     * Most keys come from string resources rather than literals, so renaming one of those
     * resources changes the key that the layout has to match.
     */
    fun putCreatorData(viewsContext: ViewsContext, creator: Creator) {
        // The media row shows only when the creator has at least one social link.
        val visibility = if (creator.socialMediaLinks.isEmpty()) GONE else VISIBLE
        val emptyVisibility = toVisibility(creator.avatar.isEmpty())
        // URL_FORMAT just joins the two strings: the request base URL from DataHolder, then the
        // avatar path.
        val avatarUrl = String.format(URL_FORMAT, DataHolder.getUrlForRequest(), creator.avatar)

        viewsContext.addData(
            mapOf(
                appContext.getString(R.string.creator_name) to creator.name,
                appContext.getString(R.string.creator_info) to creator.about,
                appContext.getString(R.string.creator_info_visibility) to if (creator.about.isNotEmpty()) VISIBLE else GONE,
                appContext.getString(R.string.creator_avatar) to avatarUrl,
                appContext.getString(R.string.is_media_visible) to visibility,
                "empty_avatar_visibility" to emptyVisibility,
                "avatar_visibility" to toVisibility(!creator.avatar.isEmpty())
            )
        )
    }

    /**
     * The add and remove keys always get opposite values, so exactly one favorite control is
     * visible for a given state.
     */
    fun putFavoritesVisibilityData(viewsContext: ViewsContext, isFavorite: Boolean) {
        viewsContext.addData(
            mapOf(
                "fav_add_visibility" to toVisibility(!isFavorite),
                "fav_remove_visibility" to toVisibility(isFavorite)
            )
        )
    }

    fun putDateData(viewsContext: ViewsContext, date: String) {
        viewsContext.addData(mapOf("date" to date))
    }

    /**
     * The channel info line is a single string; each missing part drops out together with its
     * separator.
     */
    fun putChannelPlayerDetailsData(contentModel: ContentModel, viewsContext: ViewsContext) {
        val genre = if (contentModel.tags.isEmpty()) "" else contentModel.tags[0].title + INFO_SEPARATOR
        val language =
            if (contentModel.collections.isEmpty()) "" else contentModel.collections[0].title + INFO_SEPARATOR
        val country =
            if (contentModel.productionCountries.isEmpty()) "" else contentModel.productionCountries[0].name + INFO_SEPARATOR
        val rating = contentModel.ageRating
        // With tags News, collection English and country France, this gives "News     English
        // France     " followed by the age rating, which never gets a trailing separator.
        val info = "$genre$language$country$rating"

        viewsContext.addData(
            mapOf(
                "channel_title" to contentModel.title,
                "channel_info" to info,
                "channel_description" to contentModel.description
            )
        )
    }

    /**
     * Builds the banner texts and decides which info items fit on one row, using the same width
     * budget as putContentDetailsData.
     */
    fun putBannerData(
        viewsContext: ViewsContext,
        contentModel: ContentModel,
        contentType: ContentType
    ) {
        // Width budget that the running sum of the measured texts must not exceed.
        val maxVisibleCardWidth = dpToPx(410, appContext)
        // Converts 12sp to pixels with the current display metrics, so the measurements follow the
        // user's font scale.
        val textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            12f,
            appContext.resources.displayMetrics
        )
        val title = contentModel.title
        // Channels use the full description and get no user rating; other types use the short
        // description.
        val description = if (contentType == ContentType.Channels) {
            contentModel.description
        } else {
            contentModel.shortDescription
        }
        // The rating text gets no visibility key here, but its width is still counted first in the
        // budget, so a long rating can hide later items.
        val ratingValue = if (contentType == ContentType.Channels) {
            ""
        } else {
            contentModel.userRating.toString() + INFO_SEPARATOR
        }
        // For TV shows the first item is a season count whose word comes from resources; any count
        // other than 1, including 0, uses the plural resource. Other types show the release year.
        val seasons = if (contentType == ContentType.TvShows) {
            // 1 gives "1" plus the singular resource, and 3 gives "3" plus the plural resource.
            val ending = if (contentModel.seasonsCount != 1) {
                appContext.getString(R.string.seasons)
            } else {
                appContext.getString(R.string.season)
            }

            "${contentModel.seasonsCount} $ending"
        } else {
            contentModel.releaseYear
        }
        val info = seasons + INFO_SEPARATOR
        // TV shows fill items two to five with release years, genre, language and country; other
        // types use tag, collection, production country and duration. Only the first entry of each
        // list is used.
        val info2 = if (contentType == ContentType.TvShows) {
            getTvShowReleaseYears(contentModel) + INFO_SEPARATOR
        } else {
            if (contentModel.tags.isEmpty()) "" else contentModel.tags[0].title + INFO_SEPARATOR
        }
        val info3 = if (contentType == ContentType.TvShows) {
            if (contentModel.genres.isEmpty()) "" else contentModel.genres[0].title + INFO_SEPARATOR
        } else {
            if (contentModel.collections.isEmpty()) "" else contentModel.collections[0].title + INFO_SEPARATOR
        }
        val info4 = if (contentType == ContentType.TvShows) {
            if (contentModel.languages.isEmpty()) "" else contentModel.languages[0].title + INFO_SEPARATOR
        } else {
            if (contentModel.productionCountries.isEmpty()) "" else contentModel.productionCountries[0].name + INFO_SEPARATOR
        }
        val info5 = if (contentType == ContentType.TvShows) {
            if (contentModel.countries.isEmpty()) "" else contentModel.countries[0].title + INFO_SEPARATOR
        } else {
            if (contentModel.duration.isEmpty()) "" else contentModel.duration + INFO_SEPARATOR
        }
        // The age rating comes last and has no separator, so the row does not end in spaces.
        val info6 = contentModel.ageRating

        // Each width is measured with the same text exactly as it will be shown, trailing
        // separator included.
        val ratingWidth = measureTextWidth(ratingValue, textSize)
        val seasonsWidth = measureTextWidth(info, textSize)
        val epochWidth = measureTextWidth(info2, textSize)
        val genreWidth = measureTextWidth(info3, textSize)
        val languageWidth = measureTextWidth(info4, textSize)
        val countriesWidth = measureTextWidth(info5, textSize)
        val ratingAgeWidth = measureTextWidth(info6, textSize)

        // The order of this list fixes which index in visibleCards belongs to which item: 0 is the
        // rating, 1 to 6 are info1 to info6.
        val availableCardsWidth = listOf(
            ratingWidth,
            seasonsWidth,
            epochWidth,
            genreWidth,
            languageWidth,
            countriesWidth,
            ratingAgeWidth
        )
        val visibleCards = mutableListOf<String>()
        // runningReduce calls the lambda six times for seven widths, and each call records whether
        // the sum so far, before adding next, fits. So entry k means widths 0 through k fit. With
        // a budget of 820 and widths 40, 100, 150, 300, 180, 120, 30, the prefix sums are 40, 140,
        // 290, 590, 770, 890, 920, so info1 to info4 show and info5 and info6 hide.
        val sumOfWidth = availableCardsWidth.runningReduce { acc, next ->
            visibleCards += toVisibility(acc <= maxVisibleCardWidth)
            acc + next
        }
        // The lambda never records the full total, so the seventh entry for info6 is added here.
        // Because widths are never negative, once an item overflows every later item is hidden
        // too.
        visibleCards += toVisibility(sumOfWidth.last() <= maxVisibleCardWidth)

        viewsContext.addData(
            mapOf(
                "title" to title,
                "rating" to ratingValue,
                "rating_color" to getRatingColor(contentModel),
                "description" to description,
                "info1" to info,
                "info1_visibility" to visibleCards[1],
                "info2" to info2,
                "info2_visibility" to visibleCards[2],
                "info3" to info3,
                "info3_visibility" to visibleCards[3],
                "info4" to info4,
                "info4_visibility" to visibleCards[4],
                "info5" to info5,
                "info5_visibility" to visibleCards[5],
                "info6" to info6,
                "info6_visibility" to visibleCards[6]
            )
        )
    }

    /**
     * Fills the full details screen: the info row with width-based visibility, the combined
     * movie_info line, and labelled rows for creator, cast, crew, genres, tags, countries,
     * languages and age rating, each with its own visibility and margin.
     */
    fun putContentDetailsData(
        contentModel: ContentModel,
        contentType: ContentType,
        viewsContext: ViewsContext,
        isCarousel: Boolean = false
    ) {
        val maxVisibleCardWidth = dpToPx(410, appContext)
        val textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            12f,
            appContext.resources.displayMetrics
        )
        // The rating suffix depends on the device: five spaces when isTv returns true, otherwise
        // two spaces, and none for channels. A rating of 8.1 on a non-TV device for a movie gives
        // "8.1  ".
        val rating =
            contentModel.userRating.toString() + if (isTv(appContext)) INFO_SEPARATOR else if (contentType != ContentType.Channels) MOBILE_START_SEPARATOR else ""
        val seasons = if (contentType == ContentType.TvShows) {
            val ending = if (contentModel.seasonsCount != 1) {
                appContext.getString(R.string.seasons)
            } else {
                appContext.getString(R.string.season)
            }

            "${contentModel.seasonsCount} $ending"
        } else {
            contentModel.releaseYear
        }
        val info = seasons + INFO_SEPARATOR
        val info2 = if (contentType == ContentType.TvShows) {
            getTvShowReleaseYears(contentModel) + INFO_SEPARATOR
        } else {
            if (contentModel.tags.isEmpty()) "" else contentModel.tags[0].title + INFO_SEPARATOR
        }
        // isCarousel changes sources only in the TV show branches. Info3 takes the first tag
        // instead of the first genre, info4 the first collection instead of the first language,
        // and info5 the first production country instead of the first country.
        val infoTags = if (isCarousel) contentModel.tags else contentModel.genres

        val info3 = if (contentType == ContentType.TvShows) {
            if (infoTags.isEmpty()) "" else infoTags[0].title + INFO_SEPARATOR
        } else {
            if (contentModel.collections.isEmpty()) "" else contentModel.collections[0].title + INFO_SEPARATOR
        }
        val infoCollections = if (isCarousel) contentModel.collections else contentModel.languages
        val info4 = if (contentType == ContentType.TvShows) {
            if (infoCollections.isEmpty()) "" else infoCollections[0].title + INFO_SEPARATOR
        } else {
            if (contentModel.productionCountries.isEmpty()) "" else contentModel.productionCountries[0].name + INFO_SEPARATOR
        }

        val info5 = if (contentType == ContentType.TvShows) {
            if (isCarousel) {
                if (contentModel.productionCountries.isEmpty()) "" else contentModel.productionCountries[0].name + INFO_SEPARATOR
            } else {
                if (contentModel.countries.isEmpty()) "" else contentModel.countries[0].title + INFO_SEPARATOR
            }
        } else {
            if (contentModel.duration.isEmpty()) "" else contentModel.duration + INFO_SEPARATOR
        }
        val info6 = contentModel.ageRating
        val description = contentModel.description
        val shortDescription = contentModel.shortDescription
        // movie_info is the whole row in one string, made of the same six parts as the separate
        // info keys.
        val movieInfo = "$info$info2$info3$info4$info5$info6"

        // TV shows join cast and crew names with ", "; other types pass stars and directors
        // through as they are.
        val cast = if (contentType == ContentType.TvShows)
            contentModel.cast.joinToString { it.name }
        else
            contentModel.stars
        val crew = if (contentType == ContentType.TvShows)
            contentModel.crew.joinToString { it.name }
        else
            contentModel.directors
        val genres =
            if (contentType == ContentType.TvShows) contentModel.genres else contentModel.tags
        val tags =
            if (contentType == ContentType.TvShows) contentModel.hashtags else contentModel.newOtherTags
        val country =
            if (contentType == ContentType.TvShows) contentModel.countries.joinToString { it.title }
            else contentModel.productionCountries.joinToString { it.name }
        val languages =
            if (contentType == ContentType.TvShows) contentModel.languages else contentModel.collections
        val ageRatingInfo: String = contentModel.ageRating
        // The reasons are joined with ", ", so ["Violence", "Language"] becomes "Violence,
        // Language".
        val ratingReasons: String = contentModel.ageRatingReasons.joinToString { it }
        // The reasons go in parentheses only when there is at least one: "PG (Violence,
        // Language)", or just "PG" when the list is empty.
        val ageRatingAndReasons =
            "$ageRatingInfo${if (ratingReasons.isEmpty()) "" else " ($ratingReasons)"}"
        // A null creator and a creator with an empty name both count as unavailable, and
        // creator_name then gets "".
        val creatorName = contentModel.creator?.name
        val creatorAvailable = !creatorName.isNullOrEmpty()
        val castAvailable = cast.isNotEmpty()
        val crewAvailable = crew.isNotEmpty()
        val genresAvailable = genres.isNotEmpty()
        val tagsAvailable = tags.isNotEmpty()
        val countriesAvailable = country.isNotEmpty()
        val languagesAvailable = languages.isNotEmpty()
        val ageRatingInfoAvailable = ageRatingInfo.isNotEmpty()

        // The order matters because getItemMargin counts positions in this list. 0 is creator,
        // then cast, crew, genres, tags, countries, languages, with age rating at 7.
        val availableCardsVisibilities = arrayListOf(
            creatorAvailable,
            castAvailable,
            crewAvailable,
            genresAvailable,
            tagsAvailable,
            countriesAvailable,
            languagesAvailable,
            ageRatingInfoAvailable
        )

        // These seven widths feed the same prefix-sum check as in putBannerData, and visibleCards
        // index 0 belongs to the rating.
        val ratingWidth = measureTextWidth(rating, textSize)

        val seasonsWidth = measureTextWidth(info, textSize)
        val epochWidth = measureTextWidth(info2, textSize)
        val genreWidth = measureTextWidth(info3, textSize)
        val languageWidth = measureTextWidth(info4, textSize)
        val countriesWidth = measureTextWidth(info5, textSize)
        val ratingAgeWidth = measureTextWidth(info6, textSize)

        val values = listOf(
            ratingWidth,
            seasonsWidth,
            epochWidth,
            genreWidth,
            languageWidth,
            countriesWidth,
            ratingAgeWidth
        )

        val visibleCards = mutableListOf<String>()
        val sumOfWidth = values.runningReduce { acc, next ->
            visibleCards += toVisibility(acc <= maxVisibleCardWidth)
            acc + next
        }
        visibleCards += toVisibility(sumOfWidth.last() <= maxVisibleCardWidth)

        // The avatar URL is built whether or not a creator exists; creator_visibility decides
        // whether it is shown.
        val avatarUrl =
            String.format(URL_FORMAT, DataHolder.getUrlForRequest(), contentModel.creator?.avatar)

        // The creator at position 0 has no margin key. It still counts when ranking the visible
        // rows after it.
        val cast_margin = getItemMargin(1, availableCardsVisibilities)
        val crew_margin = getItemMargin(2, availableCardsVisibilities)
        val genres_margin = getItemMargin(3, availableCardsVisibilities)
        val tags_margin = getItemMargin(4, availableCardsVisibilities)
        val country_margin = getItemMargin(5, availableCardsVisibilities)
        val language_margin = getItemMargin(6, availableCardsVisibilities)
        val age_rating_margin = getItemMargin(7, availableCardsVisibilities)

        // The tags margin is written under the key tags_margins, with an s, unlike the other
        // margin keys.
        viewsContext.addData(
            mapOf(
                "movie_name" to contentModel.title,
                "movie_rating" to rating,
                "rating_color" to getRatingColor(contentModel),
                "info1" to info,
                "info1_visibility" to visibleCards[1],
                "info2" to info2,
                "info2_visibility" to visibleCards[2],
                "info3" to info3,
                "info3_visibility" to visibleCards[3],
                "info4" to info4,
                "info4_visibility" to visibleCards[4],
                "info5" to info5,
                "info5_visibility" to visibleCards[5],
                "info6" to info6,
                "info6_visibility" to visibleCards[6],
                "movie_info" to movieInfo,
                "creator_avatar" to avatarUrl,
                "creator_name" to (creatorName ?: ""),
                "description" to description,
                "short_description" to shortDescription,
                "fav_add_visibility" to toVisibility(!contentModel.isFavorite),
                "fav_remove_visibility" to toVisibility(contentModel.isFavorite),
                "cast" to cast,
                "crew" to crew,
                "age_rating" to ageRatingInfo,
                "age_rating_reasons" to ratingReasons,
                "rating_reasons" to ageRatingAndReasons,
                "genres" to genres.joinToString { it.title },
                "tags" to tags.joinToString { it.title },
                "countries" to country,
                "languages" to languages.joinToString { it.title },
                "creator_visibility" to toVisibility(creatorAvailable),
                "cast_visibility" to toVisibility(castAvailable),
                "crew_visibility" to toVisibility(crewAvailable),
                "genres_visibility" to toVisibility(genresAvailable),
                "tags_visibility" to toVisibility(tagsAvailable),
                "country_visibility" to toVisibility(countriesAvailable),
                "languages_visibility" to toVisibility(languagesAvailable),
                "age_rating_visibility" to toVisibility(ageRatingInfoAvailable),
                "cast_margin" to cast_margin,
                "crew_margin" to crew_margin,
                "genres_margin" to genres_margin,
                "tags_margins" to tags_margin,
                "country_margin" to country_margin,
                "languages_margin" to language_margin,
                "age_rating_margin" to age_rating_margin,
                "age_rating_info_visibility" to toVisibility(ageRatingInfo.isNotEmpty()),
                "rating_reasons_visibility" to toVisibility(ratingReasons.isNotEmpty()),
                "user_rating_visibility" to toVisibility(contentType != ContentType.Channels),
            )
        )
    }

    /**
     * A new bold Paint is made for each measurement, so the result depends only on the text and
     * the pixel size and never on an earlier call.
     */
    private fun measureTextWidth(text: String, size: Float): Float {
        val paint = Paint().apply {
            textSize = size
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
        return paint.measureText(text)
    }

    /**
     * Season number 2 titled Finale gives "S2: Finale". The info line is the release year, five
     * spaces, then the episode count with the singular resource only when the count is exactly 1.
     */
    fun putTvShowSeasonData(viewsContext: ViewsContext, season: Season) {
        val seasonName = "S${season.number}" + ": " + season.title
        val seasonInfo = "${season.releaseYear}$INFO_SEPARATOR${season.episodesCount} " +
                if (season.episodesCount == 1) appContext.getString(R.string.episode) else appContext.getString(
                    R.string.episodes
                )
        val seasonDescription = season.description

        viewsContext.addData(
            mapOf(
                "season_name" to seasonName,
                "season_info" to seasonInfo,
                "season_description" to seasonDescription
            )
        )
    }

    /**
     * The episode info is code, duration and age rating joined by five-space separators. The age
     * rating and its reasons are formatted as in putContentDetailsData.
     */
    fun putEpisodePlayerDetailsData(episode: Episode, viewsContext: ViewsContext) {
        val episodeCode = episode.getEpisodeCode()
        val cast = episode.cast.joinToString { it.name }
        val crew = episode.crew.joinToString { it.name }
        val ageRating = episode.ageRating
        val ratingRasons = episode.ratingReasons.joinToString { it }
        val ageRatingAndReasons =
            "$ageRating${if (ratingRasons.isEmpty()) "" else " ($ratingRasons)"}"
        // Unlike the channel and banner lines, this line keeps its separators even when duration
        // or age rating is empty.
        val episodeInfo =
            "$episodeCode$INFO_SEPARATOR${episode.duration}$INFO_SEPARATOR$ageRating"

        viewsContext.addData(
            mapOf(
                "episode_title" to episode.title,
                "episode_info" to episodeInfo,
                "episode_description" to episode.description,
                "crew" to crew,
                "cast" to cast,
                "rating_reasons" to ageRatingAndReasons,
                "crew_visibility" to toVisibility(crew.isNotEmpty()),
                "cast_visibility" to toVisibility(cast.isNotEmpty())
            )
        )
    }

    /**
     * Sets the fixed look of a genre entry: gradient hidden, the unfocused icon shown and the
     * focused icon hidden.
     */
    fun putSelectedGenreData(viewsContext: ViewsContext) {
        viewsContext.addData(
            mapOf(
                "gradient_visibility" to "gone",
                "genre_text_color" to "#B3B3B3",
                "unfocused_icon_visibility" to toVisibility(true),
                "focused_icon_visibility" to toVisibility(false)
            )
        )
    }

    /**
     * Uses the passed context for getEpisodeCardSize, whose pair holds the width first and the
     * height second. The info area is half the card height, so a card 300 high gives 150.0.
     */
    fun putSelectSeasonSkeletonSizes(viewsContext: ViewsContext, context: Context) {
        val bannerHeight = getScreenHeight() * 0.226
        val bannerWidth = getScreenWidth() * 0.44
        val size = getEpisodeCardSize(context)

        viewsContext.addData(
            mapOf(
                "banner_height" to bannerHeight,
                "banner_width" to bannerWidth,
                "card_height" to size.second,
                "card_width" to size.first,
                "card_info_height" to size.second * 0.5,
            )
        )
    }

    /**
     * Like putDetailsSkeletonSizes but with a shorter banner (0.186 of the screen height) and card
     * sizes from getCardSize with null as its second argument.
     */
    fun putTvShowSkeletonSizes(viewsContext: ViewsContext,context: Context) {
        val height = getScreenHeight() * 0.186
        val width = getScreenWidth() * 0.44
        val cardSize = getCardSize(context, null)

        viewsContext.addData(
            mapOf(
                "banner_height" to height,
                "banner_width" to width,
                "card_height" to cardSize.second,
                "card_width" to cardSize.first,
            )
        )
    }

    /**
     * The logo URL fills the format from getLogoFormat with the request base URL and the channel
     * logo path.
     */
    fun putEpgBoardChannelData(context: Context, viewsContext: ViewsContext, channel: ContentModel) {
        viewsContext.addData(
            mapOf(
                "logo_url" to String.format(
                    context.getLogoFormat(),
                    DataHolder.getUrlForRequest(),
                    channel.logo
                ),
                "number" to channel.number,
            )
        )
    }

    /**
     * Only the background color changes between the active and inactive channel rows.
     */
    fun putEpgBoardChannelBgData(viewsContext: ViewsContext, isActive: Boolean) {
        viewsContext.addData(
            mapOf("bg_color" to if (isActive) "#252525" else "#171717")
        )
    }

    /**
     * Fills the program info sheet from an EPG event. When the event is null every text field
     * becomes "", and a missing key reads as "" through optString.
     */
    fun putInfoBottomSheetData(
        context: Context,
        viewsContext: ViewsContext,
        channel: ContentModel?,
        event: JSONObject?
    ) {
        val logoUrl = String.format(
            context.getLogoFormat(),
            DataHolder.getUrlForRequest(),
            channel?.logo ?: ""
        )
        // The null check also covers a null channel, so the branch after it can read number and
        // title directly. Number 7 and title News give "7. News".
        val channelName = if (channel?.number == null) "" else channel.number + ". " + channel.title
        val description = event?.optString("description") ?: ""
        val title = event?.optString("title") ?: ""
        val isNotEpgTitle = title.isEmpty()
        // A rating of "N/A" counts as absent, so age_rating is "" and its visibility is gone.
        val rating = event?.optString("rating").run { if (this == "N/A") "" else this ?: "" }
        val start = event?.optString("start") ?: ""
        val stop = event?.optString("stop") ?: ""

        // An empty title means there is no program, so the time fields are blanked and the title
        // falls back to a fixed text. time_left is read only when a title exists, which means the
        // event was not null. The date is always built from start, even when it is empty.
        viewsContext.addData(
            mapOf(
                "channel_logo_url" to logoUrl,
                "channel_title" to channelName,
                "date" to getFormattedDate(start, true),
                "time_period" to if (isNotEpgTitle) "" else getStartEndTime(start, stop),
                "time_left" to if (isNotEpgTitle) "" else event?.optString("time_left"),
                "program_title" to if (isNotEpgTitle) "No EPG data" else title,
                "age_rating" to rating,
                "program_description" to if (description == "N/A") "" else description,
                "age_rating_visibility" to toVisibility(rating.isNotEmpty()),
                "more_details_visibility" to toVisibility(description != "N/A" && description.isNotEmpty())
            )
        )
    }

    /**
     * The same EPG fallback rules as putInfoBottomSheetData, for the live program row. It also
     * resets bg_color to the unfocused value that changeLiveProgramDetailsBg uses.
     */
    fun putLiveProgramDetailsData(
        context: Context,
        viewsContext: ViewsContext,
        channel: ContentModel?,
        event: JSONObject?
    ) {
        val logoUrl = String.format(
            context.getLogoFormat(),
            DataHolder.getUrlForRequest(),
            channel?.logo ?: ""
        )
        val description = event?.optString("description") ?: ""
        val title = event?.optString("title") ?: ""
        val isNotEpgTitle = title.isEmpty()

        viewsContext.addData(
            mapOf(
                "time_period" to if (isNotEpgTitle) "" else {
                    // start and stop are read only when a program title exists.
                    val start = event?.optString("start") ?: ""
                    val stop = event?.optString("stop") ?: ""

                    getStartEndTime(start, stop)
                },
                "time_left" to if (isNotEpgTitle) "" else event?.optString("time_left"),
                "title" to if (isNotEpgTitle) "No EPG data" else title,
                "description" to if (description == "N/A") "" else description,
                "channel_logo_url" to logoUrl,
                "bg_color" to "#171717",
                "live_visibility" to if (isNotEpgTitle) "invisible" else VISIBLE
            )
        )
    }

    /**
     * Writes the same bg_color key as putLiveProgramDetailsData; the unfocused value matches the
     * one set there.
     */
    fun changeLiveProgramDetailsBg(viewsContext: ViewsContext, hasFocus: Boolean) {
        viewsContext.addData(
            mapOf("bg_color" to if (hasFocus) "#4F4F4F" else "#171717")
        )
    }

    /**
     * Writes a single visibility key for the seasons block.
     */
    fun putSeasonsVisibility(viewsContext: ViewsContext, isVisible: Boolean) {
        viewsContext.addData(
            mapOf("seasons_visibility" to toVisibility(isVisible))
        )
    }

    /**
     * Writes the age rating, then one key per reason numbered from 1, then two separator flags.
     * Only as many reasonN keys are written as there are reasons.
     */
    fun putRatingReasons(
        ageRating: String,
        ageRatingReasons: List<String>,
        viewsContext: ViewsContext
    ) {
        viewsContext.addData(
            mapOf("age_rating" to ageRating)
        )
        ageRatingReasons.forEachIndexed { index, ageRatingReason ->
            viewsContext.addData(
                mapOf("reason${index + 1}" to ageRatingReason)
            )
        }
        // With a rating and reasons ["A", "B", "C"], both separators are visible. With one reason
        // only the first is visible, and with no rating the first is gone.
        viewsContext.addData(
            mapOf(
                "separator_visibility1" to toVisibility(ageRating.isNotEmpty() && ageRatingReasons.isNotEmpty()),
                "separator_visibility2" to toVisibility(ageRatingReasons.size > 1),
            )
        )
    }

    /**
     * The three color keys default to string resources. Because hasFocus comes after parameters
     * with defaults, a caller that leaves the keys out must pass hasFocus by name.
     */
    fun putTvColorData(
        viewsContext: ViewsContext,
        firstKey: String = appContext.getString(R.string.first_color),
        secKey: String = appContext.getString(R.string.sec_color),
        thirdKey: String = appContext.getString(R.string.third_color),
        hasFocus: Boolean
    ) {
        // Focus sets the three gradient colors, a lighter title color and a margin of 0; otherwise
        // all three keys share the default button color and the margin is 10.
        viewsContext.addData(
            mapOf(
                firstKey to if (hasFocus) FIRST_GRAD_COLOR else DEFAULT_BUTTON_COLOR,
                secKey to if (hasFocus) SEC_GRAD_COLOR else DEFAULT_BUTTON_COLOR,
                thirdKey to if (hasFocus) THIRD_GRAD_COLOR else DEFAULT_BUTTON_COLOR,
                "title_color" to if (hasFocus) "#F5F5F5" else "#b3b3b3",
                "margin_horizontal" to if (hasFocus) 0 else 10
            )
        )
    }

    /**
     * The three color keys are equal in both states. blackout_visibility is the inverse of focus.
     */
    fun putTvCreatorColorData(viewsContext: ViewsContext, hasFocus: Boolean) {
        viewsContext.addData(
            mapOf(
                appContext.getString(R.string.first_color) to if (hasFocus) "#F5F5F5" else "#515151",
                appContext.getString(R.string.sec_color) to if (hasFocus) "#F5F5F5" else "#515151",
                appContext.getString(R.string.third_color) to if (hasFocus) "#F5F5F5" else "#515151",
                "blackout_visibility" to if (hasFocus) "invisible" else "visible"
            )
        )
    }

    /**
     * The gradient and default visibilities are always opposite. Each border size is the card size
     * plus dpToPx(4) from the passed context, so a 200 by 300 card gets a border of 200 +
     * dpToPx(4) by 300 + dpToPx(4).
     */
    fun putTvSeeAllCardData(
        context: Context,
        viewsContext: ViewsContext,
        size: Pair<Int, Int>,
        hasFocus: Boolean
    ) {
        viewsContext.addData(
            mapOf(
                appContext.getString(R.string.see_all_gradient_visibility) to if (hasFocus) VISIBLE else GONE,
                appContext.getString(R.string.see_all_default_visibility) to if (hasFocus) GONE else VISIBLE,
                appContext.getString(R.string.card_width) to size.first,
                appContext.getString(R.string.card_height) to size.second,
                appContext.getString(R.string.border_card_width) to size.first + dpToPx(4, context),
                appContext.getString(R.string.border_card_height) to size.second + dpToPx(4, context)
            )
        )
    }

    /**
     * Maps any Boolean to the two visibility strings, whatever the parameter name says.
     */
    private fun toVisibility(isNotEmpty: Boolean) = if (isNotEmpty) VISIBLE else GONE

    // Hidden items get no margin; among the shown ones, the first and the fifth get none either.
    private fun getItemMargin(currentPosition: Int, list: ArrayList<Boolean>): Int {
        // A position whose row is hidden returns 0 without being ranked.
        if (!list[currentPosition]) return 0
        // Counts the visible rows seen so far, so when the loop reaches currentPosition it holds
        // that row's rank among visible rows.
        var lastExistingIndex = -1
        var isLastFirstOrLast = false
        // The flag is set only at index == currentPosition, which happens once, so later visible
        // rows cannot change it. With visibility [T, F, T, T, T, T, T, T], countries at position 5
        // ranks 4 and gets 0, while languages at position 6 ranks 5 and gets 36.
        list.forEachIndexed { index, isExists ->
            if (isExists) {
                lastExistingIndex++
                if (index == currentPosition) {
                    isLastFirstOrLast =
                        if (lastExistingIndex == 0 || lastExistingIndex == 4) true else false
                    return@forEachIndexed
                }
            }
        }
        return if (isLastFirstOrLast) 0 else 36
    }

    /**
     * Shared literals for the maps. VISIBLE and GONE are the two strings that toVisibility
     * produces.
     */
    companion object {
        const val URL_FORMAT = "%s%s"
        const val VISIBLE = "visible"
        const val GONE = "gone"
        const val FIRST_GRAD_COLOR = "#3077b7"
        const val SEC_GRAD_COLOR = "#49448d"
        const val THIRD_GRAD_COLOR = "#cd3984"
        const val DEFAULT_BUTTON_COLOR = "#1affffff"
        /**
         * Five spaces between info items. Every measured width includes these trailing spaces.
         */
        const val INFO_SEPARATOR = "     "
        const val MOBILE_START_SEPARATOR = "  "
    }
}
