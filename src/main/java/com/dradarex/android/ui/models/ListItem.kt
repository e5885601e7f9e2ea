/*
 * Closed set of list row kinds: six wrap one domain or data model each, and two singleton objects
 * carry no data, so a when over ListItem can be exhaustive.
 */
package com.dradarex.android.ui.models

import com.dradarex.android.data.models.Category
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.models.Creator
import com.dradarex.android.domain.models.Episode

sealed class ListItem {
    data class TvShowItem(val tvShow: ContentModel) : ListItem()
    data class LiveItem(val channel: ContentModel) : ListItem()
    data class MovieItem(val movie: ContentModel) : ListItem()
    /**
     * Only variant whose payload may be null.
     */
    data class CreatorItem(val creator: Creator?) : ListItem()
    data class TvShowEpisodeItem(val episode: Episode) : ListItem()
    data class CatLangItem(val category: Category) : ListItem()

    data object SpaceItem : ListItem()
    data object SeeAllItem : ListItem()
}
