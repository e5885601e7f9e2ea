package app.signin

import com.dradarex.android.ui.sign_in.SignInTabletFragment

class SignInResultCollector(private val fragment: SignInTabletFragment) {

    // the shared flow never completes, so this suspends until the coroutine is cancelled
    suspend fun collect() {
        // Each emitted social sign-in result goes to the fragment handler created with code 8.
        fragment.signViewModel.signInResultSocial.collect {
            if (it.first) fragment.signViewModel.getUserGuid { SignInNextActionsLambda(fragment, 1)() }
        }
    }
}
