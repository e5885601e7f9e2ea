/*
 * Passes a suspending block unchanged to executeApiCall and returns whatever that returns.
 */
package app.network.calls

import com.dradarex.android.data.network.executeApiCall

internal suspend fun executeApiCallLambda(
    call: suspend () -> Any?
) = executeApiCall(call)
