/*
 * Holds two string fields, encodable and decodable through kotlinx.serialization.
 */
package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

@Serializable
data class PlayerEntity(
  val inview: String,
  val inviewPerc: String
)
