/*
 * Fetches a carousel by id through the view model's repository and publishes it to the carousel
 * state; missing data leaves the old value.
 */
package app.home.jobs

import com.dradarex.android.ui.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope

class CarouselFetchJob(
    private val viewModel: HomeViewModel,
    private val carouselId: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.repository2.fetchCarouselById(carouselId)

        result.data?.let { viewModel.mutableCarouselData.value = it }
    }
}
