package app.signin

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dradarex.android.ui.sign_in.SignInFragment
import com.dradarex.android.ui.sign_in.SignInViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Collects social sign-in results while the fragment's view is at least started.
 */
internal fun signInLifecycleLambda(
    fragment: SignInFragment
): suspend CoroutineScope.() -> Unit = {
    fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Collection stops when the view drops below STARTED and restarts when it returns.
        fragment.signViewModel.signInResultSocial.collect {
            if (it.first) fragment.signViewModel.getUserGuid { SignInFragmentIdLambda(fragment, 1)() }
        }
    }
}

/** The sign-in screen's flows: social sign-in results, collected while the screen is started. */
suspend fun SignInViewModel.collectSignInFlows(fragment: SignInFragment) = coroutineScope(signInLifecycleLambda(fragment))
