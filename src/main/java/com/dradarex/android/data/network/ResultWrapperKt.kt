/*
 * Runs a suspending API call and turns its result or exception into a ResultWrapper. safeApiCall
 * switches to a dispatcher, IO by default. synchronousApiCall blocks the calling thread. Both
 * delegate to executeApiCall, which sorts the outcome into ResponseBody error codes, I/O failures
 * and HTTP error bodies.
 */
@file:JvmName("ResultWrapperKt")

package com.dradarex.android.data.network

import com.dradarex.android.data.models.ResponseBody
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import java.io.IOException

suspend fun <T> safeApiCall(dispatcher: CoroutineDispatcher = Dispatchers.IO, apiCall: suspend () -> T): ResultWrapper<T> {
    return withContext(dispatcher) { executeApiCall(apiCall) }
}

// A ResponseBody that carries an error code is reported as a GenericError instead of a Success.
internal suspend fun <T> executeApiCall(apiCall: suspend () -> T): ResultWrapper<T> {
    return try {
        val result = apiCall()
        val isError = result is ResponseBody<*> && result.errorCode != null
        if (isError) {
            ResultWrapper.GenericError(
                result.errorCode,
                result.message,
                null
            )
        } else {
            ResultWrapper.Success(result)
        }
    } catch (e: Throwable) {
        // IOExceptions become NetworkError, and every other exception becomes GenericError with
        // the exception attached.
        when (e) {
            is IOException -> ResultWrapper.NetworkError(e)
            is HttpException -> {
                val json = Json { ignoreUnknownKeys = true }
                // A missing or unparseable error body yields null, so the GenericError keeps the
                // HttpException but has a null code and message.
                val error = try {
                    e.response()?.errorBody()?.string()?.let { it1 ->
                        json.decodeFromString(ErrorResponse.serializer(), it1)
                    }
                } catch (_: Exception) {
                    null
                }
                ResultWrapper.GenericError(error?.errorCode, error?.message, e)
            }
            else -> ResultWrapper.GenericError(null, e.message, e)
        }
    }
}

suspend fun <T> synchronousApiCall(dispatcher: CoroutineDispatcher, apiCall: suspend () -> T): ResultWrapper<T> {
    // Blocks the current thread until the call finishes on the given dispatcher.
    return runBlocking(dispatcher) { executeApiCall(apiCall) }
}
