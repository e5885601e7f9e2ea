/*
 * Serializable model of one page row: its title, content and entity types, and optional entity id,
 * sort position, filters, item limit and ordering, plus a blank placeholder.
 */
package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

@Serializable
data class PageRow(
    val id: Long,
    val title: String,
    val rowContentType: RowContentType,
    val rowEntityType: RowType,
    val rowEntityId: Long? = null,
    val sortOrder: Int? = null,
    val filters: Filters? = null,
    val contentLimit: Int? = null,
    val order: Order? = null
) {
    companion object {
        /**
         * Returns a placeholder with zero id, empty title and Movie/Tag types; rowEntityId is set
         * to 0L, not left as its null default.
         */
        fun empty(): PageRow {
            return PageRow(
                id = 0L,
                title = "",
                rowContentType = RowContentType.Movie,
                rowEntityType = RowType.Tag,
                rowEntityId = 0L,
                sortOrder = null,
                filters = null,
                contentLimit = null,
                order = null
            )
        }
    }
}
