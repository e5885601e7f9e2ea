/*
 * Carries a carousel id and its ordered rows as one kotlinx-serializable payload.
 */
package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

@Serializable
data class HomePagePayload(
    val carouselId: Long,
    val rows: List<PageRow>,
)
