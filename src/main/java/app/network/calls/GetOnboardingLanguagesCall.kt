/*
 * Fetches the onboarding language list from the REST service in one suspending call.
 */
package app.network.calls

import com.dradarex.android.data.network.NetworkClient

internal suspend fun getOnboardingLanguagesCall(networkClient: NetworkClient) =
    networkClient.restService!!.getOnboardingLanguages()
