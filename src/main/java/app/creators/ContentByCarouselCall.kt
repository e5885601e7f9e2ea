/*
 * Fetches carousel content through networkClient; all five arguments pass positionally, so their
 * order must match the callee.
 */
package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

suspend fun MainRepositoryImpl.contentByCarouselCall(
    carouselId: Long,
    limit: Int,
    offset: Int,
    sortBy: String,
    sortOrder: String,
) = networkClient.getContentByCarousel(carouselId, limit, offset, sortBy, sortOrder)
