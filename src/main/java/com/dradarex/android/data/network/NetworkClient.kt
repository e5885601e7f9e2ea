/*
 * Wraps a Retrofit-generated IRestService so the rest of the app can call the backend through
 * suspend functions. initRestApi must run first. It builds the Retrofit instance on the injected
 * OkHttpClient with a kotlinx.serialization JSON converter and stores the service in restService.
 * Every suspend method then dereferences restService with !!, forwards its arguments to one
 * service call inside safeApiCall on the IO-qualified dispatcher, and returns what safeApiCall
 * yields as a ResultWrapper around a ResponseBody. getContentWithPaging instead builds a Paging 3
 * Pager whose pages come from a ContentPagingSource that is handed this client.
 */
package com.dradarex.android.data.network

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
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
import com.dradarex.android.data.models.PageRow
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
import com.dradarex.android.di.AppDispatcher
import com.dradarex.android.di.Dispatcher
import com.dradarex.android.domain.models.ContentModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope makes the injector share one instance, so the service stored by initRestApi is
 * seen by every class that injects this client.
 */
@Singleton
class NetworkClient @Inject constructor(
    private val okHttpClient: OkHttpClient,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
) {
    /**
     * Stays null until initRestApi runs. A later call to initRestApi replaces it, so calls made
     * after that go to the new base URL.
     */
    internal var restService: IRestService? = null

    /**
     * Must be called before any request method. Otherwise the !! on restService throws
     * NullPointerException inside the block given to safeApiCall, and getContentWithPaging returns
     * a flow that never emits.
     */
    fun initRestApi(baseUrl: String) {
        // With ignoreUnknownKeys, response fields that the data models do not declare are skipped
        // instead of failing deserialization. This lets the server add fields without breaking
        // decoding.
        val rootJson = Json { ignoreUnknownKeys = true }

        // The converter factory sends request bodies, such as the login and profile bodies, with
        // this media type.
        val contentType = "application/json".toMediaType()
        // The path is appended without checking the input. A baseUrl with no trailing slash gives
        // baseUrl followed by /api/web/, while one that already ends in a slash produces a double
        // slash. The trailing slash is required, because Retrofit rejects a base URL that does not
        // end in one, and relative endpoint paths resolve under it.
        val fullBaseUrl = "$baseUrl/api/web/"
        val retrofit = Retrofit.Builder().baseUrl(fullBaseUrl)
            .addConverterFactory(rootJson.asConverterFactory(contentType)).client(okHttpClient).build()

        // Retrofit generates the IRestService implementation from its annotated interface. Nothing
        // is sent over the network until a method is called.
        this.restService = retrofit.create(IRestService::class.java)
    }

    /**
     * Every request method below has this shape: a one-line forward to the matching IRestService
     * call, run inside safeApiCall with the injected dispatcher. Arguments go through unchanged
     * unless a comment says otherwise.
     */
    suspend fun addChannelToFavorites(id: Long): ResultWrapper<ResponseBody<Unit?>> = safeApiCall(dispatcher) {
        restService!!.addChannelToFavorites(id)
    }

    suspend fun addMovieToFavorites(id: Long): ResultWrapper<ResponseBody<Unit?>> = safeApiCall(dispatcher) {
        restService!!.addMovieToFavorites(id)
    }

    suspend fun addTvShowToFavorites(id: Long): ResultWrapper<ResponseBody<Unit?>> = safeApiCall(dispatcher) {
        restService!!.addTvShowToFavorites(id)
    }

    /**
     * The Apple, Facebook and Google login methods each post their own body type but share
     * SocialLoginPayload as the response payload.
     */
    suspend fun appleLogin(body: AppleBody): ResultWrapper<ResponseBody<SocialLoginPayload?>> = safeApiCall(dispatcher) {
        restService!!.appleLogin(body)
    }

    /**
     * The QR code methods keep no state in this class. Any token or session they involve lives in
     * the payloads or on the server, and signInWithQrCode takes its token from the caller.
     */
    suspend fun checkIsQrCodeScanned(): ResultWrapper<ResponseBody<IsQrCodeScannedModel?>> = safeApiCall(dispatcher) {
        restService!!.checkIsQrCodeScanned()
    }

    suspend fun clearPreviousQrCodeSession(): ResultWrapper<ResponseBody<Unit?>> = safeApiCall(dispatcher) {
        restService!!.clearPreviousQrCodeSession()
    }

    suspend fun facebookLogin(body: FacebookBody): ResultWrapper<ResponseBody<SocialLoginPayload?>> = safeApiCall(dispatcher) {
        restService!!.facebookLogin(body)
    }

    suspend fun generateQrCode(): ResultWrapper<ResponseBody<QrCodeModel?>> = safeApiCall(dispatcher) {
        restService!!.generateQrCode()
    }

    suspend fun getCarouselById(id: Long): ResultWrapper<ResponseBody<CarouselPayload?>> = safeApiCall(dispatcher) {
        restService!!.getCarouselById(id)
    }

    /**
     * adClientParams is forwarded as a plain string here, as it is in getContentById and
     * getEpisodeUrl. This class does not build or check it.
     */
    suspend fun getChannelUrl(id: Long, adClientParams: String): ResultWrapper<ResponseBody<ChannelUrlPayload?>> = safeApiCall(dispatcher) {
        restService!!.getChannelUrl(id, adClientParams)
    }

    /**
     * Unlike most list calls, limit is nullable here, as it is in getContent,
     * getContentByPrimaryLanguage and getTvShows. A null limit is passed to the service as is.
     */
    suspend fun getChannels(limit: Int?, offset: Int): ResultWrapper<ResponseBody<ContentPayload?>> = safeApiCall(dispatcher) {
        restService!!.getChannels(limit, offset)
    }

    suspend fun getChannelsByCategory(id: Long, limit: Int, offset: Int): ResultWrapper<ResponseBody<ContentPayload?>> = safeApiCall(dispatcher) {
        restService!!.getChannelsByCategory(id, limit, offset)
    }

    suspend fun getChannelsByCollection(collectionId: Long, limit: Int, offset: Int, sortBy: String, sortOrder: String): ResultWrapper<ResponseBody<ContentPayload?>> = safeApiCall(dispatcher) {
        restService!!.getChannelsByCollection(collectionId, limit, offset, sortBy, sortOrder)
    }

    /**
     * Delegates to loadCollectionById. getHashtagById and getTagById follow the same pattern: an
     * id plus an Int withContentTypes, returning a single Category.
     */
    suspend fun getCollectionById(id: Long, withContentTypes: Int): ResultWrapper<ResponseBody<Category?>> = safeApiCall(dispatcher) {
        restService!!.loadCollectionById(id, withContentTypes)
    }

    suspend fun getCollections(limit: Int, offset: Int, sortBy: String, sortOrder: String, hasContent: Boolean): ResultWrapper<ResponseBody<CategoriesPayload?>> = safeApiCall(dispatcher) {
        restService!!.getCollections(limit, offset, sortBy, sortOrder, hasContent)
    }

    suspend fun getContent(limit: Int?, offset: Int, sortBy: String?, sortOrder: String?): ResultWrapper<ResponseBody<ContentPayload?>> = safeApiCall(dispatcher) {
        restService!!.getContent(limit, offset, sortBy, sortOrder)
    }

    suspend fun getContentByCarousel(id: Long, limit: Int, offset: Int, sortBy: String, sortOrder: String): ResultWrapper<ResponseBody<ContentPayload?>> = safeApiCall(dispatcher) {
        restService!!.getContentByCarousel(id, limit, offset, sortBy, sortOrder)
    }

    suspend fun getContentByCollection(collectionId: Long, limit: Int, offset: Int, sortBy: String, sortOrder: String): ResultWrapper<ResponseBody<ContentPayload?>> =
            safeApiCall(dispatcher) { restService!!.getContentByCollection(collectionId, limit, offset, sortBy, sortOrder) }

    suspend fun getContentByCreator(id: Long, limit: Int, offset: Int): ResultWrapper<ResponseBody<ContentPayload?>> = safeApiCall(dispatcher) {
        restService!!.getContentByCreator(id, limit, offset)
    }

    suspend fun getContentById(id: Long, adClientParams: String): ResultWrapper<ResponseBody<ContentModelPayload?>> = safeApiCall(dispatcher) {
        restService!!.getContentById(id, adClientParams)
    }

    /**
     * Takes no language id. Only limit and offset reach loadContentByPrimaryLanguage.
     */
    suspend fun getContentByPrimaryLanguage(limit: Int?, offset: Int): ResultWrapper<ResponseBody<ContentPayload?>> = safeApiCall(dispatcher) {
        restService!!.loadContentByPrimaryLanguage(limit, offset)
    }

    suspend fun getContentByTag(tagId: Long, limit: Int, offset: Int, sortBy: String, sortOrder: String): ResultWrapper<ResponseBody<ContentPayload?>> = safeApiCall(dispatcher) {
        restService!!.getContentByTag(tagId, limit, offset, sortBy, sortOrder)
    }

    suspend fun getCreatorInfo(id: Long): ResultWrapper<ResponseBody<CreatorPayload?>> = safeApiCall(dispatcher) {
        restService!!.getCreatorInfo(id)
    }

    /**
     * Has the longest argument list. All seven values go to getCreatorTags positionally, in the
     * order declared here, so new parameters must keep both lists aligned.
     */
    suspend fun getCreatorTags(id: Long, limit: Int, offset: Int, sortBy: String, sortOrder: String, withContent: Boolean, contentCount: Int): ResultWrapper<ResponseBody<CreatorContentPayload?>> =
            safeApiCall(dispatcher) {
                restService!!.getCreatorTags(id, limit, offset, sortBy, sortOrder, withContent, contentCount)
            }

    /**
     * The creator TV show methods declare offset before limit and pass them to the service in that
     * same order.
     */
    suspend fun getCreatorTvShowTags(creatorId: Long, offset: Int, limit: Int): ResultWrapper<ResponseBody<CategoriesPayload?>> = safeApiCall(dispatcher) {
        restService!!.getCreatorTvShowTags(creatorId, offset, limit)
    }

    suspend fun getCreatorTvShows(creatorId: Long, offset: Int, limit: Int): ResultWrapper<ResponseBody<ContentPayload?>> = safeApiCall(dispatcher) {
        restService!!.getCreatorTvShows(creatorId, offset, limit)
    }

    suspend fun getCreatorTvShowsByGenre(creatorId: Long, genreId: Long, offset: Int, limit: Int): ResultWrapper<ResponseBody<ContentPayload?>> = safeApiCall(dispatcher) {
        restService!!.getCreatorTvShowsByGenre(creatorId, genreId, offset, limit)
    }

    /**
     * Delegates to getUserGuid's sibling endpoint getUserCurrentInfo. This is a different service
     * call from getUserInfo, which returns UserProfilePayload rather than CurrentUserPayload.
     */
    suspend fun getCurrentUserInfo(): ResultWrapper<ResponseBody<CurrentUserPayload?>> = safeApiCall(dispatcher) {
        restService!!.getUserCurrentInfo()
    }

    suspend fun getEpisodeUrl(id: Long, seasonId: Long, episodeId: Long, adClientParams: String): ResultWrapper<ResponseBody<EpisodeUrlPayload?>> = safeApiCall(dispatcher) {
        restService!!.getEpisodeUrl(id, seasonId, episodeId, adClientParams)
    }

    /**
     * Both this method and the service take limit first.
     */
    suspend fun getFavoriteChannels(limit: Int, offset: Int): ResultWrapper<ResponseBody<ContentPayload?>> = safeApiCall(dispatcher) {
        restService!!.getFavoriteChannels(limit, offset)
    }

    suspend fun getFavoriteContent(limit: Int, offset: Int): ResultWrapper<ResponseBody<ContentPayload?>> = safeApiCall(dispatcher) {
        restService!!.getFavoritesContent(offset, limit)
    }

    /**
     * Declares offset before limit, matching the order it uses for the service call.
     */
    suspend fun getFavoriteTvShows(offset: Int, limit: Int): ResultWrapper<ResponseBody<ContentPayload?>> = safeApiCall(dispatcher) {
        restService!!.getFavoriteTvShows(offset, limit)
    }

    suspend fun getHashtagById(id: Long, withContentTypes: Int): ResultWrapper<ResponseBody<Category?>> = safeApiCall(dispatcher) {
        restService!!.loadHashtagById(id, withContentTypes)
    }

    /**
     * Takes no parameters. The home page row layout comes back in one HomePagePayload, with no
     * paging arguments.
     */
    suspend fun getHomePageRows(): ResultWrapper<ResponseBody<HomePagePayload?>> = safeApiCall(dispatcher) {
        restService!!.getHomePageRows()
    }

    suspend fun getLiveCategories(): ResultWrapper<ResponseBody<CategoriesPayload?>> = safeApiCall(dispatcher) {
        restService!!.getLiveCategories()
    }

    suspend fun getOnboardingLanguages(): ResultWrapper<ResponseBody<OnboardingLanguagesPayload?>> = safeApiCall(dispatcher) {
        restService!!.getOnboardingLanguages()
    }

    suspend fun getPlayerChannels(limit: Int, offset: Int): ResultWrapper<ResponseBody<ContentPayload?>> = safeApiCall(dispatcher) {
        restService!!.getPlayerChannels(limit, offset)
    }

    /**
     * The service's sort parameters come first, so offset and limit go to it by name.
     */
    suspend fun getRecommendedContent(limit: Int, offset: Int)  : ResultWrapper<ResponseBody<ContentPayload?>> = safeApiCall(dispatcher){
        restService!!.getRecommendedContent(offset = offset, limit = limit)
    }

    suspend fun getRecommendedTvShows(limit: Int, offset: Int): ResultWrapper<ResponseBody<ContentPayload?>> = safeApiCall(dispatcher) {
        restService!!.getRecommendedTvShows(offset, limit)
    }

    suspend fun getTagById(id: Long, withContentTypes: Int): ResultWrapper<ResponseBody<Category?>> = safeApiCall(dispatcher) {
        restService!!.loadTagById(id, withContentTypes)
    }

    suspend fun getTagLiveCategories(): ResultWrapper<ResponseBody<CategoriesPayload?>> = safeApiCall(dispatcher) {
        restService!!.getTagLiveCategories()
    }

    /**
     * Sort options and hasContent come first and offset before limit, mirroring the service call's
     * positional order. Callers must not reuse the limit-first order of getCollections.
     */
    suspend fun getTags(sortBy: String, sortOrder: String, hasContent: Boolean, offset: Int, limit: Int): ResultWrapper<ResponseBody<CategoriesPayload?>> = safeApiCall(dispatcher) {
        restService!!.getTags(sortBy, sortOrder, hasContent, offset, limit)
    }

    suspend fun getTvShowById(id: Long): ResultWrapper<ResponseBody<ContentModelPayload?>> = safeApiCall(dispatcher) {
        restService!!.getTvShowById(id)
    }

    /**
     * The episodes are addressed by both the show id and the season id. Offset and limit follow,
     * in that order.
     */
    suspend fun getTvShowSeasonEpisodes(id: Long, seasonId: Long, offset: Int, limit: Int): ResultWrapper<ResponseBody<EpisodesPayload?>> = safeApiCall(dispatcher) {
        restService!!.getTvShowSeasonEpisodes(id, seasonId, offset, limit)
    }

    /**
     * Returns the season list directly as the ResponseBody payload rather than in a wrapper
     * payload type. withEpisodeCounts is forwarded unchanged.
     */
    suspend fun getTvShowSeasons(id: Long, withEpisodeCounts: Boolean): ResultWrapper<ResponseBody<List<SeasonPayload>?>> = safeApiCall(dispatcher) {
        restService!!.getTvShowSeasons(id, withEpisodeCounts)
    }

    suspend fun getTvShows(limit: Int?, offset: Int): ResultWrapper<ResponseBody<ContentPayload?>> = safeApiCall(dispatcher) {
        restService!!.getTvShows(limit, offset)
    }

    suspend fun getTvShowsByGenre(genreId: Long, offset: Int, limit: Int): ResultWrapper<ResponseBody<ContentPayload?>> = safeApiCall(dispatcher) {
        restService!!.getTvShowsByGenre(genreId, offset, limit)
    }

    suspend fun getTvShowsByLanguage(languageId: Long, offset: Int, limit: Int): ResultWrapper<ResponseBody<ContentPayload?>> = safeApiCall(dispatcher) {
        restService!!.getTvShowsByLanguage(languageId, offset, limit)
    }

    suspend fun getTvShowsGenres(offset: Int, limit: Int): ResultWrapper<ResponseBody<CategoriesPayload?>> = safeApiCall(dispatcher) {
        restService!!.getTvShowsGenres(offset, limit)
    }

    suspend fun getUserGuid(): ResultWrapper<ResponseBody<UserGuid?>> = safeApiCall(dispatcher) {
        restService!!.getUserGuid()
    }

    suspend fun getUserInfo(): ResultWrapper<ResponseBody<UserProfilePayload?>> = safeApiCall(dispatcher) {
        restService!!.getUserInfo()
    }

    suspend fun googleLogin(body: GoogleBody): ResultWrapper<ResponseBody<SocialLoginPayload?>> = safeApiCall(dispatcher) {
        restService!!.googleLogin(body)
    }

    /**
     * Only sends the logout request. This class keeps no session or token data, and restService
     * stays set afterwards.
     */
    suspend fun logout(): ResultWrapper<ResponseBody<Unit?>> = safeApiCall(dispatcher) {
        restService!!.logout()
    }

    suspend fun removeChannelFromFavorites(id: Long): ResultWrapper<ResponseBody<Unit?>> = safeApiCall(dispatcher) {
        restService!!.removeChannelFromFavorites(id)
    }

    suspend fun removeMovieFromFavorites(id: Long): ResultWrapper<ResponseBody<Unit?>> = safeApiCall(dispatcher) {
        restService!!.removeMovieFromFavorites(id)
    }

    suspend fun removeTvShowFromFavorites(id: Long): ResultWrapper<ResponseBody<Unit?>> = safeApiCall(dispatcher) {
        restService!!.removeTvShowFromFavorites(id)
    }

    suspend fun searchContent(query: String, limit: Int, offset: Int): ResultWrapper<ResponseBody<SearchPayload?>> = safeApiCall(dispatcher) {
        restService!!.searchContent(query, limit, offset)
    }

    suspend fun signIn(user: SignInBody): ResultWrapper<ResponseBody<SignInPayload?>> = safeApiCall(dispatcher) {
        restService!!.signIn(user)
    }

    suspend fun signInWithQrCode(token: String): ResultWrapper<ResponseBody<Unit?>> = safeApiCall(dispatcher) {
        restService!!.signInWithQrCode(token)
    }

    /**
     * The payload type is Unit, so a successful sign-up returns no user or session data through
     * this call, unlike signIn.
     */
    suspend fun signUp(user: SignUpBody): ResultWrapper<ResponseBody<Unit?>> = safeApiCall(dispatcher) {
        restService!!.signUp(user)
    }

    suspend fun updateProfile(firstName: String, lastName: String, birthday: String, gender: String): ResultWrapper<ResponseBody<Unit?>> = safeApiCall(dispatcher) {
        // Packs the four strings into ProfileBody positionally, so their order must match
        // ProfileBody's constructor. For example, swapping birthday and gender here would send
        // each in the other's field.
        restService!!.updateProfile(ProfileBody(firstName, lastName, birthday, gender))
    }

    fun getContentWithPaging(row: PageRow): Flow<PagingData<Pair<ContentModel, Int>>> {
        // Nothing to page until initRestApi has set up the service
        if (restService == null) return flow { }
        // Each page asks for 36 items. With Paging 3's default initial load of three pages, the
        // first load requests 108. The next page is fetched once the user is within 7 items of the
        // end of the loaded data. The factory lambda makes a fresh ContentPagingSource each time
        // the pager needs one, such as after invalidation, because a paging source cannot be
        // reused.
        return Pager(
                config = PagingConfig(pageSize = 36, prefetchDistance = 7),
                pagingSourceFactory = { ContentPagingSource(this, row) }
        ).flow
    }
}
