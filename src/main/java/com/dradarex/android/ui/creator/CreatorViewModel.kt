/*
 * Holds the state of the creator screen: creator info, content availability, genre tag lists,
 * loaded genre rows and the current page row behind a paged content flow. Each LiveData pairs an
 * internal mutable holder with a read-only public getter. getContentAvailability loads the movie
 * and TV-show tags, then either picks a single tag as the grid row or falls back to getAllContent.
 * Any row set through updateRow makes pagingContent fetch again for that row. The row loaders and
 * getGenres read the tag lists filled earlier, so they return nothing useful until the tags have
 * loaded.
 */
package com.dradarex.android.ui.creator

import android.app.Application
import app.creator.CreatorTagsRefresher
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.tordanor.fastadd.data.prefs.PrefsSource
import com.dradarex.android.R
import com.dradarex.android.data.models.Category
import com.dradarex.android.data.models.PageRow
import com.dradarex.android.data.models.RowContentType
import com.dradarex.android.data.models.RowType
import com.dradarex.android.domain.models.AvailableContent
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.domain.models.Creator
import com.dradarex.android.domain.models.TagContent
import com.dradarex.android.domain.repository.MainRepository
import com.dradarex.android.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class CreatorViewModel @Inject constructor(
    app: Application,
    repository: MainRepository,
    prefsSource: PrefsSource
) : BaseViewModel(app, repository, prefsSource) {

    // ----------------- CREATOR INFO -----------------
    internal val creatorInfoData = MutableLiveData<Creator>()
    val creatorInfo: LiveData<Creator>
        get() = creatorInfoData

    // ----------------- AVAILABLE CONTENT -----------------
    internal val availableContentData = MutableLiveData<Pair<Boolean, AvailableContent>>()
    /**
     * The Boolean is whether getAllContent found any content for the creator. The grid path sets
     * it to true directly.
     */
    val availableContent: LiveData<Pair<Boolean, AvailableContent>>
        get() = availableContentData

    /**
     * The availability comes with two indexes, which the shown code always sets to
     * EMPTY_CATEGORY_INDEX (-1).
     */
    internal val availableContentAndTabsData = MutableLiveData<Triple<AvailableContent, Int, Int>>()
    val availableContentAndTabs: LiveData<Triple<AvailableContent, Int, Int>>
        get() = availableContentAndTabsData

    // ----------------- ROWS -----------------
    internal val contentTypeData = MutableLiveData<ContentType>()
    val contentTypeRows: LiveData<ContentType>
        get() = contentTypeData

    /**
     * Nullable so that emitNullValues can clear both rows, which observers receive as null.
     */
    internal val loadedMovieRowData = MutableLiveData<Pair<Category, List<ContentModel>>?>()
    val loadedMovieRow: LiveData<Pair<Category, List<ContentModel>>?>
        get() = loadedMovieRowData

    internal val loadedTvShowRowData = MutableLiveData<Pair<Category, List<ContentModel>>?>()
    val loadedTvShowRow: LiveData<Pair<Category, List<ContentModel>>?>
        get() = loadedTvShowRowData

    /**
     * Both lists are cleared and refilled on each non-TV availability load. Their indexes are the
     * ones the row loaders take.
     */
    internal val movieTags = arrayListOf<TagContent>()
    internal val tvShowTags = arrayListOf<Category>()

    var savedMovieRows: MutableList<Pair<Category, List<ContentModel>>> = arrayListOf()
    var savedTvShowRows: MutableList<Pair<Category, List<ContentModel>>> = arrayListOf()
    /**
     * Both values are -1 when no card is focused; a non-grid content-type change resets them.
     */
    var focusedCardIndexes: Pair<Int, Int> = EMPTY_CARD_INDEX to EMPTY_CARD_INDEX
    var recyclersPositions: MutableList<Int> = arrayListOf()
    var selectedContentType: ContentType = ContentType.Movies
    /**
     * Starts as PageRow.empty(), so pagingContent already collects for that row before any real
     * row is set.
     */
    private val currentRowState = MutableStateFlow<PageRow>(PageRow.empty())

    /**
     * transformLatest cancels the fetch for the previous row whenever a new row arrives. cachedIn
     * keeps one shared paging stream alive for as long as viewModelScope lasts.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val pagingContent: Flow<PagingData<Pair<ContentModel, Int>>> =
        currentRowState.transformLatest { request -> emitAll(repository.fetchContentWithPaging(request)) }
            .cachedIn(viewModelScope)

    val currentRow: PageRow get() = currentRowState.value

    /**
     * In grid mode the current row is rebuilt with the new type, keeping its entity id (0 when
     * null), title and creator id, which restarts paging. Otherwise the focus is reset and the
     * type is published for the row UI.
     */
    fun changeContentType(contentType: ContentType, isGrid: Boolean) {
        if (isGrid) {
            val row = currentRow
            updateRow(
                getPageRow(
                    contentType,
                    row.rowEntityId ?: 0L,
                    row.title,
                    row.id
                )
            )
        } else {
            focusedCardIndexes = EMPTY_CARD_INDEX to EMPTY_CARD_INDEX
            contentTypeData.value = contentType
        }
    }

    // ----------------- ROUTINES  -----------------

    fun emitNullValues() {
        loadedMovieRowData.value = null
        loadedTvShowRowData.value = null
    }

    fun getCreatorInfo(id: Long) {
        // Fetches only while no creator is stored; a failed fetch stores its null data, so a later
        // call tries again.
        if (creatorInfoData.value == null) viewModelScope.launch {
            creatorInfoData.value = repository.fetchCreatorInfo(id).data
        }
    }

    fun getContentAvailability(creatorId: Long, isTv: Boolean) {
        // Each mode is guarded by its own LiveData, so a TV load does not block a later phone
        // load, and the reverse.
        if ((isTv && availableContentData.value == null) || (!isTv && availableContentAndTabsData.value == null)) {
            viewModelScope.launch {
                // TV: the refresher publishes availableContent (one genre as the grid, several as genre rows
                // through contentTypeRows).
                if (isTv) return@launch CreatorTagsRefresher(this@CreatorViewModel, true, creatorId).refresh(this)
                // Clearing first keeps repeated loads from duplicating tags. orEmpty turns missing
                // data into an empty list.
                movieTags.clear()
                movieTags.addAll(repository.fetchCreatorTags(creatorId, TAGS_LIMIT, 0, SORT_BY, SORT_ORDER, true, TAGS_LIMIT).data.orEmpty())
                tvShowTags.clear()
                tvShowTags.addAll(repository.fetchCreatorTvShowTags(creatorId, 0, TAGS_LIMIT).data.orEmpty())

                // A non-null result has already set the grid row through updateRow.
                val gridContent = getContentAvailabilityInGrid(creatorId)
                if (gridContent == null) {
                    // With no single grid tag, availability comes from whether each tag list has
                    // any entries.
                    getAllContent(
                        creatorId,
                        AvailableContent(movieTags.isNotEmpty(), tvShowTags.isNotEmpty(), false)
                    )
                } else if (isTv) {
                    availableContentData.value = true to gridContent
                } else {
                    availableContentAndTabsData.value =
                        Triple(gridContent, EMPTY_CATEGORY_INDEX, EMPTY_CATEGORY_INDEX)
                }
            }
        }
    }

    internal fun getAllContent(creatorId: Long, availableContent: AvailableContent) {
        viewModelScope.launch {
            // An empty or failed fetch publishes false together with the given availability.
            val allContent = repository.fetchContentByCreator(creatorId, TAGS_LIMIT, 0).data.orEmpty()
            availableContentData.value = allContent.isNotEmpty() to availableContent
            availableContentAndTabsData.value =
                Triple(availableContent, EMPTY_CATEGORY_INDEX, EMPTY_CATEGORY_INDEX)
        }
    }

    // When the creator has a single tag (or the same single tag for movies and shows),
    // that tag becomes the grid row; otherwise null is returned.
    internal fun getContentAvailabilityInGrid(creatorId: Long): AvailableContent? =
        when {
            // The cases are checked in order. Movie tag 7 with TV-show tag 7 reaches the third
            // case: a Movies row for 7 and availability (true, true, false). Tags 7 and 9 give
            // null.
            movieTags.size == 1 && tvShowTags.isEmpty() -> {
                val tag = movieTags[0]
                updateRow(getPageRow(ContentType.Movies, tag.id, tag.title, creatorId))
                AvailableContent(true, false, false)
            }
            tvShowTags.size == 1 && movieTags.isEmpty() -> {
                val category = tvShowTags[0]
                updateRow(getPageRow(ContentType.TvShows, category.id, category.title, creatorId))
                AvailableContent(false, true, false)
            }
            movieTags.size == 1 && tvShowTags.size == 1 && movieTags[0].id == tvShowTags[0].id -> {
                val tag = movieTags[0]
                updateRow(getPageRow(ContentType.Movies, tag.id, tag.title, creatorId))
                AvailableContent(true, true, false)
            }
            else -> null
        }

    /**
     * "All genres" always comes first with ALL_GENRE_ID. Movies with 3 tags give 4 entries, and
     * any type other than Movies or TvShows gives only the first entry. TV-show categories are
     * converted with empty content lists.
     */
    fun getGenres(context: Context): List<TagContent> = mutableListOf<TagContent>().apply {
        add(
            TagContent(
                ALL_GENRE_ID,
                context.getString(R.string.all_genres),
                listOf()
            )
        )
        when (selectedContentType) {
            ContentType.Movies -> addAll(movieTags)
            ContentType.TvShows -> addAll(tvShowTags.map { TagContent(it.id, it.title, listOf()) })
            else -> {}
        }
    }

    /**
     * The tag or category id becomes rowEntityId, and the creator id becomes the row's id. Any
     * type other than Movies maps to TvShow.
     */
    fun getPageRow(contentType: ContentType, id: Long, title: String, creatorId: Long): PageRow =
        PageRow(
            id = creatorId,
            title = title,
            rowContentType = if (contentType == ContentType.Movies)
                RowContentType.Movie
            else
                RowContentType.TvShow,
            rowEntityType = RowType.CreatorTags,
            rowEntityId = id
        )

    fun loadMovieRowItems(currentIndex: Int) {
        viewModelScope.launch {
            // An index outside the list publishes nothing. The row uses the content already stored
            // on the tag, with no repository call.
            val tag = movieTags.getOrNull(currentIndex) ?: return@launch
            loadedMovieRowData.value = Category(tag.id, tag.title) to tag.content
        }
    }

    fun loadTvShowRowItems(currentIndex: Int, creatorId: Long) {
        viewModelScope.launch {
            val category = tvShowTags.getOrNull(currentIndex) ?: return@launch
            // Unlike movie rows, TV-show rows are fetched per genre, passing offset 0 and
            // TAGS_LIMIT.
            loadedTvShowRowData.value = category to repository.fetchCreatorTvShowsByGenre(creatorId, category.id, 0, TAGS_LIMIT).data.orEmpty()
        }
    }

    // ----------------- ROUTINES  -----------------

    fun updateRow(row: PageRow) {
        // StateFlow ignores a value equal to the current one, so setting an equal row does not
        // restart pagingContent.
        currentRowState.value = row
    }


    companion object {
        /**
         * Each -1 value marks "none": the "All genres" entry, or no category or card selected.
         */
        const val TAGS_LIMIT = 100
        const val ALL_GENRE_ID = -1L
        const val EMPTY_CATEGORY_INDEX = -1
        const val EMPTY_CARD_INDEX = -1
        const val SORT_BY = "id"
        const val SORT_ORDER = "ASC"
    }
}
