/*
 * A screen calls requestResult with three callbacks on each state it gets; at most one callback
 * runs, and none runs while loading.
 */
package com.dradarex.android.data.models

import android.app.Activity

/**
 * The state of a request a screen follows: loading, done with its response, or failed (with the
 * server's text when it answered).
 */
data class UvoFlowData<out T>(
    val statusResult: STATUS,
    val response: T? = null,
    val error: String? = null,
) {
    enum class STATUS { LOADING, SUCCESS, ERROR }

    /**
     * SUCCESS runs onSuccess; ERROR hands the server's text to onFailure, or runs onError when no
     * answer came; LOADING runs nothing.
     */
    fun requestResult(
        activity: Activity,
        onSuccess: () -> Unit,
        onFailure: (Activity, String) -> Unit,
        onError: (Activity) -> Unit
    ) {
        when (statusResult) {
            STATUS.LOADING -> {}
            STATUS.SUCCESS -> onSuccess()
            // Any non-null error goes to onFailure, and only null selects onError.
            STATUS.ERROR -> if (error != null) onFailure(activity, error) else onError(activity)
        }
    }
}
