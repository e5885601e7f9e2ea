/*
 * Serializable carousel data: whether it auto-scrolls, the auto-scroll interval, and its content
 * items.
 */
package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

@Serializable
data class CarouselPayload(
    val autoScroll:Boolean,
    val autoScrollInterval:Long,
    val items:List<ContentModelPayload>
)
