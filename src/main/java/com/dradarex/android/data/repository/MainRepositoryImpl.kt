package com.dradarex.android.data.repository

import androidx.paging.PagingData
import com.dradarex.android.data.mappers.ContentMapper
import com.dradarex.android.data.mappers.EpisodeMapper
import com.dradarex.android.data.mappers.SeasonMapper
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

/**
 * Singleton repository that turns each NetworkClient call into a NetworkResult through
 * executeServiceCall from BaseRepository. Calls that return a payload pass a mapper lambda, even
 * the identity `{ it }`. The Unit calls (signUp, logout, favorites, QR session) pass none, so a
 * success carries no body. This class holds no state of its own beyond the injected client and
 * mappers.
 */
@Singleton
class MainRepositoryImpl @Inject constructor(
    private val networkClient: NetworkClient,
    private val contentMapper: ContentMapper,
    private val seasonMapper: SeasonMapper,
    private val episodeMapper: EpisodeMapper
) : BaseRepository(), MainRepository {

    // Auth
    override suspend fun signIn(userName: String, password: String): NetworkResult<SignInPayload> =
        executeServiceCall({ networkClient.signIn(userName, password) }) { it }

    override suspend fun signUp(
        userName: String, password: String,
        firstName: String, lastName: String
    ): NetworkResult<Unit> =
        executeServiceCall({ networkClient.signUp(userName, password, firstName, lastName) })

    override suspend fun googleLogin(token: String): NetworkResult<SocialLoginPayload> =
        executeServiceCall({ networkClient.googleLogin(token) }) { it }

    override suspend fun facebookLogin(body: FacebookBody): NetworkResult<SocialLoginPayload> =
        executeServiceCall({ networkClient.facebookLogin(body) }) { it }

    override suspend fun appleLogin(token: String): NetworkResult<SocialLoginPayload> =
        executeServiceCall({ networkClient.appleLogin(token) }) { it }

    override suspend fun logout(): NetworkResult<Unit> =
        executeServiceCall({ networkClient.logout() })

    // User
    override suspend fun getCurrentUserInfo(): NetworkResult<CurrentUserPayload> =
        executeServiceCall({ networkClient.getCurrentUserInfo() }) { it }

    override suspend fun getUserInfo(): NetworkResult<UserProfilePayload> =
        executeServiceCall({ networkClient.getUserInfo() }) { it }

    override suspend fun updateProfile(
        firstName: String,
        lastName: String,
        birthday: String,
        gender: String
    ): NetworkResult<Unit> =
        executeServiceCall({ networkClient.updateProfile(firstName, lastName, birthday, gender) })

    override suspend fun getUserGuid(): NetworkResult<UserGuid> =
        executeServiceCall({ networkClient.getUserGuid() }) { it }

    // QR Sign-in
    override suspend fun generateQrCode(): NetworkResult<QrCodeModel> =
        executeServiceCall({ networkClient.generateQrCode() }) { it }

    override suspend fun checkIsQrCodeScanned(): NetworkResult<IsQrCodeScannedModel> =
        executeServiceCall({ networkClient.checkIsQrCodeScanned() }) { it }

    override suspend fun signInWithQrCode(token: String): NetworkResult<Unit> =
        executeServiceCall({ networkClient.signInWithQrCode(token) })

    override suspend fun clearPreviousQrCodeSession(): NetworkResult<Unit> =
        executeServiceCall({ networkClient.clearPreviousQrCodeSession() })

    // Home page
    override suspend fun fetchHomePageRows(): NetworkResult<HomePagePayload> =
        executeServiceCall({ networkClient.fetchHomePageRows() }) { it }

    /**
     * The carousel response is converted by contentMapper.mapCarouselToDomain, so callers get the
     * domain CarouselData rather than the wire model. A change to the mapper's signature has to be
     * mirrored here.
     */
    override suspend fun fetchCarouselById(id: Long): NetworkResult<CarouselData> =
        executeServiceCall({ networkClient.fetchCarouselById(id) }) { results -> contentMapper.mapCarouselToDomain(results) }

    // Content
    override suspend fun fetchContent(limit: Int?, offset: Int, sortBy: String?, sortOrder: String?): NetworkResult<List<ContentModel>> =
        executeServiceCall({ networkClient.fetchContent(limit, offset, sortBy, sortOrder) }) { results -> contentMapper.mapPrimaryContentListToDomain(results ?: emptyList()) }

    override suspend fun fetchTvShows(limit: Int?, offset: Int): NetworkResult<List<ContentModel>> =
        executeServiceCall({ networkClient.fetchTvShows(limit, offset) }) { results -> contentMapper.mapPrimaryContentListToDomain(results ?: emptyList()) }

    override suspend fun fetchContentDetails(id: Long, adClientParams: String): NetworkResult<ContentModel> =
        executeServiceCall({ networkClient.fetchContentDetails(id, adClientParams) }) { result -> contentMapper.mapPrimaryContentToDomain(result) }

    override suspend fun fetchTvShowDetails(id: Long): NetworkResult<ContentModel> =
        executeServiceCall({ networkClient.fetchTvShowDetails(id) }) { result -> contentMapper.mapPrimaryContentToDomain(result) }

    // Seasons & Episodes
    override suspend fun fetchTvShowSeasons(id: Long, withEpisodeCounts: Boolean): NetworkResult<List<Season>> =
        executeServiceCall({ networkClient.fetchTvShowSeasons(id, withEpisodeCounts) }) { list -> list?.map { seasonMapper.mapSeasonToDomain(it) } ?: emptyList() }

    /**
     * Parameter order here is offset then limit, while searchContent and others take limit then
     * offset. Both are Ints, so swapped arguments still compile. A null episode list maps to
     * empty.
     */
    override suspend fun fetchTvShowSeasonEpisodes(id: Long, seasonId: Long, offset: Int, limit: Int): NetworkResult<List<Episode>> =
        executeServiceCall({ networkClient.fetchTvShowSeasonEpisodes(id, seasonId, offset, limit) }) { list -> list?.map { episodeMapper.mapEpisodeToDomain(it) } ?: emptyList() }

    // Search
    override suspend fun searchContent(query: String, limit: Int, offset: Int): NetworkResult<SearchData> =
        executeServiceCall({ networkClient.searchContent(query, limit, offset) }) { result -> contentMapper.mapSearchDataToDomain(result) }

    // Channels & Categories
    override suspend fun fetchChannels(limit: Int?, offset: Int): NetworkResult<List<ContentModel>> =
        executeServiceCall({ networkClient.fetchChannels(limit, offset) }) { results -> contentMapper.mapPrimaryContentListToDomain(results ?: emptyList()) }

    override suspend fun fetchChannelsByCategory(id: Long, limit: Int, offset: Int): NetworkResult<List<ContentModel>> =
        executeServiceCall({ networkClient.fetchChannelsByCategory(id, limit, offset) }) { results -> contentMapper.mapPrimaryContentListToDomain(results ?: emptyList()) }

    /**
     * Categories are returned as received through the identity mapper, with no null-to-empty
     * conversion, unlike the content lists above. Offset precedes limit here but follows it in
     * fetchLanguages.
     */
    override suspend fun fetchCategories(sortBy: String, sortOrder: String, hasContent: Boolean, offset: Int, limit: Int): NetworkResult<List<Category>> =
        executeServiceCall({ networkClient.fetchCategories(sortBy, sortOrder, hasContent, offset, limit) }) { it }

    // Language
    override suspend fun fetchLanguages(limit: Int, offset: Int, sortBy: String, sortOrder: String, hasContent: Boolean): NetworkResult<List<Category>> =
        executeServiceCall({ networkClient.fetchLanguages(limit, offset, sortBy, sortOrder, hasContent) }) { it }

    override suspend fun fetchLiveCategories(): NetworkResult<List<Category>> =
        executeServiceCall({ networkClient.fetchLiveCategories() }) { it }

    // User content
    override suspend fun fetchFavoriteContent(limit: Int, offset: Int): NetworkResult<List<ContentModel>> =
        executeServiceCall({ networkClient.fetchFavoriteContent(limit, offset) }) { results -> results?.mapNotNull { favorite -> favorite.primaryContent?.let { contentMapper.mapPrimaryContentToDomain(it) } } ?: emptyList() }

    /**
     * Offset comes before limit in this signature, unlike fetchFavoriteContent and
     * fetchFavoriteChannels. Both are Ints, so swapping them at a call site compiles without
     * complaint. Null primaryContent entries are skipped as in the other favorite lookups.
     */
    override suspend fun fetchFavoriteTvShows(offset: Int, limit: Int): NetworkResult<List<ContentModel>> =
        executeServiceCall({ networkClient.fetchFavoriteTvShows(offset, limit) }) { results -> results?.mapNotNull { favorite -> favorite.primaryContent?.let { contentMapper.mapPrimaryContentToDomain(it) } } ?: emptyList() }

    /**
     * Same filtering as the other favorite lookups: entries without primaryContent are skipped,
     * and a null list maps to empty.
     */
    override suspend fun fetchFavoriteChannels(limit: Int, offset: Int): NetworkResult<List<ContentModel>> =
        executeServiceCall({ networkClient.fetchFavoriteChannels(limit, offset) }) { results -> results?.mapNotNull { favorite -> favorite.primaryContent?.let { contentMapper.mapPrimaryContentToDomain(it) } } ?: emptyList() }

    override suspend fun fetchRecommendedContent(limit: Int, offset: Int): NetworkResult<List<ContentModel>> =
        executeServiceCall({ networkClient.fetchRecommendedContent(limit, offset) }) { results -> contentMapper.mapPrimaryContentListToDomain(results ?: emptyList()) }

    override suspend fun fetchRecommendedTvShows(limit: Int, offset: Int): NetworkResult<List<ContentModel>> =
        executeServiceCall({ networkClient.fetchRecommendedTvShows(limit, offset) }) { results -> contentMapper.mapPrimaryContentListToDomain(results ?: emptyList()) }

    // Favorites
    override suspend fun addMovieToFavorites(id: Long): NetworkResult<Unit> =
        executeServiceCall({ networkClient.addMovieToFavorites(id) })

    override suspend fun removeMovieFromFavorites(id: Long): NetworkResult<Unit> =
        executeServiceCall({ networkClient.removeMovieFromFavorites(id) })

    override suspend fun addTvShowToFavorites(id: Long): NetworkResult<Unit> =
        executeServiceCall({ networkClient.addTvShowToFavorites(id) })

    override suspend fun removeTvShowFromFavorites(id: Long): NetworkResult<Unit> =
        executeServiceCall({ networkClient.removeTvShowFromFavorites(id) })

    override suspend fun addChannelToFavorites(id: Long): NetworkResult<Unit> =
        executeServiceCall({ networkClient.addChannelToFavorites(id) })

    override suspend fun removeChannelFromFavorites(id: Long): NetworkResult<Unit> =
        executeServiceCall({ networkClient.removeChannelFromFavorites(id) })

    // By language & genre
    override suspend fun fetchTvShowsByLanguage(languageId: Long, offset: Int, limit: Int): NetworkResult<List<ContentModel>> =
        executeServiceCall({ networkClient.fetchTvShowsByLanguage(languageId, offset, limit) }) { results -> contentMapper.mapPrimaryContentListToDomain(results ?: emptyList()) }

    override suspend fun fetchContentByPrimaryLanguage(limit: Int?, offset: Int): NetworkResult<List<ContentModel>> =
        executeServiceCall({ networkClient.fetchContentByPrimaryLanguage(limit, offset) }) { results -> contentMapper.mapPrimaryContentListToDomain(results ?: emptyList()) }

    /**
     * The genre list is returned as received through the identity mapper, so it may keep whatever
     * nulls the client yields.
     */
    override suspend fun fetchTvShowsGenres(offset: Int, limit: Int): NetworkResult<List<Category>> =
        executeServiceCall({ networkClient.fetchTvShowsGenres(offset, limit) }) { it }

    override suspend fun fetchTvShowsByGenre(genreId: Long, offset: Int, limit: Int): NetworkResult<List<ContentModel>> =
        executeServiceCall({ networkClient.fetchTvShowsByGenre(genreId, offset, limit) }) { results -> contentMapper.mapPrimaryContentListToDomain(results ?: emptyList()) }

    // Collections
    override suspend fun fetchCollectionById(id: Long, withContentTypes: Int): NetworkResult<Category> =
        executeServiceCall({ networkClient.fetchCollectionById(id, withContentTypes) }) { it }

    override suspend fun getOnboardingLanguages(): NetworkResult<List<Category>> =
        executeServiceCall({ networkClient.getOnboardingLanguages() }) { it }

    // Channel
    override suspend fun getChannelUrl(id: Long, adClientParams: String): NetworkResult<String> =
        executeServiceCall({ networkClient.getChannelUrl(id, adClientParams) }) { it }

    /**
     * All three ids plus adClientParams go straight to the client. Order matters: show id, season
     * id, then episode id, all Longs.
     */
    override suspend fun getEpisodeUrl(id: Long, seasonId: Long, episodeId: Long, adClientParams: String): NetworkResult<String> =
        executeServiceCall({ networkClient.getEpisodeUrl(id, seasonId, episodeId, adClientParams) }) { it }

    /**
     * Not suspend and not wrapped in executeServiceCall. Paging errors surface through the
     * PagingData flow rather than as a NetworkResult. Each item pairs a ContentModel with an Int
     * supplied by the client.
     */
    override fun fetchContentWithPaging(row: PageRow): Flow<PagingData<Pair<ContentModel, Int>>> =
        networkClient.getContentWithPaging(row)

    // Collections content
    override suspend fun fetchContentByCollection(collectionId: Long, limit: Int, offset: Int, sortBy: String, sortOrder: String): NetworkResult<List<ContentModel>> =
        executeServiceCall({ networkClient.fetchContentByCollection(collectionId, limit, offset, sortBy, sortOrder) }) { results -> contentMapper.mapPrimaryContentListToDomain(results ?: emptyList()) }

    override suspend fun fetchChannelsByCollection(collectionId: Long, limit: Int, offset: Int, sortBy: String, sortOrder: String): NetworkResult<List<ContentModel>> =
        executeServiceCall({ networkClient.fetchChannelsByCollection(collectionId, limit, offset, sortBy, sortOrder) }) { results -> contentMapper.mapPrimaryContentListToDomain(results ?: emptyList()) }

    // Creators
    override suspend fun fetchCreatorInfo(id: Long): NetworkResult<Creator> =
        executeServiceCall({ networkClient.fetchCreatorInfo(id) }) { result -> contentMapper.mapCreatorToDomain(result) }

    /**
     * contentCount and withContent are passed through to the client. Tags go through
     * mapTagsContentListToDomain, with a null list replaced by empty first.
     */
    override suspend fun fetchCreatorTags(id: Long, limit: Int, offset: Int, sortBy: String, sortOrder: String, withContent: Boolean, contentCount: Int): NetworkResult<List<TagContent>> =
        executeServiceCall({ networkClient.fetchCreatorTags(id, limit, offset, sortBy, sortOrder, withContent, contentCount) }) { results -> contentMapper.mapTagsContentListToDomain(results ?: emptyList()) }

    /**
     * Offset precedes limit here, while fetchContentByCreator below takes limit first. A null list
     * maps to empty.
     */
    override suspend fun fetchCreatorTvShows(creatorId: Long, offset: Int, limit: Int): NetworkResult<List<ContentModel>> =
        executeServiceCall({ networkClient.fetchCreatorTvShows(creatorId, offset, limit) }) { results -> contentMapper.mapPrimaryContentListToDomain(results ?: emptyList()) }

    override suspend fun fetchCreatorTvShowsByGenre(creatorId: Long, genreId: Long, offset: Int, limit: Int): NetworkResult<List<ContentModel>> =
        executeServiceCall({ networkClient.fetchCreatorTvShowsByGenre(creatorId, genreId, offset, limit) }) { results -> contentMapper.mapPrimaryContentListToDomain(results ?: emptyList()) }

    override suspend fun fetchCreatorTvShowTags(creatorId: Long, offset: Int, limit: Int): NetworkResult<List<Category>> =
        executeServiceCall({ networkClient.fetchCreatorTvShowTags(creatorId, offset, limit) }) { it }

    // Tags
    override suspend fun fetchTagById(id: Long, withContentTypes: Int): NetworkResult<Category> =
        executeServiceCall({ networkClient.fetchTagById(id, withContentTypes) }) { it }

    override suspend fun fetchTagLiveCategories(): NetworkResult<List<Category>> =
        executeServiceCall({ networkClient.fetchTagLiveCategories() }) { it }

    // Hashtags
    override suspend fun fetchHashtagById(id: Long, withContentTypes: Int): NetworkResult<Category> =
        executeServiceCall({ networkClient.fetchHashtagById(id, withContentTypes) }) { it }

    override suspend fun fetchPlayerChannels(limit: Int, offset: Int): NetworkResult<List<ContentModel>> =
        executeServiceCall({ networkClient.fetchPlayerChannels(limit, offset) }) { results -> contentMapper.mapPrimaryContentListToDomain(results ?: emptyList()) }

    override suspend fun fetchContentByTag(tagId: Long, limit: Int, offset: Int, sortBy: String, sortOrder: String): NetworkResult<List<ContentModel>> =
        executeServiceCall({ networkClient.fetchContentByTag(tagId, limit, offset, sortBy, sortOrder) }) { results -> contentMapper.mapPrimaryContentListToDomain(results ?: emptyList()) }

    override suspend fun fetchContentByCarousel(id: Long, limit: Int, offset: Int, sortBy: String, sortOrder: String): NetworkResult<List<ContentModel>> =
        executeServiceCall({ networkClient.fetchContentByCarousel(id, limit, offset, sortBy, sortOrder) }) { results -> contentMapper.mapPrimaryContentListToDomain(results ?: emptyList()) }

    override suspend fun fetchContentByCreator(id: Long, limit: Int, offset: Int): NetworkResult<List<ContentModel>> =
        executeServiceCall({ networkClient.fetchContentByCreator(id, limit, offset) }) { results -> contentMapper.mapPrimaryContentListToDomain(results ?: emptyList()) }

    // Env
    override fun initRestApi(baseUrl: String) {
        networkClient.initRestApi(baseUrl)
    }
}
