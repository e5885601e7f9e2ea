/*
 * Fetches the home page row layout and, on refresh, also requests the carousel that the layout
 * names. A response without data ends the run. The row list is set only while the view model has
 * none, so later runs keep the existing rows. Without refresh, My List rows are dropped.
 */
package app.home.jobs

import com.dradarex.android.data.models.RowType
import com.dradarex.android.ui.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope

class HomePageLoadJob(
    private val viewModel: HomeViewModel,
    private val refresh: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = viewModel.repository2.fetchHomePageRows()

        val payload = response.data ?: return

        if (refresh) viewModel.getCarouselData(payload.carouselId)

        if (viewModel.mutableHomeRows.value == null) {
            val res = buildList {
                for (row in payload.rows) {
                    if (!refresh && row.rowEntityType == RowType.MyList) continue
                    add(row)
                }
            }

            viewModel.mutableHomeRows.value = res
        }
    }
}
