/*
 * Holds country, city and coordinates, each nullable, so partial locations still deserialize.
 */
package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

@Serializable
data class Location(
    val country: String?,
    val city: String?,
    val latitude: Double?,
    val longitude: Double?
)
