/*
 * Serializable wrapper that holds a list of Category entries under results.
 */
package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

@Serializable
data class CategoriesPayload(
    val results: List<Category>
)
