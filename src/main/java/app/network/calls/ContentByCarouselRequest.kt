/*
 * Stores carousel paging and region arguments, then passes them unchanged to the REST service when
 * invoked.
 */
package app.network.calls

import com.dradarex.android.data.network.NetworkClient

class ContentByCarouselRequest(
    private val client: NetworkClient,
    private val carouselId: Long,
    private val page: Int,
    private val pageSize: Int,
    private val locale: String,
    private val country: String
) {
    /**
     * Throws NullPointerException while the client's restService is still null.
     */
    suspend operator fun invoke() =
        client.restService!!.getContentByCarousel(carouselId, page, pageSize, locale, country)
}
