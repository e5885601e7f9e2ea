package app.signin

import androidx.activity.b0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dradarex.android.ui.sign_in.SignInFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Collects social sign-in results while the fragment's view is at least started.
 */
internal fun signInLifecycleLambda(
    fragment: SignInFragment
): suspend CoroutineScope.() -> Unit = {
    fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Collection stops when the view drops below STARTED and restarts when it returns.
        fragment.signViewModel.signInResultSocial.collect(b0_2(fragment, 7))
    }
}
