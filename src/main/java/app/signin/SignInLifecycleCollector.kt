/*
 * Runs SignInResultCollector while the view lifecycle is at least STARTED, cancelling it on stop
 * and starting it again on each start.
 */
package app.signin

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dradarex.android.ui.sign_in.SignInTabletFragment

suspend fun SignInTabletFragment.collectSignInLifecycle() {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        SignInResultCollector(this@collectSignInLifecycle).collect()
    }
}
