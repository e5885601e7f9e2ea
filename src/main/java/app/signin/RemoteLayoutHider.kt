/*
 * A suspend callable, taking a coroutine scope, that sets the tablet fragment's remote layout to
 * GONE, so it is hidden and takes no layout space.
 */
package app.signin

import android.view.View
import com.dradarex.android.ui.sign_in.SignInTabletFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RemoteLayoutHider(
    private val fragment: SignInTabletFragment,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.remoteLayout.visibility = View.GONE
    }
}
