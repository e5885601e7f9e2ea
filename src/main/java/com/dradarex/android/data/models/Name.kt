/*
 * Holds a given name and a family name as a serializable pair.
 */
package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

@Serializable
data class Name(
    val givenName: String,
    val familyName: String
)
