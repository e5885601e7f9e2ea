/*
 * Fetches one carousel by its id from the REST service, suspending until the reply arrives.
 */
package app.network.calls

import com.dradarex.android.data.network.NetworkClient

internal suspend fun getCarouselByIdCall(
    networkClient: NetworkClient,
    carouselId: Long
) = networkClient.restService!!.getCarouselById(carouselId)
