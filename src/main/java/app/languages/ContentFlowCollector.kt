/*
 * Collects the view model's content flow and presents each emission's first pair elements through
 * PagingDataPresenter; collectLatest cancels work for a superseded emission.
 */
package app.languages

import com.dradarex.android.ui.languages.LanguagesFragment
import androidx.paging.map
import kotlinx.coroutines.flow.collectLatest

class ContentFlowCollector(private val fragment: LanguagesFragment) {
    suspend fun collect() {
        fragment.viewModel.getContent().collectLatest { pagingData ->
            PagingDataPresenter(fragment).present(pagingData.map { it.first })
        }
    }
}
