/*
 * Serializable record of four strings plus an AdvEntity, which is encoded as a nested object.
 */
package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

@Serializable
data class AppEntity(
    val name: String,
    val identifier: String,
    val version: String,
    val url: String,
    val adv: AdvEntity,
)
