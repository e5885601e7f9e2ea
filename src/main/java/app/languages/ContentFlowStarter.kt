package app.languages

import com.dradarex.android.ui.languages.LanguagesFragment
import kotlinx.coroutines.flow.collectLatest

class ContentFlowStarter(private val fragment: LanguagesFragment) {
    suspend fun start() {
        // collectLatest cancels an unfinished submit when newer paging data arrives.
        fragment.viewModel.content.collectLatest { pagingData ->
            PagingDataSubmitter(fragment).submit(pagingData)
        }
    }
}
