package com.dradarex.android.data.network

import kotlinx.serialization.Serializable

/**
 * Both fields are nullable, so a JSON null decodes without failing.
 */
@Serializable
data class ErrorResponse(
    val message: String?,
    val errorCode: String?
)
