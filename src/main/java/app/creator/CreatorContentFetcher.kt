/*
 * Wraps one creator's repository content fetch as a suspend function object for a coroutine to
 * run.
 */
package app.creator

import com.dradarex.android.data.network.NetworkResult
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.ui.creator.CreatorViewModel
import kotlinx.coroutines.CoroutineScope

class CreatorContentFetcher(
    private val viewModel: CreatorViewModel,
    private val creatorId: Long
) : suspend (CoroutineScope) -> NetworkResult<List<ContentModel>> {

    /**
     * Each call sends creatorId with the fixed values 37 and 0, so repeated calls make the same
     * request.
     */
    override suspend operator fun invoke(coroutineScope: CoroutineScope): NetworkResult<List<ContentModel>> = viewModel
        .repository
        .fetchContentByCreator(creatorId, 37, 0)
}
