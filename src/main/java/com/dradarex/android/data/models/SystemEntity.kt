/*
 * Serializable record holding a date and a time as two separate, unparsed strings.
 */
package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

@Serializable
data class SystemEntity(
    val date: String,
    val time: String
)
