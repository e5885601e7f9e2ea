/*
 * Fetches one page of favorite TV shows, with page and limit passed to the REST service as given.
 */
package app.network.calls

import com.dradarex.android.data.network.NetworkClient

internal suspend fun getFavoriteTvShowsCall(
    networkClient: NetworkClient,
    page: Int,
    limit: Int
) = networkClient.restService!!.getFavoriteTvShows(page, limit)
