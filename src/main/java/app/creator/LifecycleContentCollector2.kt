/*
 * Runs PagingContentCollector2 each time the fragment's view lifecycle reaches STARTED.
 */
package app.creator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dradarex.android.ui.base.lists_utils.PagingGridListAdapter
import com.dradarex.android.ui.creator.CreatorTvFragment
import kotlinx.coroutines.CoroutineScope

class LifecycleContentCollector2(
    private val fragment: CreatorTvFragment,
    private val adapter: PagingGridListAdapter
) : suspend (CoroutineScope) -> Unit {

    /**
     * Collection is cancelled when the lifecycle drops below STARTED, and this call suspends until
     * the lifecycle is destroyed.
     */
    override suspend operator fun invoke(coroutineScope: CoroutineScope) = fragment.viewLifecycleOwner
        .lifecycle
        .repeatOnLifecycle(Lifecycle.State.STARTED, PagingContentCollector2(fragment, adapter))
}
