/*
 * Declares the Retrofit contract for the app's REST backend. Each suspend method maps to one
 * relative HTTP path, and Retrofit builds the request from the path, query, header and body
 * annotations. Every method returns ResponseBody wrapping a typed payload, or Unit where the
 * caller only needs the status. Paged endpoints take offset and limit, but the order of those two
 * parameters differs from method to method, so callers should pass them by name. Catalog,
 * favorites, live-channel, profile and sign-in endpoints all share this one interface, including
 * password, social and QR-code login.
 */
package com.dradarex.android.data.network

import com.dradarex.android.data.models.AppleBody
import com.dradarex.android.data.models.CarouselPayload
import com.dradarex.android.data.models.CategoriesPayload
import com.dradarex.android.data.models.Category
import com.dradarex.android.data.models.ChannelUrlPayload
import com.dradarex.android.data.models.ContentModelPayload
import com.dradarex.android.data.models.ContentPayload
import com.dradarex.android.data.models.CreatorContentPayload
import com.dradarex.android.data.models.CreatorPayload
import com.dradarex.android.data.models.CurrentUserPayload
import com.dradarex.android.data.models.EpisodeUrlPayload
import com.dradarex.android.data.models.EpisodesPayload
import com.dradarex.android.data.models.FacebookBody
import com.dradarex.android.data.models.GoogleBody
import com.dradarex.android.data.models.HomePagePayload
import com.dradarex.android.data.models.IsQrCodeScannedModel
import com.dradarex.android.data.models.OnboardingLanguagesPayload
import com.dradarex.android.data.models.ProfileBody
import com.dradarex.android.data.models.QrCodeModel
import com.dradarex.android.data.models.ResponseBody
import com.dradarex.android.data.models.SearchPayload
import com.dradarex.android.data.models.SeasonPayload
import com.dradarex.android.data.models.SignInBody
import com.dradarex.android.data.models.SignInPayload
import com.dradarex.android.data.models.SignUpBody
import com.dradarex.android.data.models.SocialLoginPayload
import com.dradarex.android.data.models.UserGuid
import com.dradarex.android.data.models.UserProfilePayload
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime from these annotations. Because every method is
 * suspend and returns the body type directly, a call suspends until the response is parsed. A
 * non-2xx status or a network error is thrown as an exception instead of being returned, so
 * callers need to catch it, for example to build a NetworkResult.
 */
interface IRestService {

    /** --- SIGN OPERATIONS--- **/

    @GET("launch")
    suspend fun launch(): ResponseBody<Unit>

    //signIN
    @POST("auth/signin")
    suspend fun signIn(@Body userBody: SignInBody): ResponseBody<SignInPayload>

    //signUp
    @POST("auth/signup")
    suspend fun signUp(@Body userBody: SignUpBody): ResponseBody<Unit>

    //facebookLogin
    @POST("auth/facebook/apply")
    suspend fun facebookLogin(@Body facebookBody: FacebookBody): ResponseBody<SocialLoginPayload>

    //googleLogin
    @POST("auth/google/apply")
    suspend fun googleLogin(@Body googleBody: GoogleBody): ResponseBody<SocialLoginPayload>

    /**
     * Posts an AppleBody to the Apple apply endpoint. It returns the same SocialLoginPayload as
     * the Facebook and Google calls above, so all three social logins can share one handler for
     * the result.
     */
    @POST("auth/apple/apply")
    suspend fun appleLogin(@Body appleBody: AppleBody): ResponseBody<SocialLoginPayload>

    //getUserInfo
    @GET("users/profile")
    suspend fun getUserInfo(): ResponseBody<UserProfilePayload>

    /**
     * Uses the same users/profile path that getUserInfo reads with GET, but as a POST carrying a
     * ProfileBody. The payload is Unit, so the updated profile is not returned. A caller that
     * needs the new values has to call getUserInfo again.
     */
    @POST("users/profile")
    suspend fun updateProfile(@Body profileBody: ProfileBody): ResponseBody<Unit>

    //getUserGuid
    @GET("users/info")
    suspend fun getUserGuid(): ResponseBody<UserGuid>

    //getUserCurrentInfo
    @GET("users/current")
    suspend fun getUserCurrentInfo(): ResponseBody<CurrentUserPayload>

    //getHomePageRows
    @GET("home-page/v2")
    suspend fun getHomePageRows(): ResponseBody<HomePagePayload>

    //getCarouselById
    @GET("carousels/{id}")
    suspend fun getCarouselById(
        @Path("id") carouselId: Long,
    ): ResponseBody<CarouselPayload>

    //getContentByCarousel
    @GET("carousels/{carouselId}/content")
    suspend fun getContentByCarousel(
        @Path("carouselId") carouselId: Long,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("sortBy") sortBy: String,
        @Query("sortOrder") sortOrder: String
    ): ResponseBody<ContentPayload>

    //getRecommendedContent
    @GET("content/recommended")
    suspend fun getRecommendedContent(
        @Query("sortBy") sortBy: String = "id",
        @Query("sortOrder") sortOrder: String = "ASC",
        @Query("offset")offset: Int,
        @Query("limit") limit: Int
    ): ResponseBody<ContentPayload>

    //getRecommendedTvShows
    @GET("tvshows/recommended")
    suspend fun getRecommendedTvShows(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): ResponseBody<ContentPayload>

    //getContent
    @GET("content")
    suspend fun getContent(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int,
        @Query("sortBy") sortBy: String?,
        @Query("sortOrder") sortOrder: String?,
    ): ResponseBody<ContentPayload>

    //getContentById
    @GET("content/{id}")
    suspend fun getContentById(
        @Path("id") id: Long,
        @Header("ad-client-params") adClientParams: String
    ): ResponseBody<ContentModelPayload>

    //getContentByCollection
    @GET("content/by-collection/{collectionId}")
    suspend fun getContentByCollection(
        @Path("collectionId") collectionId: Long,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("sortBy") sortBy: String,
        @Query("sortOrder") sortOrder: String,
    ): ResponseBody<ContentPayload>

    //getChannelsByCollection
    @GET("live-channels/by-collection/{collectionId}")
    suspend fun getChannelsByCollection(
        @Path("collectionId") collectionId: Long,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("sortBy") sortBy: String,
        @Query("sortOrder") sortOrder: String,
    ): ResponseBody<ContentPayload>

    //getContentByTag
    @GET("content/by-tag/{tagId}")
    suspend fun getContentByTag(
        @Path("tagId") tagId: Long,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("sortBy") sortBy: String,
        @Query("sortOrder") sortOrder: String,
    ): ResponseBody<ContentPayload>

    //getCreatorInfo
    @GET("creators/{id}")
    suspend fun getCreatorInfo(
        @Path("id") creatorId: Long
    ): ResponseBody<CreatorPayload>

    //getContentByCreator
    @GET("creators/{id}/content")
    suspend fun getContentByCreator(
        @Path("id") id: Long,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): ResponseBody<ContentPayload>

    //getCreatorTags
    @GET("creators/{id}/content-tags")
    suspend fun getCreatorTags(
        @Path("id") creatorId: Long,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("sortBy") sortBy: String,
        @Query("sortOrder") sortOrder: String,
        @Query("withContent") withContent: Boolean,
        @Query("contentCount") contentCount: Int
    ): ResponseBody<CreatorContentPayload>

    //getCreatorContentByTag
    @GET("content/by-tag/{tagId}")
    suspend fun getCreatorContentByTag(
        @Path("tagId") tagId: Long,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("sortBy") sortBy: String,
        @Query("sortOrder") sortOrder: String,
    ): ResponseBody<ContentPayload>

    //getCreatorTvShowTags
    @GET("creators/{id}/tv-show-tags")
    suspend fun getCreatorTvShowTags(
        @Path("id") creatorId: Long,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): ResponseBody<CategoriesPayload>

    //getCreatorTvShowsByGenre
    @GET("creators/{id}/tv-show-tags/{genreId}/tv-shows")
    suspend fun getCreatorTvShowsByGenre(
        @Path("id") creatorId: Long,
        @Path("genreId") genreId: Long,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): ResponseBody<ContentPayload>

    //getCreatorTvShows
    @GET("creators/{id}/tv-shows")
    suspend fun getCreatorTvShows(
        @Path("id") creatorId: Long,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): ResponseBody<ContentPayload>

    //getCollections
    @GET("collections")
    suspend fun getCollections(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("sortBy") sortBy: String,
        @Query("sortOrder") sortOrder: String,
        @Query("hasContent") hasContent: Boolean
    ): ResponseBody<CategoriesPayload>

    //loadCollectionById
    @GET("collections/{id}")
    suspend fun loadCollectionById(
        @Path("id") id: Long,
        @Query("withContentTypes") withContentTypes: Int
    ): ResponseBody<Category>

    //getTags
    @GET("tags")
    suspend fun getTags(
        @Query("sortBy") sortBy: String,
        @Query("sortOrder") sortOrder: String,
        @Query("hasContent") hasContent: Boolean,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): ResponseBody<CategoriesPayload>

    //loadTagById
    @GET("tags/{id}")
    suspend fun loadTagById(
        @Path("id") id: Long,
        @Query("withContentTypes") withContentTypes: Int
    ): ResponseBody<Category>

    //getMoviesByOtherTag
    @GET("other-tags/{id}/contents")
    suspend fun getMoviesByOtherTag(
        @Path("id") id: Long,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): ResponseBody<ContentPayload>

    //loadHashtagById
    @GET("other-tags/{id}")
    suspend fun loadHashtagById(
        @Path("id") id: Long,
        @Query("withContentTypes") withContentTypes: Int
    ): ResponseBody<Category>

    //getTvShowsByHashtag
    @GET("tvshows/by-hashtag/{id}")
    suspend fun getTvShowsByHashtag(
        @Path("id") id: Long,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): ResponseBody<ContentPayload>

    //loadContentByPrimaryLanguage
    @GET("content/by-primary-language")
    suspend fun loadContentByPrimaryLanguage(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int
    ): ResponseBody<ContentPayload>

    //searchContent
    @GET("search")
    suspend fun searchContent(
        @Query("q") query: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): ResponseBody<SearchPayload>


    //getTvShows
    @GET("tvshows")
    suspend fun getTvShows(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int,
    ): ResponseBody<ContentPayload>

    //getTvShowById
    @GET("tvshows/{id}")
    suspend fun getTvShowById(
        @Path("id") id: Long,
    ): ResponseBody<ContentModelPayload>

    //getTvShowsByLanguage
    @GET("tvshows/by-language/{languageId}")
    suspend fun getTvShowsByLanguage(
        @Path("languageId") languageId: Long,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): ResponseBody<ContentPayload>

    //getTvShowsGenres
    @GET("tvshows/genres")
    suspend fun getTvShowsGenres(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): ResponseBody<CategoriesPayload>

    //getTvShowsByGenre
    @GET("tvshows/by-genre/{id}")
    suspend fun getTvShowsByGenre(
        @Path("id") genreId: Long,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): ResponseBody<ContentPayload>

    //getFavoritesContent
    @GET("content/my-list")
    suspend fun getFavoritesContent(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): ResponseBody<ContentPayload>

    //getFavoriteTvShows
    @GET("tvshows/my-list")
    suspend fun getFavoriteTvShows(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): ResponseBody<ContentPayload>

    /**
     * Lists favorite channels with limit before offset. getFavoritesChannels further down hits the
     * same path with offset first, so check which one a caller uses before swapping arguments.
     */
    @GET("live-channels/my-list")
    suspend fun getFavoriteChannels(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): ResponseBody<ContentPayload>

    //addMovieToFavorites
    @POST("content/my-list/{id}/add")
    suspend fun addMovieToFavorites(
        @Path("id") contentId: Long,
    ): ResponseBody<Unit>


    //addTvShowToFavorites
    @POST("tvshows/my-list/{id}/add")
    suspend fun addTvShowToFavorites(
        @Path("id") contentId: Long,
    ): ResponseBody<Unit>

    //addChannelToFavorites

    @POST("live-channels/my-list/{id}/add")
    suspend fun addChannelToFavorites(
        @Path("id") id: Long,
    ): ResponseBody<Unit>

    //removeMovieFromFavorites
    @POST("content/my-list/{id}/remove")
    suspend fun removeMovieFromFavorites(
        @Path("id") contentId: Long,
    ): ResponseBody<Unit>

    //removeTvShowFromFavorites
    @POST("tvshows/my-list/{id}/remove")
    suspend fun removeTvShowFromFavorites(
        @Path("id") contentId: Long,
    ): ResponseBody<Unit>

    //removeChannelFromFavorites
    @POST("live-channels/my-list/{id}/remove")
    suspend fun removeChannelFromFavorites(
        @Path("id") id: Long,
    ): ResponseBody<Unit>

    /**
     * limit is nullable. Retrofit leaves a query parameter out of the URL when its value is null,
     * so getChannels(null, 0) sends only offset=0 and the server decides the page size. The same
     * applies to getContent, getTvShows and loadContentByPrimaryLanguage.
     */
    @GET("live-channels")
    suspend fun getChannels(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int,
    ): ResponseBody<ContentPayload>

    /**
     * Returns the seasons as a plain list, not a paged payload, so it takes no offset or limit.
     * withEpisodeCounts is turned into the text true or false in the query string.
     */
    @GET("tvshows/{id}/seasons")
    suspend fun getTvShowSeasons(
        @Path("id") id: Long,
        @Query("withEpisodeCounts") withEpisodeCounts: Boolean,
    ): ResponseBody<List<SeasonPayload>>

    /**
     * Needs both the show id and a season id under that show, since both go into the path.
     * Episodes are paged, with offset before limit.
     */
    @GET("tvshows/{id}/seasons/{seasonId}/episodes")
    suspend fun getTvShowSeasonEpisodes(
        @Path("id") id: Long,
        @Path("seasonId") seasonId: Long,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): ResponseBody<EpisodesPayload>

    /**
     * Builds the URL from three path ids: show, season and episode. It also sends the
     * ad-client-params header, as getContentById and getChannelUrl do, so the caller must supply
     * that string for every playback URL request.
     */
    @GET("tvshows/{id}/seasons/{seasonId}/episodes/{episodeId}/url")
    suspend fun getEpisodeUrl(
        @Path("id") id: Long,
        @Path("seasonId") seasonId: Long,
        @Path("episodeId") episodeId: Long,
        @Header("ad-client-params") adClientParams: String,
    ): ResponseBody<EpisodeUrlPayload>

    /**
     * withChannelIds defaults to 1, so a plain getLiveCategories() call sends withChannelIds=1.
     * Pass another integer to change what the server is asked for.
     */
    @GET("live-channels/categories")
    suspend fun getLiveCategories(
        @Query("withChannelIds") withChannelIds: Int = 1,
    ): ResponseBody<CategoriesPayload>

    /**
     * Takes no paging or filter arguments, so the whole tag list comes back in one
     * CategoriesPayload.
     */
    @GET("live-channels/tags")
    suspend fun getTagLiveCategories(): ResponseBody<CategoriesPayload>

    /**
     * The category id goes into the path, and results are paged with limit before offset.
     */
    @GET("live-channels/by-category/{id}")
    suspend fun getChannelsByCategory(
        @Path("id") id: Long,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): ResponseBody<ContentPayload>

    /**
     * Pages the live-channels/list endpoint, which is a different path from the live-channels root
     * used by getChannels. Here limit is required and non-null.
     */
    @GET("live-channels/list")
    suspend fun getPlayerChannels(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): ResponseBody<ContentPayload>

    /**
     * Fetches a channel's stream URL and sends the ad-client-params header with the request. The
     * id is a path segment.
     */
    @GET("live-channels/{id}/url")
    suspend fun getChannelUrl(
        @Path("id") id: Long,
        @Header("ad-client-params") adClientParams: String,
    ): ResponseBody<ChannelUrlPayload>

    /**
     * Same path as getFavoriteChannels above, but with offset first and limit second. A positional
     * call such as (0, 20) means offset 0 here and limit 0 there.
     */
    @GET("live-channels/my-list")
    suspend fun getFavoritesChannels(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): ResponseBody<ContentPayload>

    /**
     * Takes no arguments and returns the onboarding extra payload, typed as
     * OnboardingLanguagesPayload.
     */
    @GET("onboarding/extra")
    suspend fun getOnboardingLanguages(): ResponseBody<OnboardingLanguagesPayload>

    /** Log out of your account**/
    @GET("auth/logout")
    suspend fun logout(): ResponseBody<Unit>

    /** Qr Login APIs **/
    @GET("auth/qr/generate")
    suspend fun generateQrCode(
        @Query("wl") wl: String = "1"
    ): ResponseBody<QrCodeModel>

    /**
     * Takes no token or code id, so the request itself does not name which QR code is being
     * checked. It returns an IsQrCodeScannedModel.
     */
    @GET("auth/qr/scanned")
    suspend fun checkIsQrCodeScanned(): ResponseBody<IsQrCodeScannedModel>

    /**
     * Although this is a POST, it has no body. The token travels as a query parameter, so it
     * appears in the request URL.
     */
    @POST("auth/qr/signIn")
    suspend fun signInWithQrCode(
        @Query("token") token: String
    ): ResponseBody<Unit>

    /**
     * Posts with no arguments and returns Unit. Only the status of the reset reaches the caller.
     */
    @POST("auth/qr/reset-session")
    suspend fun clearPreviousQrCodeSession(): ResponseBody<Unit>
}
