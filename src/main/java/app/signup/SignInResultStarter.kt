/*
 * Collects social sign-in results into a mode-1 SignUpEventCollector while the fragment view is at
 * least STARTED, and restarts collection each time the view returns there.
 */
package app.signup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.dradarex.android.ui.sign_up.SignUpFragment

class SignInResultStarter(val fragment: SignUpFragment) {
    suspend fun start() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.signViewModel.signInResultSocial.collect(
                SignUpEventCollector(fragment, 1),
            )
        }
    }
}
