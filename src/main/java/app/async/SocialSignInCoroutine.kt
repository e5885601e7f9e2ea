/*
 * Loads the profile after a social login, saves its name, birthday and gender to preferences,
 * marks the user as signed in, and emits the outcome on signInResultSocial for collectors.
 */
package app.async

import com.dradarex.android.data.models.UserProfilePayload
import com.dradarex.android.ui.base.BaseSignViewModel
import kotlinx.coroutines.CoroutineScope

class SocialSignInCoroutine(
    val model: BaseSignViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = model.repository.getUserInfo()
        if (response.isSuccessFull()) {
            val userData = response.data as UserProfilePayload?

            val firstName = userData?.firstName ?: ""
            val lastName = userData?.lastName ?: ""
            val birthday = userData?.birthday ?: ""
            val gender = userData?.gender ?: ""
            val userProfilePayload = UserProfilePayload(firstName, lastName, birthday, gender, null)

            val preferences = model.prefsSource
            // Sign-up writes under social_-prefixed keys and sign-in writes under the plain keys,
            // so the two sets never overwrite each other.
            if (model.isSignUp) {
                preferences.putString("social_firstName", firstName)
                preferences.putString("social_lastName", lastName)
                preferences.putString("social_birthday", birthday)
                preferences.putString("social_gender", gender)
            } else {
                preferences.putString("firstName", firstName)
                preferences.putString("lastName", lastName)
                preferences.putString("birthday", birthday)
                preferences.putString("gender", gender)
            }
            // The sign status is set before the result is emitted, so collectors see it already
            // updated.
            model.prefsSource.changeSignStatus(true)
            model.signInResultSocial.emit(Pair(true, userProfilePayload))
        } else {
            // A failed fetch emits false with no payload and leaves preferences and the sign
            // status untouched.
            model.signInResultSocial.emit(Pair(false, null))
        }
    }

}
