/*
 * Pairs two optional sort strings, each of which decodes to null when absent.
 */
package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

@Serializable
data class Order(
    val sortBy: String? = null,
    val sortOrder: String? = null,
)
