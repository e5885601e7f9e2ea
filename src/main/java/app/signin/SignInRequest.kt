/*
 * invoke makes its repository calls strictly one after another in the caller's coroutine. It sets
 * mutableSignInResult exactly once at the end, to ERROR or SUCCESS, and never sets LOADING itself.
 */
package app.signin

import app.async.AnalyticsUserInfoCoroutine
import com.dradarex.android.data.models.UvoFlowData
import com.dradarex.android.ui.sign_in.SignInViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Email sign-in: POST auth/signin, then the user guid (users/info) and the profile (users/profile)
 * are stored as for a QR sign-in. The result carries the profile, or the server's error text.
 */
class SignInRequest(
    private val viewModel: SignInViewModel,
    private val email: String,
    private val password: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.repository.signIn(email, password)
        // A failed sign-in stops here, so no guid or profile request is made.
        if (!result.isSuccessFull()) {
            viewModel.mutableSignInResult.value = UvoFlowData(UvoFlowData.STATUS.ERROR, error = result.error)
            return
        }
        // The signed-in user's guid becomes the analytics user, as BaseViewModel.getUserGuid does.
        viewModel.repository.getUserGuid().data?.let { AnalyticsUserInfoCoroutine(viewModel, it) {}(scope) }
        // This step is awaited before the result is set, so SUCCESS appears only after the profile
        // step has finished.
        SaveUserProfileCoroutine(viewModel).invoke(scope)
        // The success payload comes from a fresh getUserInfo call; its data may be null while the
        // status is still SUCCESS.
        viewModel.mutableSignInResult.value =
            UvoFlowData(UvoFlowData.STATUS.SUCCESS, viewModel.repository.getUserInfo().data)
    }
}
