package com.dradarex.android.ui.base

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.tordanor.fastadd.data.prefs.PrefsSource
import com.dradarex.android.data.models.FacebookBody
import com.dradarex.android.data.models.UserProfilePayload
import com.dradarex.android.domain.repository.MainRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
open class BaseSignViewModel @Inject constructor(
    app: Application, repository: MainRepository, prefsSource: PrefsSource
) : BaseViewModel(app, repository, prefsSource) {

    var isSignUp = false
    /**
     * A shared flow with no replay buffer, so a result emitted while no collector is active is
     * lost.
     */
    private val signInResultFlow = MutableSharedFlow<Pair<Boolean, UserProfilePayload?>>()
    fun getSignInResultSocial(): MutableSharedFlow<Pair<Boolean, UserProfilePayload?>> = signInResultFlow

    private fun getUserInfo() {
        viewModelScope.launch {
            // The first value is always true. A failure in getUserInfo propagates instead of
            // emitting false.
            signInResultFlow.emit(Pair(true, repository.getUserInfo().data))
        }
    }

    fun googleLogin(token: String) {
        viewModelScope.launch {
            // getUserInfo runs only after the login call returns without throwing, so the profile
            // fetch follows the session setup.
            repository.googleLogin(token)
            getUserInfo()
        }
    }

    fun facebookLogin(body: FacebookBody) {
        viewModelScope.launch {
            repository.facebookLogin(body)
            getUserInfo()
        }
    }

    fun appleLogin(token: String) {
        viewModelScope.launch {
            repository.appleLogin(token)
            getUserInfo()
        }
    }

}
