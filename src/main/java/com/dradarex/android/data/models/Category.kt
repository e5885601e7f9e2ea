/*
 * Serializable category model in which only id and title are required.
 */
package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

/**
 * Optional fields left out of the input decode as null through their defaults.
 */
@Serializable
data class Category(
    val id: Long,
    val title: String,
    val description: String? = null,
    val horizontalImage: String? = null,
    val background: List<String>? = null,
    val contentTypes: AvailableContentPayload? = null,
    val channelIds: List<Long>? = null,
)
