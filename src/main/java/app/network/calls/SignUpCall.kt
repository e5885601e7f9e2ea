/*
 * Submits the given SignUpBody to the REST service's sign-up request.
 */
package app.network.calls

import com.dradarex.android.data.models.SignUpBody
import com.dradarex.android.data.network.NetworkClient

/**
 * Needs restService to be non-null, or the !! throws NullPointerException.
 */
internal suspend fun signUpCall(networkClient: NetworkClient, body: SignUpBody) =
    networkClient.restService!!.signUp(body)
