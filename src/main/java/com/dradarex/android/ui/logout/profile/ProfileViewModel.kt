package com.dradarex.android.ui.logout.profile

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.profile.listeners.clearSocialPrefs
import app.profile.listeners.saveProfilePrefs
import app.profile.listeners.updateProfileAction
import com.tordanor.fastadd.data.prefs.PrefsSource
import com.dradarex.android.data.models.UserProfilePayload
import com.dradarex.android.domain.repository.MainRepository
import com.dradarex.android.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileViewModel @Inject constructor(
    app: Application,
    repository: MainRepository,
    prefsSource: PrefsSource
) : BaseViewModel(app, repository, prefsSource) {

    var birthdayString = ""
    var userInfo: UserProfilePayload? = null
    val profileError = MutableSharedFlow<String?>()
    val login = MutableSharedFlow<Boolean>()

    fun setProfileData(firstName: String, lastName: String, birthday: String, gender: String) {
        // Work runs in viewModelScope, so it is cancelled when this view model is cleared.
        viewModelScope.launch {
            saveProfilePrefs(this@ProfileViewModel, firstName, lastName, birthday, gender)
        }
    }

    /**
     * Built only from locally stored preferences, not from a network request; the last field is
     * always null.
     */
    fun getUserProfileData(): UserProfilePayload {
        return UserProfilePayload(
            prefsSource.getString("firstName"),
            prefsSource.getString("lastName"),
            prefsSource.getString("birthday"),
            prefsSource.getString("gender"),
            null
        )
    }

    /**
     * Failures are emitted to profileError; as a SharedFlow without replay, an error is lost if
     * nobody is collecting at that moment.
     */
    fun updateProfile(firstName: String, lastName: String, birthday: String, gender: String) {
        viewModelScope.launch {
            updateProfileAction(this@ProfileViewModel, firstName, lastName, birthday, gender)
        }
    }

    /**
     * Finishes a sign-up from the profile form: the names are sent with the profile update, and the
     * result reaches profileError as an edit's does (null: the form's fields are kept, the social
     * sign-up values cleared and onboarding's language choice opens; a text is the refusal).
     */
    fun register(firstName: String, lastName: String, birthday: String, gender: String) {
        viewModelScope.launch {
            updateProfileAction(this@ProfileViewModel, firstName, lastName, birthday, gender)
        }
    }

    fun clearSocialData() {
        viewModelScope.launch {
            clearSocialPrefs(this@ProfileViewModel)
        }
    }
}
