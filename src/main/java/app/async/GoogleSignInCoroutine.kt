/*
 * Requests a credential from the Credential Manager with the fragment's context and hands the
 * response to the fragment's Google sign-in handler.
 */
package app.async

import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import com.dradarex.android.ui.base.BaseSignFragment
import kotlinx.coroutines.CoroutineScope

class GoogleSignInCoroutine(
    private val fragment: BaseSignFragment<*>,
    private val credentialManager: CredentialManager,
    private val request: GetCredentialRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // requireContext throws IllegalStateException if the fragment is not attached, and
            // that exception is not covered by the catch below.
            val response = credentialManager.getCredential(
                context = fragment.requireContext(),
                request = request
            )
            fragment.handleGoogleSignIn(response)
        } catch (t: GetCredentialException) {
            t.printStackTrace()
        }
    }
}
