/*
 * Serializable record of four strings; each property maps to a field of the same name.
 */
package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

@Serializable
data class AdvEntity(
    val id: String,
    val idType: String,
    val doTrack: String,
    val doNotTrack: String,
)
