/*
 * Bundles one search response into six lists. Collections and tags reuse the data-layer Category
 * type, and the other four use domain models.
 */
package com.dradarex.android.domain.models

import com.dradarex.android.data.models.Category

data class SearchData(
    val contents: List<ContentModel>,
    val creators: List<Creator>,
    val collections: List<Category>,
    val tags: List<Category>,
    val channels: List<ContentModel>,
    val tvShows: List<ContentModel>
)
