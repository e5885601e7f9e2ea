/*
 * Adapts paged channel pairs for the fragment's adapter by keeping only each pair's ContentModel;
 * does nothing while channelsAdapter is null.
 */
package player.callbacks

import androidx.paging.PagingData
import androidx.paging.map
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.ui.player.PlayerTvFragment

class PagingDataSubmitLambda(private val fragment: PlayerTvFragment) : suspend (PagingData<Pair<ContentModel, Int>>) -> Unit {
    override suspend operator fun invoke(pagingData: PagingData<Pair<ContentModel, Int>>) {
        fragment.channelsAdapter?.submitData(pagingData.map { it.first })
    }
}
