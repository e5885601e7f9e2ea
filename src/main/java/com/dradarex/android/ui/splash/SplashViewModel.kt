/*
 * Reads and clears social profile fields and sign-in state kept in preferences, using string
 * helpers inherited from BaseViewModel and the injected PrefsSource.
 */
package com.dradarex.android.ui.splash

import android.app.Application
import com.tordanor.fastadd.data.prefs.PrefsSource
import com.dradarex.android.data.models.AuthModel
import com.dradarex.android.data.models.AuthToken
import com.dradarex.android.data.models.UserProfilePayload
import com.dradarex.android.domain.repository.MainRepository
import com.dradarex.android.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SplashViewModel @Inject constructor(
    app: Application,
    repository: MainRepository,
    prefsSource: PrefsSource,
) : BaseViewModel(app, repository, prefsSource) {

    /**
     * Reads the four social keys in the order first name, last name, birthday, gender; the fifth
     * field is always null.
     */
    fun getProfilePayload(): UserProfilePayload {
        return UserProfilePayload(
            getStringFromPrefs("social_firstName"),
            getStringFromPrefs("social_lastName"),
            getStringFromPrefs("social_birthday"),
            getStringFromPrefs("social_gender"),
            null
        )
    }

    /**
     * Built fresh on each call, so it reflects the current sign-in flag and cookies in prefs.
     */
    fun getAuthModel() = AuthModel(AuthToken(prefsSource.isUserSignedIn, prefsSource.cookies))

    /**
     * Writes an empty string to the same four keys that getProfilePayload reads, so the two key
     * lists must stay in step.
     */
    fun clearSocialData(){
        saveStringToPrefs("social_firstName", "")
        saveStringToPrefs("social_lastName", "")
        saveStringToPrefs("social_birthday", "")
        saveStringToPrefs("social_gender", "")
    }
}
