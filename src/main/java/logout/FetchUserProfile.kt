/*
 * Fetches the user profile and, on success, stores the first name, last name, birthday and gender,
 * with an empty string for each missing value. When a profile is present, its primary language is
 * wrapped as payload.primaryLanguage and stored in the shared responses map while holding that
 * map's lock. On failure nothing is written.
 */
package logout

import com.tordanor.fastadd.FastAdd
import com.dradarex.android.data.models.UserProfilePayload
import com.dradarex.android.ui.logout.LogoutViewModel
import org.json.JSONObject

suspend fun FetchUserProfile(viewModel: LogoutViewModel) {
    val userInfoResult = viewModel.repository.getUserInfo()

    if (userInfoResult.isSuccessFull()) {
        // A null payload still writes four empty strings below.
        val userProfile = userInfoResult.data as UserProfilePayload?

        val firstName = userProfile?.firstName ?: ""
        val lastName = userProfile?.lastName ?: ""
        val birthday = userProfile?.birthday ?: ""
        val gender = userProfile?.gender ?: ""

        val prefs = viewModel.prefsSource
        prefs.putString("firstName", firstName)
        prefs.putString("lastName", lastName)
        prefs.putString("birthday", birthday)
        prefs.putString("gender", gender)

        userProfile?.let { user ->
            val primaryLanguageJson = JSONObject().apply {
                // A null id or title leaves that key out, because JSONObject.put with null removes
                // the mapping.
                put("id", user.primaryLanguage?.id)
                put("title", user.primaryLanguage?.title)
            }

            val payloadSection = JSONObject().apply {
                put("primaryLanguage", primaryLanguageJson)
            }

            val responseBody = JSONObject().put("payload", payloadSection)

            synchronized(FastAdd.responses) {
                FastAdd.responses.put("/api/web/users/profile", responseBody)
            }
        }
    }
}
