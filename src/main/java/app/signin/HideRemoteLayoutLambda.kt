package app.signin

import android.view.View
import com.dradarex.android.ui.sign_in.SignInFragment
import kotlinx.coroutines.CoroutineScope

/**
 * GONE rather than INVISIBLE, so the layout takes no space.
 */
internal fun hideRemoteLayoutLambda(
    fragment: SignInFragment
): suspend CoroutineScope.() -> Unit = {
    fragment.getBinding().remoteLayout.visibility = View.GONE
}
