/*
 * Collects the view model's content flow and submits each emission's first pair elements through
 * PagingDataSubmitter, without the loadCards call that ContentFlowCollector makes first.
 */
package app.languages

import com.dradarex.android.ui.languages.LanguagesFragment
import androidx.paging.map
import kotlinx.coroutines.flow.collectLatest

class ContentFlowStarter(private val fragment: LanguagesFragment) {
    suspend fun start() {
        fragment.viewModel.getContent().collectLatest { pagingData ->
            PagingDataSubmitter(fragment).submit(pagingData.map { it.first })
        }
    }
}
