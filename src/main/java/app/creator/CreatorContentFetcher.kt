package app.creator

import com.dradarex.android.ui.creator.CreatorViewModel
import kotlinx.coroutines.CoroutineScope

class CreatorContentFetcher(
    private val viewModel: CreatorViewModel,
    private val creatorId: Long
) : suspend (CoroutineScope) -> Any? {

    /**
     * Only the creator id varies between calls; the other arguments stay 37 and 0.
     */
    override suspend operator fun invoke(coroutineScope: CoroutineScope): Any? = viewModel
        .repository
        .fetchContentByCreator(creatorId, 37, 0)
}
