package app.home.jobs

import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.ui.home.HomeViewModel

class ContentDetailsJob(
    private val viewModel: HomeViewModel,
    private val contentId: Long,
) {

    suspend operator fun invoke() {
        val result = viewModel.repository2.fetchContentDetails(
            contentId,
            DataHolder.adClientParams
        )

        // Only a successful result updates details; a success with null data would throw.
        if (result.isSuccessFull()) viewModel.mutableContentDetails.value = result.data!!
    }
}
