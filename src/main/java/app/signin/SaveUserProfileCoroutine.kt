/*
 * Fetches the user profile. On success, it stores first name, last name, birthday and gender as
 * strings, marks the user signed in and calls getUserProfile. Otherwise, it posts false as the QR
 * sign-in result.
 */
package app.signin

import com.dradarex.android.data.models.UserProfilePayload
import com.dradarex.android.ui.sign_in.SignInViewModel
import kotlinx.coroutines.CoroutineScope

class SaveUserProfileCoroutine(
    private val viewModel: SignInViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        val res = repository.getUserInfo()
        if (res.isSuccessFull()) {
            // A null payload, or a null field, is stored as an empty string.
            val payload = res.data as UserProfilePayload?
            val firstName = payload?.firstName ?: ""
            val lastName = payload?.lastName ?: ""
            val birthday = payload?.birthday ?: ""
            val gender = payload?.gender ?: ""

            prefsSource.apply {
                putString("firstName", firstName)
                putString("lastName", lastName)
                putString("birthday", birthday)
                putString("gender", gender)
                // Sign status changes only after all four fields are written.
                changeSignStatus(true)
            }
            getUserProfile()
        } else {
            mutableQrSignInResult.value = false
        }
    }
}
