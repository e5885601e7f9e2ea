// Stand-in for Google sign-in through Google Play services, which this host lacks: the credential provider
// that androidx.credentials finds through the manifest's androidx.credentials.CREDENTIAL_PROVIDER_KEY. It
// answers a credential request at once with a Google ID token credential whose token is the system property
// "google.idToken" (a JWT for the app's server client id, which the backend stand-in checks); without that
// setting the device has no Google account.
package googlesignin

import android.content.Context
import android.os.CancellationSignal
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.util.concurrent.Executor

class GoogleSignInProvider(@Suppress("unused") private val context: Context) : CredentialProvider {

    override fun isAvailableOnDevice() = true

    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        // The request's options are never looked at: every request, whatever credential types or
        // server client id it names, gets the same token. Play services answers only Google ID
        // options, with a token issued for the requested client id.
        val token = System.getProperty("google.idToken").orEmpty()
        executor.execute {
            if (token.isEmpty()) callback.onError(NoCredentialException("No Google account on this device"))
            else callback.onResult(GetCredentialResponse(GoogleIdTokenCredential.Builder().setId("google").setIdToken(token).build()))
        }
    }

    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
    ) = executor.execute { callback.onError(CreateCredentialUnsupportedException()) }

    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    ) = executor.execute { callback.onResult(null) }
}
