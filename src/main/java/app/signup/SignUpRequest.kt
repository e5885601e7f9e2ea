/*
 * invoke suspends on the single sign-up call and then emits exactly once per run.
 */
package app.signup

import com.dradarex.android.ui.sign_up.SignUpViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * POST auth/signup. A null on signUpError means the account was made and the verify screen is
 * next; otherwise the server's message is emitted.
 */
class SignUpRequest(
    private val viewModel: SignUpViewModel,
    private val userName: String,
    private val password: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.repository.signUp(userName, password)
        // A failure with no error text still emits "Server Error", so null always means success.
        viewModel.signUpError.emit(if (result.isSuccessFull()) null else result.error ?: "Server Error")
    }
}
