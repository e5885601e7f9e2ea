/*
 * Coroutine body that hides the sign-in fragment's remote layout with GONE, so it no longer takes
 * up space in the layout.
 */
package app.signin

import android.view.View
import com.dradarex.android.ui.sign_in.SignInFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class HideRemoteLayoutLambda(
    private val fragment: SignInFragment,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.getBinding().remoteLayout.visibility = View.GONE
    }
}
