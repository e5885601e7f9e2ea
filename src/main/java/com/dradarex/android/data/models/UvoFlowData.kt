package com.dradarex.android.data.models

/**
 * The state of a request a screen follows: loading, done with its response, or failed.
 */
data class UvoFlowData<out T>(
    val statusResult: STATUS,
    val response: T? = null,
) {
    enum class STATUS { LOADING, SUCCESS, ERROR }
}
