/*
 * Declares the contract the domain layer uses for remote work: sign-in and sign-up, profile,
 * catalog queries, favorites, QR sign-in and search. All members except initRestApi and
 * fetchContentWithPaging are suspend functions returning a NetworkResult around a payload, so they
 * must be called from a coroutine. fetchContentWithPaging instead returns a Flow of PagingData,
 * and initRestApi returns nothing. Paging is expressed as limit/offset pairs, but their positional
 * order differs between methods, and both are Int.
 */
package com.dradarex.android.domain.repository

import androidx.paging.PagingData
import com.dradarex.android.data.models.Category
import com.dradarex.android.data.models.CurrentUserPayload
import com.dradarex.android.data.models.FacebookBody
import com.dradarex.android.data.models.HomePagePayload
import com.dradarex.android.data.models.IsQrCodeScannedModel
import com.dradarex.android.data.models.PageRow
import com.dradarex.android.data.models.QrCodeModel
import com.dradarex.android.data.models.SignInPayload
import com.dradarex.android.data.models.SocialLoginPayload
import com.dradarex.android.data.models.UserGuid
import com.dradarex.android.data.models.UserProfilePayload
import com.dradarex.android.data.network.NetworkResult
import com.dradarex.android.domain.models.CarouselData
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.Creator
import com.dradarex.android.domain.models.Episode
import com.dradarex.android.domain.models.SearchData
import com.dradarex.android.domain.models.Season
import com.dradarex.android.domain.models.TagContent
import kotlinx.coroutines.flow.Flow

interface MainRepository {
    // Auth functions
    suspend fun signIn(userName: String, password: String): NetworkResult<SignInPayload>
    /**
     * Kotlin forbids an override from redeclaring these defaults, so callers going through this
     * interface get them regardless of the implementation.
     */
    suspend fun signUp(userName: String, password: String, firstName: String = "", lastName: String = ""): NetworkResult<Unit>
    suspend fun logout(): NetworkResult<Unit>

    suspend fun getUserInfo(): NetworkResult<UserProfilePayload>
    /**
     * birthday and gender are plain Strings, so this contract imposes no date format or allowed
     * values on them.
     */
    suspend fun updateProfile(
        firstName: String,
        lastName: String,
        birthday: String,
        gender: String
    ): NetworkResult<Unit>

    /**
     * The show, season and episode ids are all required together with adClientParams, and the
     * result is a bare String rather than a model.
     */
    suspend fun getEpisodeUrl(
        id: Long, seasonId: Long, episodeId: Long,
        adClientParams: String
    ): NetworkResult<String>
    suspend fun getChannelUrl(id: Long, adClientParams: String): NetworkResult<String>

    /**
     * Order is limit then offset, the reverse of the TV show queries further down.
     */
    suspend fun fetchRecommendedTvShows(limit: Int, offset: Int): NetworkResult<List<ContentModel>>

    // Initialize API client with specific base URL
    fun initRestApi(baseUrl: String)

    // Content query functions
    suspend fun fetchContent(
        limit: Int? = null,
        offset: Int,
        sortBy: String? = null,
        sortOrder: String? = null
    ): NetworkResult<List<ContentModel>>

    /**
     * As with fetchContent, limit precedes offset and has a default, so omitting limit requires
     * naming offset, e.g. fetchContentByPrimaryLanguage(offset = 20).
     */
    suspend fun fetchContentByPrimaryLanguage(
        limit: Int? = null,
        offset: Int
    ): NetworkResult<List<ContentModel>>

    /**
     * adClientParams has no default, so every caller must supply it.
     */
    suspend fun fetchContentDetails(
        id: Long,
        adClientParams: String
    ): NetworkResult<ContentModel>

    /**
     * limit is nullable but, unlike fetchChannels, has no default, so callers must pass it
     * explicitly, possibly as null.
     */
    suspend fun fetchTvShows(
        limit: Int?,
        offset: Int
    ): NetworkResult<List<ContentModel>>

    suspend fun fetchChannels(
        limit: Int? = null,
        offset: Int
    ): NetworkResult<List<ContentModel>>

    /**
     * Same shape as fetchChannels, except that limit is non-null and required.
     */
    suspend fun fetchPlayerChannels(
        limit: Int,
        offset: Int
    ): NetworkResult<List<ContentModel>>

    suspend fun fetchTagLiveCategories(): NetworkResult<List<Category>>
    suspend fun fetchCreatorInfo(id: Long): NetworkResult<Creator>
    suspend fun fetchLiveCategories(): NetworkResult<List<Category>>
    /**
     * Every paging and sorting argument is required, and sortBy and sortOrder are free Strings
     * with no type restricting their values.
     */
    suspend fun fetchLanguages(
        limit: Int,
        offset: Int,
        sortBy: String,
        sortOrder: String,
        hasContent: Boolean
    ): NetworkResult<List<Category>>

    /**
     * Unlike fetchLanguages, offset comes before limit here; both are Int, so a positional swap
     * compiles without error.
     */
    suspend fun fetchCategories(
        sortBy: String,
        sortOrder: String,
        hasContent: Boolean,
        offset: Int,
        limit: Int
    ): NetworkResult<List<Category>>

    /**
     * fetchContentByTag, fetchContentByCarousel and fetchContentByCollection share the order id,
     * limit, offset, sortBy, sortOrder.
     */
    suspend fun fetchContentByTag(
        tagId: Long,
        limit: Int,
        offset: Int,
        sortBy: String,
        sortOrder: String
    ): NetworkResult<List<ContentModel>>

    suspend fun fetchContentByCarousel(
        id: Long,
        limit: Int,
        offset: Int,
        sortBy: String,
        sortOrder: String
    ): NetworkResult<List<ContentModel>>

    suspend fun fetchContentByCollection(
        collectionId: Long,
        limit: Int,
        offset: Int,
        sortBy: String,
        sortOrder: String
    ): NetworkResult<List<ContentModel>>

    /**
     * Returns CarouselData, whereas the collection, hashtag and tag lookups below return Category.
     */
    suspend fun fetchCarouselById(id: Long): NetworkResult<CarouselData>
    /**
     * withContentTypes is an Int passed as given; fetchHashtagById and fetchTagById take it in the
     * same position.
     */
    suspend fun fetchCollectionById(
        id: Long,
        withContentTypes: Int
    ): NetworkResult<Category>

    suspend fun fetchHashtagById(
        id: Long,
        withContentTypes: Int
    ): NetworkResult<Category>

    /**
     * Same parameter order as fetchContentByCollection, but yields channel entries.
     */
    suspend fun fetchChannelsByCollection(
        collectionId: Long,
        limit: Int,
        offset: Int,
        sortBy: String,
        sortOrder: String
    ): NetworkResult<List<ContentModel>>

    suspend fun fetchChannelsByCategory(
        id: Long,
        limit: Int,
        offset: Int
    ): NetworkResult<List<ContentModel>>

    suspend fun fetchTagById(
        id: Long,
        withContentTypes: Int
    ): NetworkResult<Category>

    /**
     * withContent and contentCount have no defaults, and each result groups a tag with its
     * ContentModel list.
     */
    suspend fun fetchCreatorTags(
        id: Long,
        limit: Int,
        offset: Int,
        sortBy: String,
        sortOrder: String,
        withContent: Boolean,
        contentCount: Int
    ): NetworkResult<List<TagContent>>

    suspend fun fetchContentByCreator(
        id: Long,
        limit: Int,
        offset: Int
    ): NetworkResult<List<ContentModel>>

    suspend fun fetchHomePageRows(): NetworkResult<HomePagePayload>

    /**
     * This is not a suspend function: it hands back a Flow of PagingData for the caller to
     * collect. Each item pairs a ContentModel with an Int whose meaning this contract does not
     * state.
     */
    fun fetchContentWithPaging(row: PageRow): Flow<PagingData<Pair<ContentModel, Int>>>
    // Social login functions
    suspend fun googleLogin(token: String): NetworkResult<SocialLoginPayload>
    suspend fun appleLogin(token: String): NetworkResult<SocialLoginPayload>
    /**
     * Takes a FacebookBody, while googleLogin and appleLogin take only a token String.
     */
    suspend fun facebookLogin(body: FacebookBody): NetworkResult<SocialLoginPayload>

    /**
     * Order is offset then limit, the reverse of fetchContentByCreator.
     */
    suspend fun fetchCreatorTvShows(
        creatorId: Long,
        offset: Int,
        limit: Int
    ): NetworkResult<List<ContentModel>>

    // QR code functions
    suspend fun generateQrCode(): NetworkResult<QrCodeModel>
    /**
     * Takes no argument identifying the code produced by generateQrCode.
     */
    suspend fun checkIsQrCodeScanned(): NetworkResult<IsQrCodeScannedModel>
    suspend fun signInWithQrCode(token: String): NetworkResult<Unit>
    suspend fun clearPreviousQrCodeSession(): NetworkResult<Unit>

    suspend fun getUserGuid(): NetworkResult<UserGuid>

    suspend fun getCurrentUserInfo(): NetworkResult<CurrentUserPayload>

    /**
     * This and the TV show queries that follow put offset before limit.
     */
    suspend fun fetchTvShowsGenres(offset: Int, limit: Int): NetworkResult<List<Category>>

    suspend fun fetchTvShowsByLanguage(
        languageId: Long,
        offset: Int,
        limit: Int
    ): NetworkResult<List<ContentModel>>

    suspend fun fetchTvShowsByGenre(
        genreId: Long,
        offset: Int,
        limit: Int
    ): NetworkResult<List<ContentModel>>

    suspend fun fetchTvShowDetails(id: Long): NetworkResult<ContentModel>

    suspend fun fetchCreatorTvShowsByGenre(
        creatorId: Long,
        genreId: Long,
        offset: Int,
        limit: Int
    ): NetworkResult<List<ContentModel>>

    suspend fun fetchCreatorTvShowTags(
        creatorId: Long,
        offset: Int,
        limit: Int
    ): NetworkResult<List<Category>>

    /**
     * Needs both the show id and the season id, and returns Episode items rather than
     * ContentModel.
     */
    suspend fun fetchTvShowSeasonEpisodes(
        id: Long,
        seasonId: Long,
        offset: Int,
        limit: Int
    ): NetworkResult<List<Episode>>

    suspend fun getOnboardingLanguages(): NetworkResult<List<Category>>

    /**
     * withEpisodeCounts is a required Boolean; Season carries an episodesCount field.
     */
    suspend fun fetchTvShowSeasons(id: Long, withEpisodeCounts: Boolean): NetworkResult<List<Season>>

    /**
     * Add and remove calls exist for TV shows, channels and movies, each keyed only by id and
     * returning Unit.
     */
    suspend fun addTvShowToFavorites(id: Long): NetworkResult<Unit>

    suspend fun addChannelToFavorites(id: Long): NetworkResult<Unit>

    suspend fun removeTvShowFromFavorites(id: Long): NetworkResult<Unit>

    suspend fun removeChannelFromFavorites(id: Long): NetworkResult<Unit>

    /**
     * A single limit/offset pair is passed for the whole SearchData, which holds six separate
     * lists.
     */
    suspend fun searchContent(query: String, limit: Int, offset: Int): NetworkResult<SearchData>

    suspend fun addMovieToFavorites(id: Long): NetworkResult<Unit>

    suspend fun removeMovieFromFavorites(id: Long): NetworkResult<Unit>

    suspend fun fetchRecommendedContent(limit: Int, offset: Int): NetworkResult<List<ContentModel>>

    suspend fun fetchFavoriteContent(limit: Int, offset: Int): NetworkResult<List<ContentModel>>

    suspend fun fetchFavoriteChannels(limit: Int, offset: Int): NetworkResult<List<ContentModel>>

    /**
     * Here offset comes before limit, unlike fetchFavoriteContent and fetchFavoriteChannels; both
     * are Int, so a positional swap compiles without error.
     */
    suspend fun fetchFavoriteTvShows(offset: Int, limit: Int): NetworkResult<List<ContentModel>>

}
