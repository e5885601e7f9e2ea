package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

/**
 * The envelope every backend answer comes in; a non-null errorCode marks the call as failed.
 */
@Serializable
data class ResponseBody<out T>(
    val payload: T? = null,
    val errorCode: String? = null,
    val message: String? = null,
)
