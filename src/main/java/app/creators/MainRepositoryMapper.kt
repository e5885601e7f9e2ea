/*
 * Converts repository payloads into domain models by acting as a one-argument function whose
 * behaviour is fixed at construction by the integer mapKind. invoke casts its untyped input to the
 * payload type that kind expects and sends it down one path. Content lists go through appendAll,
 * which hands each item and a fresh list to ContentListAppender. Single models, tag content,
 * episodes, seasons and creators go through the repository's mappers. Kinds with no branch of
 * their own, including negatives and anything above 25, are treated as search results.
 */
package app.creators

import com.dradarex.android.data.models.CarouselPayload
import com.dradarex.android.data.models.ContentModelPayload
import com.dradarex.android.data.models.ContentPayload
import com.dradarex.android.data.models.CreatorContentPayload
import com.dradarex.android.data.models.EpisodesPayload
import com.dradarex.android.data.models.SearchPayload
import com.dradarex.android.data.models.SeasonPayload
import com.dradarex.android.data.repository.MainRepositoryImpl
import com.dradarex.android.domain.models.CarouselData
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.SearchData
import mapping.ContentListAppender

/**
 * Maps repository payloads to domain models; [mapKind] selects which mapping [invoke] applies.
 */
class MainRepositoryMapper(
    val repository: MainRepositoryImpl,
    val mapKind: Int,
) : Function1<Any?, Any?> {
    /**
     * Both branches call the same mapper, so the result never depends on mapKind; invoke reaches
     * this only for kinds 10 and 20.
     */
    fun toContentModel(payload: ContentModelPayload): ContentModel =
        when (mapKind) {
            10 -> repository.contentMapper.mapContentModel(payload)
            else -> repository.contentMapper.mapContentModel(payload)
        }

    /**
     * Every branch does the same append of payload.results, so the returned list is the same
     * whatever mapKind is; each call builds a new list.
     */
    fun mapContentList(payload: ContentPayload): ArrayList<ContentModel> =
        when (mapKind) {
            1 -> appendAll(payload.results)
            2 -> appendAll(payload.results)
            3 -> appendAll(payload.results)
            4 -> appendAll(payload.results)
            5 -> appendAll(payload.results)
            6 -> appendAll(payload.results)
            7 -> appendAll(payload.results)
            8 -> appendAll(payload.results)
            9 -> appendAll(payload.results)
            12 -> appendAll(payload.results)
            13 -> appendAll(payload.results)
            14 -> appendAll(payload.results)
            15 -> appendAll(payload.results)
            16 -> appendAll(payload.results)
            17 -> appendAll(payload.results)
            18 -> appendAll(payload.results)
            19 -> appendAll(payload.results)
            23 -> appendAll(payload.results)
            24 -> appendAll(payload.results)
            else -> appendAll(payload.results)
        }

    /**
     * Creates a new list and passes it to ContentListAppender with the repository and each item in
     * iteration order, so the appender fills it; an empty input returns an empty list.
     */
    private fun appendAll(items: Iterable<ContentModelPayload>): ArrayList<ContentModel> {
        val list = ArrayList<ContentModel>()
        for (item in items) {
            ContentListAppender.appendContentModel(repository, item, list)
        }
        return list
    }

    /**
     * The cast in each branch fixes the input type a kind accepts: another type, or null, makes
     * the cast throw instead of returning a value.
     */
    override fun invoke(input: Any?): Any? =
        when (mapKind) {
            0 -> {
                val payload = input as CarouselPayload
                // Carousel settings are copied straight from the payload; only its items are
                // mapped, through appendAll.
                val autoScroll = payload.autoScroll
                val autoScrollInterval = payload.autoScrollInterval
                CarouselData(
                    autoScroll,
                    autoScrollInterval,
                    appendAll(payload.items),
                )
            }
            1 -> mapContentList(input as ContentPayload)
            2 -> mapContentList(input as ContentPayload)
            3 -> mapContentList(input as ContentPayload)
            4 -> mapContentList(input as ContentPayload)
            5 -> mapContentList(input as ContentPayload)
            6 -> mapContentList(input as ContentPayload)
            7 -> mapContentList(input as ContentPayload)
            8 -> mapContentList(input as ContentPayload)
            9 -> mapContentList(input as ContentPayload)
            10 -> toContentModel(input as ContentModelPayload)
            // Kind 11 returns the plain List built by map, not an ArrayList, with one tag-content
            // entry per result in the same order.
            11 -> {
                val response = input as CreatorContentPayload
                response.results.map { item ->
                    repository.contentMapper.mapTagContent(item)
                }
            }
            12 -> mapContentList(input as ContentPayload)
            13 -> mapContentList(input as ContentPayload)
            14 -> mapContentList(input as ContentPayload)
            15 -> mapContentList(input as ContentPayload)
            16 -> mapContentList(input as ContentPayload)
            17 -> mapContentList(input as ContentPayload)
            18 -> mapContentList(input as ContentPayload)
            19 -> mapContentList(input as ContentPayload)
            20 -> toContentModel(input as ContentModelPayload)
            21 -> {
                val episodes = input as EpisodesPayload
                episodes.results.map { item ->
                    repository.episodeMapper.invoke(item)
                }
            }
            // Only the outer List is checked by this cast; an element of another type throws only
            // when map reaches it.
            22 -> (input as List<SeasonPayload>).map { item ->
                repository.seasonMapper.invoke(item)
            }
            23 -> mapContentList(input as ContentPayload)
            24 -> mapContentList(input as ContentPayload)
            // Kind 25 is the highest kind with its own branch; every other value falls to the
            // search branch below.
            25 -> mapContentList(input as ContentPayload)
            else -> {
                val payload = input as SearchPayload
                // Any section of the search payload may be null; each null one becomes an empty
                // list, so this branch always builds SearchData from six non-null lists.
                val contents = appendAll(payload.contents ?: emptyList())
                // Creators are mapped one by one into a new ArrayList through the content mapper,
                // keeping payload order.
                val creators = (payload.creators ?: emptyList())
                    .mapTo(ArrayList()) { item ->
                        repository.contentMapper.mapToCreator(item)
                    }
                // Collections and tags are passed on as they are, without any mapping.
                val collections = payload.collections ?: emptyList()
                val tags = payload.tags ?: emptyList()
                val channels = appendAll(payload.channels ?: emptyList())
                val tvShows = appendAll(payload.tvShows ?: emptyList())
                SearchData(
                    contents,
                    creators,
                    collections,
                    tags,
                    channels,
                    tvShows,
                )
            }
        }
}
