/*
 * Serializable body holding one id_token string, encoded under that exact key.
 */
package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

@Serializable
data class AppleBody(val id_token: String)
