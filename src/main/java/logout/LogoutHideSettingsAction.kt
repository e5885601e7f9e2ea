/*
 * Suspending block that sets the settings container to GONE. Unlike INVISIBLE, this also frees the
 * container's space in the layout.
 */
package logout

import android.view.View
import com.dradarex.android.ui.logout.LogoutFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LogoutHideSettingsAction(
    private val fragment: LogoutFragment,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.settingsContainer.visibility = View.GONE
    }
}
