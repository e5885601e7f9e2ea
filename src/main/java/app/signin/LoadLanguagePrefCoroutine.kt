/*
 * Fetches the user profile and, on success, stores the primary language id in preferences and in
 * FastAdd.variables[1], then posts true as the QR sign-in result. On failure, nothing is written
 * or posted.
 */
package app.signin

import com.tordanor.fastadd.FastAdd
import com.dradarex.android.data.models.UserProfilePayload
import com.dradarex.android.ui.sign_in.SignInViewModel
import kotlinx.coroutines.CoroutineScope

class LoadLanguagePrefCoroutine(
    private val viewModel: SignInViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        val res = repository.getUserInfo()
        if(res.isSuccessFull()) {
            // A missing payload, language or id yields an empty string, never the text "null".
            val langId = (res.data as UserProfilePayload?)?.primaryLanguage?.id?.let {
                (res.data as UserProfilePayload).primaryLanguage?.id.toString()
            }?:""
            prefsSource.putString("pref_lang_id", langId)
            FastAdd.variables[1] = langId
            mutableQrSignInResult.value = true
        }
    }
}
