/*
 * Represents an API call's outcome as a success value, a network I/O failure, or a generic error
 * with an optional code, message and cause.
 */
package com.dradarex.android.data.network

import java.io.IOException

sealed class ResultWrapper<out T> {
    data class Success<out T>(val value: T) : ResultWrapper<T>()
    /**
     * Extends ResultWrapper<Nothing>, so it can stand in for any ResultWrapper<T>.
     */
    data class GenericError(
        val code: String? = null,
        val error: String? = null,
        val throwable: Throwable? = null
    ) : ResultWrapper<Nothing>()
    data class NetworkError(
        val throwable: IOException,
        val error: String? = null
    ) : ResultWrapper<Nothing>()
}
