/*
 * load turns the paging key into an item offset, asks fetch for one page, unwraps the server
 * envelope and maps each result to a ContentModel. fetch holds the routing from entity type and
 * content type to a NetworkClient call, and returns null for row types with no paged list. Keys
 * are plain item offsets, so both neighbouring keys are worked out from the offset, the requested
 * size and the server's total.
 */
package com.dradarex.android.data.network

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dradarex.android.data.mappers.ContentMapper
import com.dradarex.android.data.models.ContentPayload
import com.dradarex.android.data.models.PageRow
import com.dradarex.android.data.models.ResponseBody
import com.dradarex.android.data.models.RowContentType
import com.dradarex.android.data.models.RowType
import com.dradarex.android.domain.models.ContentModel

/**
 * Pages one row's content by offset: the row's entity type and content type pick the endpoint, as
 * the home rows do. Each item is paired with the total the server reports for the row.
 */
class ContentPagingSource(
    private val client: NetworkClient,
    private val row: PageRow,
) : PagingSource<Int, Pair<ContentModel, Int>>() {

    /**
     * One mapper is kept per paging source and reused for every page.
     */
    private val mapper = ContentMapper()

    /**
     * Returning null makes a refresh start from the initial key, which load reads as offset 0 when
     * it is null, not from near the last viewed item.
     */
    override fun getRefreshKey(state: PagingState<Int, Pair<ContentModel, Int>>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Pair<ContentModel, Int>> {
        // A null key, as on a first load with no initial key, means offset 0.
        val offset = params.key ?: 0
        // The paging library may ask for a larger first page, but keys still advance by the number
        // of items actually returned.
        val limit = params.loadSize
        // Errors become LoadResult.Error, using the wrapped throwable when there is one and
        // otherwise an Exception built from the error text or code.
        val result = when (val response = fetch(offset, limit)) {
            is ResultWrapper.Success -> response.value.payload
            is ResultWrapper.GenericError -> return LoadResult.Error(response.throwable ?: Exception(response.error ?: response.code))
            is ResultWrapper.NetworkError -> return LoadResult.Error(response.throwable)
            // Only Languages and Categories rows reach this case; they give an empty page whose
            // nextKey is null.
            null -> null
        }
        // Every item carries the same row total. When result is null the list is empty, so the map
        // body and its !! never run.
        val items = result?.results.orEmpty().map { mapper.mapContentModel(it) to result!!.total }
        // Take limit 20 and a total of 45: offset 0 gives prevKey null and nextKey 20, and offset
        // 20 gives nextKey 40. Offset 40 returns 5 items, so prevKey is 20 and nextKey is null
        // because 5 < 20. A short page ends paging even if the total reports more.
        return LoadResult.Page(
            data = items,
            prevKey = if (offset == 0) null else maxOf(0, offset - limit),
            nextKey = if (items.size < limit || offset + items.size >= (result?.total ?: 0)) null else offset + items.size
        )
    }

    /**
     * Returns null only for row types with no paged content; every other branch returns the
     * NetworkClient result or a Success built here.
     */
    private suspend fun fetch(offset: Int, limit: Int): ResultWrapper<ResponseBody<ContentPayload?>>? {
        // A missing entity id is sent as 0; CreatorTags gives negative ids their own meaning
        // below.
        val id = row.rowEntityId ?: 0L
        val type = row.rowContentType
        return when (row.rowEntityType) {
            RowType.Tag, RowType.Genre -> when (type) {
                RowContentType.Movie -> client.getContentByTag(id, limit, offset, SORT_BY, SORT_ORDER)
                // The TV show calls take offset before limit, unlike the movie and channel calls,
                // so the arguments must stay in this order.
                RowContentType.TvShow -> client.getTvShowsByGenre(id, offset, limit)
                RowContentType.LiveChannel -> client.getChannelsByCategory(id, limit, offset)
            }
            RowType.HashTag -> when (type) {
                // These calls go to restService inside safeApiCall; every content type except
                // TvShow, LiveChannel included, uses the movie tag call.
                RowContentType.TvShow -> safeApiCall { client.restService!!.getTvShowsByHashtag(id, limit, offset) }
                else -> safeApiCall { client.restService!!.getMoviesByOtherTag(id, limit, offset) }
            }
            // Live categories always list channels, whatever the row's content type.
            RowType.LiveCategory -> client.getChannelsByCategory(id, limit, offset)
            // Every type except TvShow, channels included, gets recommended content.
            RowType.Recommended -> when (type) {
                RowContentType.TvShow -> client.getRecommendedTvShows(limit, offset)
                else -> client.getRecommendedContent(limit, offset)
            }
            RowType.MyList -> when (type) {
                RowContentType.Movie -> client.getFavoriteContent(limit, offset)
                RowContentType.TvShow -> client.getFavoriteTvShows(offset, limit)
                RowContentType.LiveChannel -> client.getFavoriteChannels(limit, offset)
            }
            RowType.Collection, RowType.PrimaryLanguage -> when (type) {
                RowContentType.Movie -> client.getContentByCollection(id, limit, offset, SORT_BY, SORT_ORDER)
                RowContentType.TvShow -> client.getTvShowsByLanguage(id, offset, limit)
                RowContentType.LiveChannel -> client.getChannelsByCollection(id, limit, offset, SORT_BY, SORT_ORDER)
            }
            RowType.User -> {
                // User rows page by the creator id from the row filters, not by rowEntityId, and a
                // missing filter sends 0.
                val creatorId = row.filters?.creatorId ?: 0L
                if (type == RowContentType.TvShow) client.getCreatorTvShows(creatorId, offset, limit)
                else client.getContentByCreator(creatorId, limit, offset)
            }
            // The row id is the creator's; a negative tag id stands for all of the creator's genres.
            RowType.CreatorTags -> when {
                // Here row.id is the creator and id is the genre: a TV show row with id -1 lists
                // all the creator's shows, while id 7 asks for that genre only.
                type == RowContentType.TvShow && id < 0 -> client.getCreatorTvShows(row.id, offset, limit)
                type == RowContentType.TvShow -> client.getCreatorTvShowsByGenre(row.id, id, offset, limit)
                // A negative id on a movie row lists all the creator's content. Otherwise the page
                // is cut from the tags answer: with offset 20 and limit 20 each tag brings up to
                // 40 titles and the first 20 are dropped. A genre absent from that answer gives a
                // Success with a null payload, so an empty last page, and tag errors pass through
                // unchanged.
                id < 0 -> client.getContentByCreator(row.id, limit, offset)
                // A movie genre's titles come with the creator's tags, the first offset + limit of each.
                else -> when (val tags = client.getCreatorTags(row.id, 100, 0, SORT_BY, SORT_ORDER, true, offset + limit)) {
                    is ResultWrapper.Success -> ResultWrapper.Success(ResponseBody(tags.value.payload?.results
                        ?.firstOrNull { it.id == id }?.content?.let { it.copy(results = it.results.drop(offset)) }))
                    is ResultWrapper.GenericError -> tags
                    is ResultWrapper.NetworkError -> tags
                }
            }
            RowType.Content -> when (type) {
                // Only this branch uses the row's own order; a missing order sends null for both
                // sortBy and sortOrder.
                RowContentType.Movie -> client.getContent(limit, offset, row.order?.sortBy, row.order?.sortOrder)
                RowContentType.TvShow -> client.getTvShows(limit, offset)
                RowContentType.LiveChannel -> client.getChannels(limit, offset)
            }
            // AllChannels lists the player channels whatever the content type.
            RowType.AllChannels -> client.getPlayerChannels(limit, offset)
            // These rows have no paged list here, and load turns the null into an empty final
            // page.
            RowType.Languages, RowType.Categories -> null
        }
    }

    companion object {
        /**
         * Calls that take a sort always use ascending id, which keeps one stable order across
         * offset pages.
         */
        const val SORT_BY = "id"
        const val SORT_ORDER = "ASC"
    }
}
