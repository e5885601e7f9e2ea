/*
 * Holds a call's data, or an error code, message or throwable. Success means that neither the
 * error message nor the throwable is set.
 */
package com.dradarex.android.data.network

data class NetworkResult<T>(
    val data: T?,
    val errorCode: String? = null,
    val error: String? = null,
    val throwable: Throwable? = null
){
    fun isSuccessFull() = error == null && throwable == null
}
