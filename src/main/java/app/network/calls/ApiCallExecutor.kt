/*
 * Wraps a suspending call so that invoking the instance hands it to executeApiCall.
 */
package app.network.calls

import com.dradarex.android.data.network.executeApiCall

class ApiCallExecutor<T>(
    private val apiCall: suspend () -> T
) {
    suspend operator fun invoke() = executeApiCall(apiCall)
}
