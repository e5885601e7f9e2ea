/*
 * Serializable wrapper for one token, serialized under the key id_token.
 */
package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

@Serializable
data class GoogleBody(val id_token: String)
