/*
 * Connects the domain MainRepository interface to the network layer. Each suspend method hands a
 * request lambda to executeServiceCall, inherited from BaseRepository, and most also pass a second
 * lambda that turns the raw response into the declared result. That result is either passed
 * through with { it }, narrowed to one field such as results, playbackUrl or url, or built into
 * domain models through the injected ContentMapper, SeasonMapper and EpisodeMapper. Calls that
 * omit the second lambda return NetworkResult<Unit>. searchContent treats each missing list as
 * empty and drops creators that mapToCreator turns into null. Paging and base-URL setup call
 * networkClient directly and skip executeServiceCall.
 */
package com.dradarex.android.data.repository

import androidx.paging.PagingData
import app.creators.channelsByCategoryCall
import app.creators.channelsByCollectionCall
import app.creators.channelsCall
import app.creators.collectionByIdCall
import app.creators.recommendedTvShowsCall
import app.creators.tagByIdCall
import app.creators.tvShowSeasonEpisodesCall
import app.creators.tvShowSeasonsCall
import app.creators.updateProfileCall
import com.dradarex.android.data.mappers.ContentMapper
import com.dradarex.android.data.mappers.EpisodeMapper
import com.dradarex.android.data.mappers.SeasonMapper
import com.dradarex.android.data.models.AppleBody
import com.dradarex.android.data.models.Category
import com.dradarex.android.data.models.CurrentUserPayload
import com.dradarex.android.data.models.FacebookBody
import com.dradarex.android.data.models.GoogleBody
import com.dradarex.android.data.models.HomePagePayload
import com.dradarex.android.data.models.IsQrCodeScannedModel
import com.dradarex.android.data.models.PageRow
import com.dradarex.android.data.models.QrCodeModel
import com.dradarex.android.data.models.SignInBody
import com.dradarex.android.data.models.SignInPayload
import com.dradarex.android.data.models.SignUpBody
import com.dradarex.android.data.models.SocialLoginPayload
import com.dradarex.android.data.models.UserGuid
import com.dradarex.android.data.models.UserProfilePayload
import com.dradarex.android.data.network.NetworkClient
import com.dradarex.android.data.network.NetworkResult
import com.dradarex.android.domain.models.CarouselData
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.Creator
import com.dradarex.android.domain.models.Episode
import com.dradarex.android.domain.models.SearchData
import com.dradarex.android.domain.models.Season
import com.dradarex.android.domain.models.TagContent
import com.dradarex.android.domain.repository.MainRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class MainRepositoryImpl @Inject constructor(
    val networkClient: NetworkClient,
    val contentMapper: ContentMapper,
    val seasonMapper: SeasonMapper,
    val episodeMapper: EpisodeMapper
) : BaseRepository(), MainRepository {

    // Auth
    override suspend fun signIn(userName: String, password: String): NetworkResult<SignInPayload> =
        executeServiceCall({ networkClient.signIn(SignInBody(userName, password)) }) { it }

    /**
     * There is no mapper lambda, so nothing from the response body is read here. The four strings
     * go into SignUpBody in parameter order, and because all of them are String, swapping two
     * arguments at a call site would still compile.
     */
    override suspend fun signUp(
        userName: String, password: String,
        firstName: String, lastName: String
    ): NetworkResult<Unit> =
        executeServiceCall({ networkClient.signUp(SignUpBody(userName, password, firstName, lastName)) })

    /**
     * The raw token is wrapped in GoogleBody here. appleLogin does the same with AppleBody, while
     * facebookLogin expects the caller to build its FacebookBody.
     */
    override suspend fun googleLogin(token: String): NetworkResult<SocialLoginPayload> =
        executeServiceCall({ networkClient.googleLogin(GoogleBody(token)) }) { it }

    /**
     * The body is forwarded as given, so anything the Facebook request needs must already be in
     * the FacebookBody the caller supplies.
     */
    override suspend fun facebookLogin(body: FacebookBody): NetworkResult<SocialLoginPayload> =
        executeServiceCall({ networkClient.facebookLogin(body) }) { it }

    /**
     * This has the same shape as googleLogin: the token goes into AppleBody, and the
     * SocialLoginPayload is returned without mapping.
     */
    override suspend fun appleLogin(token: String): NetworkResult<SocialLoginPayload> =
        executeServiceCall({ networkClient.appleLogin(AppleBody(token)) }) { it }

    /**
     * No mapper is passed, so success carries only Unit.
     */
    override suspend fun logout(): NetworkResult<Unit> =
        executeServiceCall({ networkClient.logout() })

    // User
    override suspend fun getCurrentUserInfo(): NetworkResult<CurrentUserPayload> =
        executeServiceCall({ networkClient.getCurrentUserInfo() }) { it }

    /**
     * This returns UserProfilePayload from getUserInfo, which differs from the CurrentUserPayload
     * that getCurrentUserInfo returns. The two methods call different networkClient methods and
     * cannot be swapped.
     */
    override suspend fun getUserInfo(): NetworkResult<UserProfilePayload> =
        executeServiceCall({ networkClient.getUserInfo() }) { it }

    /**
     * Unlike most methods here, this goes through the top-level updateProfileCall imported from
     * app.creators rather than a networkClient method. The four strings are passed positionally as
     * firstName, lastName, birthday and gender, so their order must match that function's
     * signature.
     */
    override suspend fun updateProfile(
        firstName: String,
        lastName: String,
        birthday: String,
        gender: String
    ): NetworkResult<Unit> =
        executeServiceCall({ updateProfileCall(firstName, lastName, birthday, gender) })

    /**
     * The UserGuid payload is returned as received, with no mapping.
     */
    override suspend fun getUserGuid(): NetworkResult<UserGuid> =
        executeServiceCall({ networkClient.getUserGuid() }) { it }

    // QR Sign-in
    override suspend fun generateQrCode(): NetworkResult<QrCodeModel> =
        executeServiceCall({ networkClient.generateQrCode() }) { it }

    /**
     * This takes no token or id, so whichever QR session it checks is identified outside this
     * method. Each call makes a fresh request.
     */
    override suspend fun checkIsQrCodeScanned(): NetworkResult<IsQrCodeScannedModel> =
        executeServiceCall({ networkClient.checkIsQrCodeScanned() }) { it }

    /**
     * The token is forwarded as is. There is no mapper, so success yields Unit.
     */
    override suspend fun signInWithQrCode(token: String): NetworkResult<Unit> =
        executeServiceCall({ networkClient.signInWithQrCode(token) })

    /**
     * This takes no arguments and returns Unit.
     */
    override suspend fun clearPreviousQrCodeSession(): NetworkResult<Unit> =
        executeServiceCall({ networkClient.clearPreviousQrCodeSession() })

    // Home page
    override suspend fun fetchHomePageRows(): NetworkResult<HomePagePayload> =
        executeServiceCall({ networkClient.getHomePageRows() }) { it }

    /**
     * autoScroll and autoScrollInterval are copied over unchanged, and every carousel item passes
     * through contentMapper.mapContentModel in its original order. For example, a carousel with
     * three items becomes a CarouselData holding three ContentModels.
     */
    override suspend fun fetchCarouselById(id: Long): NetworkResult<CarouselData> =
        executeServiceCall({ networkClient.getCarouselById(id) }) { carousel -> CarouselData(carousel.autoScroll, carousel.autoScrollInterval, carousel.items.map(contentMapper::mapContentModel)) }

    // Content
    override suspend fun fetchContent(limit: Int?, offset: Int, sortBy: String?, sortOrder: String?): NetworkResult<List<ContentModel>> =
        executeServiceCall({ networkClient.getContent(limit, offset, sortBy, sortOrder) }) { page -> page.results.map(contentMapper::mapContentModel) }

    /**
     * The limit is nullable and forwarded unchanged, and only page.results is kept, so any other
     * fields of the page response are dropped.
     */
    override suspend fun fetchTvShows(limit: Int?, offset: Int): NetworkResult<List<ContentModel>> =
        executeServiceCall({ networkClient.getTvShows(limit, offset) }) { page -> page.results.map(contentMapper::mapContentModel) }

    /**
     * adClientParams is passed straight through to getContentById. The single result is mapped
     * into one ContentModel.
     */
    override suspend fun fetchContentDetails(id: Long, adClientParams: String): NetworkResult<ContentModel> =
        executeServiceCall({ networkClient.getContentById(id, adClientParams) }) { result -> contentMapper.mapContentModel(result) }

    /**
     * This takes no ad parameters, unlike fetchContentDetails. The response still goes through the
     * same mapContentModel.
     */
    override suspend fun fetchTvShowDetails(id: Long): NetworkResult<ContentModel> =
        executeServiceCall({ networkClient.getTvShowById(id) }) { result -> contentMapper.mapContentModel(result) }

    // Seasons & Episodes
    override suspend fun fetchTvShowSeasons(id: Long, withEpisodeCounts: Boolean): NetworkResult<List<Season>> =
        executeServiceCall({ tvShowSeasonsCall(id, withEpisodeCounts) }) { list -> list.map { seasonMapper(it) } }

    /**
     * Unlike seasons, which arrive as a plain list, episodes come in a page whose results are
     * mapped one by one through episodeMapper's invoke. Arguments are passed as offset then limit,
     * matching this signature.
     */
    override suspend fun fetchTvShowSeasonEpisodes(id: Long, seasonId: Long, offset: Int, limit: Int): NetworkResult<List<Episode>> =
        executeServiceCall({ tvShowSeasonEpisodesCall(id, seasonId, offset, limit) }) { page -> page.results.map { episodeMapper(it) } }

    // Search
    override suspend fun searchContent(query: String, limit: Int, offset: Int): NetworkResult<SearchData> =
        executeServiceCall({ networkClient.searchContent(query, limit, offset) }) { result ->
            SearchData(
                result.contents.orEmpty().map(contentMapper::mapContentModel),
                result.creators.orEmpty().mapNotNull(contentMapper::mapToCreator),
                result.collections.orEmpty(),
                result.tags.orEmpty(),
                result.channels.orEmpty().map(contentMapper::mapContentModel),
                result.tvShows.orEmpty().map(contentMapper::mapContentModel)
            )
        }

    // Channels & Categories
    override suspend fun fetchChannels(limit: Int?, offset: Int): NetworkResult<List<ContentModel>> =
        executeServiceCall({ channelsCall(limit, offset) }) { page -> page.results.map(contentMapper::mapContentModel) }

    /**
     * The category id, limit and offset go to the top-level channelsByCategoryCall. The page
     * results are then mapped the same way as the other channel lists.
     */
    override suspend fun fetchChannelsByCategory(id: Long, limit: Int, offset: Int): NetworkResult<List<ContentModel>> =
        executeServiceCall({ channelsByCategoryCall(id, limit, offset) }) { page -> page.results.map(contentMapper::mapContentModel) }

    /**
     * The categories come from networkClient.getTags, and results are returned without mapping,
     * already typed as Category.
     */
    override suspend fun fetchCategories(sortBy: String, sortOrder: String, hasContent: Boolean, offset: Int, limit: Int): NetworkResult<List<Category>> =
        executeServiceCall({ networkClient.getTags(sortBy, sortOrder, hasContent, offset, limit) }) { it.results }

    // Language
    override suspend fun fetchLanguages(limit: Int, offset: Int, sortBy: String, sortOrder: String, hasContent: Boolean): NetworkResult<List<Category>> =
        executeServiceCall({ networkClient.getCollections(limit, offset, sortBy, sortOrder, hasContent) }) { it.results }

    /**
     * This takes no paging arguments, so whatever the single response holds in results is
     * returned.
     */
    override suspend fun fetchLiveCategories(): NetworkResult<List<Category>> =
        executeServiceCall({ networkClient.getLiveCategories() }) { it.results }

    // User content
    override suspend fun fetchFavoriteContent(limit: Int, offset: Int): NetworkResult<List<ContentModel>> =
        executeServiceCall({ networkClient.getFavoriteContent(limit, offset) }) { page -> page.results.map(contentMapper::mapContentModel) }

    /**
     * The parameter order here is offset then limit, while fetchFavoriteContent and
     * fetchFavoriteChannels take limit then offset. Since both are Int, swapping them compiles but
     * changes the request.
     */
    override suspend fun fetchFavoriteTvShows(offset: Int, limit: Int): NetworkResult<List<ContentModel>> =
        executeServiceCall({ networkClient.getFavoriteTvShows(offset, limit) }) { page -> page.results.map(contentMapper::mapContentModel) }

    /**
     * The arguments go in limit then offset order, matching getFavoriteChannels.
     */
    override suspend fun fetchFavoriteChannels(limit: Int, offset: Int): NetworkResult<List<ContentModel>> =
        executeServiceCall({ networkClient.getFavoriteChannels(limit, offset) }) { page -> page.results.map(contentMapper::mapContentModel) }

    /**
     * The page results are mapped through contentMapper. The arguments are limit then offset.
     */
    override suspend fun fetchRecommendedContent(limit: Int, offset: Int): NetworkResult<List<ContentModel>> =
        executeServiceCall({ networkClient.getRecommendedContent(limit, offset) }) { page -> page.results.map(contentMapper::mapContentModel) }

    /**
     * This goes through the top-level recommendedTvShowsCall rather than networkClient, but is
     * mapped the same way as fetchRecommendedContent.
     */
    override suspend fun fetchRecommendedTvShows(limit: Int, offset: Int): NetworkResult<List<ContentModel>> =
        executeServiceCall({ recommendedTvShowsCall(limit, offset) }) { page -> page.results.map(contentMapper::mapContentModel) }

    // Favorites
    override suspend fun addMovieToFavorites(id: Long): NetworkResult<Unit> =
        executeServiceCall({ networkClient.addMovieToFavorites(id) })

    /**
     * Each remove method mirrors its add counterpart with the same id and returns Unit, so success
     * carries no updated favorites list.
     */
    override suspend fun removeMovieFromFavorites(id: Long): NetworkResult<Unit> =
        executeServiceCall({ networkClient.removeMovieFromFavorites(id) })

    /**
     * The TV show id is forwarded as is, and the result is Unit.
     */
    override suspend fun addTvShowToFavorites(id: Long): NetworkResult<Unit> =
        executeServiceCall({ networkClient.addTvShowToFavorites(id) })

    /**
     * This is the counterpart of addTvShowToFavorites.
     */
    override suspend fun removeTvShowFromFavorites(id: Long): NetworkResult<Unit> =
        executeServiceCall({ networkClient.removeTvShowFromFavorites(id) })

    /**
     * The channel id is forwarded as is, and the result is Unit.
     */
    override suspend fun addChannelToFavorites(id: Long): NetworkResult<Unit> =
        executeServiceCall({ networkClient.addChannelToFavorites(id) })

    /**
     * This is the counterpart of addChannelToFavorites.
     */
    override suspend fun removeChannelFromFavorites(id: Long): NetworkResult<Unit> =
        executeServiceCall({ networkClient.removeChannelFromFavorites(id) })

    // By language & genre
    override suspend fun fetchTvShowsByLanguage(languageId: Long, offset: Int, limit: Int): NetworkResult<List<ContentModel>> =
        executeServiceCall({ networkClient.getTvShowsByLanguage(languageId, offset, limit) }) { page -> page.results.map(contentMapper::mapContentModel) }

    /**
     * The limit is nullable and passed through unchanged. No language id is sent from here.
     */
    override suspend fun fetchContentByPrimaryLanguage(limit: Int?, offset: Int): NetworkResult<List<ContentModel>> =
        executeServiceCall({ networkClient.getContentByPrimaryLanguage(limit, offset) }) { page -> page.results.map(contentMapper::mapContentModel) }

    /**
     * Genres come back as Category lists taken from results, with no mapping.
     */
    override suspend fun fetchTvShowsGenres(offset: Int, limit: Int): NetworkResult<List<Category>> =
        executeServiceCall({ networkClient.getTvShowsGenres(offset, limit) }) { it.results }

    /**
     * The order is genreId, offset, limit, which matches fetchTvShowsByLanguage rather than the
     * limit-first methods.
     */
    override suspend fun fetchTvShowsByGenre(genreId: Long, offset: Int, limit: Int): NetworkResult<List<ContentModel>> =
        executeServiceCall({ networkClient.getTvShowsByGenre(genreId, offset, limit) }) { page -> page.results.map(contentMapper::mapContentModel) }

    // Collections
    override suspend fun fetchCollectionById(id: Long, withContentTypes: Int): NetworkResult<Category> =
        executeServiceCall({ collectionByIdCall(id, withContentTypes) }) { it }

    /**
     * Because of orEmpty, a response with null collections gives a successful empty list rather
     * than null.
     */
    override suspend fun getOnboardingLanguages(): NetworkResult<List<Category>> =
        executeServiceCall({ networkClient.getOnboardingLanguages() }) { it.collections.orEmpty() }

    // Channel
    override suspend fun getChannelUrl(id: Long, adClientParams: String): NetworkResult<String> =
        executeServiceCall({ networkClient.getChannelUrl(id, adClientParams) }) { it.playbackUrl }

    /**
     * This returns the response's url field, whereas getChannelUrl returns playbackUrl. The four
     * arguments are forwarded in order, with the episode addressed by show, season and episode
     * ids.
     */
    override suspend fun getEpisodeUrl(id: Long, seasonId: Long, episodeId: Long, adClientParams: String): NetworkResult<String> =
        executeServiceCall({ networkClient.getEpisodeUrl(id, seasonId, episodeId, adClientParams) }) { it.url }

    /**
     * This is not suspend and does not go through executeServiceCall. The Flow of PagingData pairs
     * from networkClient.getContentWithPaging is returned as is, so results and errors arrive
     * through that Flow.
     */
    override fun fetchContentWithPaging(row: PageRow): Flow<PagingData<Pair<ContentModel, Int>>> =
        networkClient.getContentWithPaging(row)

    // Collections content
    override suspend fun fetchContentByCollection(collectionId: Long, limit: Int, offset: Int, sortBy: String, sortOrder: String): NetworkResult<List<ContentModel>> =
        executeServiceCall({ networkClient.getContentByCollection(collectionId, limit, offset, sortBy, sortOrder) }) { page -> page.results.map(contentMapper::mapContentModel) }

    /**
     * The arguments go to the top-level channelsByCollectionCall in the same order as
     * fetchContentByCollection, and the page results are mapped the same way.
     */
    override suspend fun fetchChannelsByCollection(collectionId: Long, limit: Int, offset: Int, sortBy: String, sortOrder: String): NetworkResult<List<ContentModel>> =
        executeServiceCall({ channelsByCollectionCall(collectionId, limit, offset, sortBy, sortOrder) }) { page -> page.results.map(contentMapper::mapContentModel) }

    // Creators
    override suspend fun fetchCreatorInfo(id: Long): NetworkResult<Creator> =
        executeServiceCall({ networkClient.getCreatorInfo(id) }) { result -> contentMapper.mapToCreator(result)!! }

    /**
     * Each tag in results is converted with contentMapper.mapTagContent. withContent and
     * contentCount are forwarded unchanged to getCreatorTags.
     */
    override suspend fun fetchCreatorTags(id: Long, limit: Int, offset: Int, sortBy: String, sortOrder: String, withContent: Boolean, contentCount: Int): NetworkResult<List<TagContent>> =
        executeServiceCall({ networkClient.getCreatorTags(id, limit, offset, sortBy, sortOrder, withContent, contentCount) }) { tags -> tags.results.map(contentMapper::mapTagContent) }

    /**
     * The order is creatorId, offset, limit. The page results are mapped to ContentModel.
     */
    override suspend fun fetchCreatorTvShows(creatorId: Long, offset: Int, limit: Int): NetworkResult<List<ContentModel>> =
        executeServiceCall({ networkClient.getCreatorTvShows(creatorId, offset, limit) }) { page -> page.results.map(contentMapper::mapContentModel) }

    /**
     * Both ids come before offset and limit, and all four are forwarded as given.
     */
    override suspend fun fetchCreatorTvShowsByGenre(creatorId: Long, genreId: Long, offset: Int, limit: Int): NetworkResult<List<ContentModel>> =
        executeServiceCall({ networkClient.getCreatorTvShowsByGenre(creatorId, genreId, offset, limit) }) { page -> page.results.map(contentMapper::mapContentModel) }

    /**
     * This returns Category results without mapping, like the other tag and genre lists.
     */
    override suspend fun fetchCreatorTvShowTags(creatorId: Long, offset: Int, limit: Int): NetworkResult<List<Category>> =
        executeServiceCall({ networkClient.getCreatorTvShowTags(creatorId, offset, limit) }) { it.results }

    // Tags
    override suspend fun fetchTagById(id: Long, withContentTypes: Int): NetworkResult<Category> =
        executeServiceCall({ tagByIdCall(id, withContentTypes) }) { it }

    /**
     * This takes no arguments and returns results without mapping.
     */
    override suspend fun fetchTagLiveCategories(): NetworkResult<List<Category>> =
        executeServiceCall({ networkClient.getTagLiveCategories() }) { it.results }

    // Hashtags
    override suspend fun fetchHashtagById(id: Long, withContentTypes: Int): NetworkResult<Category> =
        executeServiceCall({ networkClient.getHashtagById(id, withContentTypes) }) { it }

    /**
     * The arguments are limit then offset, and the page results are mapped to ContentModel.
     */
    override suspend fun fetchPlayerChannels(limit: Int, offset: Int): NetworkResult<List<ContentModel>> =
        executeServiceCall({ networkClient.getPlayerChannels(limit, offset) }) { page -> page.results.map(contentMapper::mapContentModel) }

    /**
     * sortBy and sortOrder are plain strings forwarded unchecked, next to the tag id and paging
     * values.
     */
    override suspend fun fetchContentByTag(tagId: Long, limit: Int, offset: Int, sortBy: String, sortOrder: String): NetworkResult<List<ContentModel>> =
        executeServiceCall({ networkClient.getContentByTag(tagId, limit, offset, sortBy, sortOrder) }) { page -> page.results.map(contentMapper::mapContentModel) }

    /**
     * This has the same argument shape as fetchContentByTag, but is keyed by carousel id. Unlike
     * fetchCarouselById, it returns only the mapped items, without the autoScroll settings.
     */
    override suspend fun fetchContentByCarousel(id: Long, limit: Int, offset: Int, sortBy: String, sortOrder: String): NetworkResult<List<ContentModel>> =
        executeServiceCall({ networkClient.getContentByCarousel(id, limit, offset, sortBy, sortOrder) }) { page -> page.results.map(contentMapper::mapContentModel) }

    /**
     * No sort parameters are sent. The page results are mapped to ContentModel.
     */
    override suspend fun fetchContentByCreator(id: Long, limit: Int, offset: Int): NetworkResult<List<ContentModel>> =
        executeServiceCall({ networkClient.getContentByCreator(id, limit, offset) }) { page -> page.results.map(contentMapper::mapContentModel) }

    // Env
    override fun initRestApi(baseUrl: String) {
        // The base URL is forwarded to the shared networkClient that every other method here uses.
        // This skips executeServiceCall and returns nothing.
        networkClient.initRestApi(baseUrl)
    }
}
