/*
 * Holds a carousel's items, whether it scrolls on its own, and its scroll interval.
 */
package com.dradarex.android.domain.models

data class CarouselData(
    val autoScroll: Boolean,
    val autoScrollInterval: Long,
    val items: List<ContentModel>
)
