/*
 * Pairs a tag's id and title with its content list, as returned by
 * MainRepository.fetchCreatorTags.
 */
package com.dradarex.android.domain.models

data class TagContent(
    val id: Long,
    val title: String,
    val content: List<ContentModel>
)
