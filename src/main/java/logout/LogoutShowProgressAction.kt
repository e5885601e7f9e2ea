/*
 * Wraps fragment.showProgress in a suspending function type that takes a CoroutineScope, so it
 * fits where a coroutine block is expected.
 */
package logout

import com.dradarex.android.ui.logout.LogoutFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs showProgress as a named action.
 */
class LogoutShowProgressAction(
    private val fragment: LogoutFragment,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.showProgress()
    }
}
