package com.dradarex.android.data.repository

import com.dradarex.android.data.models.ResponseBody
import com.dradarex.android.data.network.NetworkResult
import com.dradarex.android.data.network.ResultWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BaseRepository {

    /**
     * Executes a service call and maps its result into a [NetworkResult].
     *
     * @param serviceCall operation should make service calls and return a result wrapper of type [BODY].
     * @param mapper  mapper to transform a body of type [BODY] to a payload of type [PAYLOAD];
     * it is applied on the IO dispatcher
     */
    suspend inline fun <BODY, PAYLOAD> executeServiceCall(
        crossinline serviceCall: suspend () -> ResultWrapper<ResponseBody<BODY?>>,
        noinline mapper: ((body: BODY) -> PAYLOAD)? = null
    ): NetworkResult<PAYLOAD> {
        // The service call runs in the caller's context; only the mapping step is moved to the IO
        // dispatcher.
        return when (val resultWrapper = serviceCall()) {
            is ResultWrapper.Success -> {
                val payload: PAYLOAD? = withContext(Dispatchers.IO) {
                    resultWrapper.value.payload?.let { mapper?.invoke(it) }
                }
                // The payload can be null here, for example when no mapper is given or the body
                // maps to nothing, so success is not the same as a non-null payload.
                NetworkResult(data = payload)
            }
            is ResultWrapper.GenericError -> NetworkResult(
                data = null,
                errorCode = resultWrapper.code,
                error = resultWrapper.error,
                throwable = resultWrapper.throwable
            )
            is ResultWrapper.NetworkError -> NetworkResult(
                data = null,
                error = resultWrapper.error,
                throwable = resultWrapper.throwable
            )
            else -> NetworkResult(null)
        }
    }
}
