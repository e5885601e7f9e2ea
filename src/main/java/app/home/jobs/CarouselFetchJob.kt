package app.home.jobs

import com.dradarex.android.ui.home.HomeViewModel

class CarouselFetchJob(
    private val viewModel: HomeViewModel,
    private val carouselId: Long
) {

    suspend operator fun invoke() {
        val result = viewModel.repository2.fetchCarouselById(carouselId)

        // A missing result leaves the current carousel value untouched.
        result.data?.let { viewModel.mutableCarouselData.value = it }
    }
}
