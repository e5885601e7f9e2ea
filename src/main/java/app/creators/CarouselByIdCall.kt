/*
 * Forwards the carousel id unchanged to NetworkClient.getCarouselById and returns its result.
 */
package app.creators

import com.dradarex.android.data.network.NetworkClient

suspend fun NetworkClient.CarouselByIdCall(id: Long) = this.getCarouselById(
   id
)
