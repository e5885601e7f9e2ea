/*
 * Collects sign-up errors into a mode-0 SignUpEventCollector while the fragment view is at least
 * STARTED, and restarts collection whenever it returns there.
 */
package app.signup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.dradarex.android.ui.sign_up.SignUpFragment

class SignUpErrorStarter(val fragment: SignUpFragment) {
    suspend fun start() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.signUpViewModel.signUpError.collect(
                SignUpEventCollector(fragment, 0),
            )
        }
    }
}
