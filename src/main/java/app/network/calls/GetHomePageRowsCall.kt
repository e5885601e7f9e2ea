/*
 * Fetches the home page rows from the REST service in one suspending call.
 */
package app.network.calls

import com.dradarex.android.data.network.NetworkClient

internal suspend fun getHomePageRowsCall(networkClient: NetworkClient) =
    networkClient.restService!!.getHomePageRows()
