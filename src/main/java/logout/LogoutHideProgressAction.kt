/*
 * Wraps fragment.hideProgress in a suspending function type that takes a CoroutineScope, so it
 * fits where a coroutine block is expected.
 */
package logout

import com.dradarex.android.ui.logout.LogoutFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs hideProgress as a named action.
 */
class LogoutHideProgressAction(
    private val fragment: LogoutFragment,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.hideProgress()
    }
}
