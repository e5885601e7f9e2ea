/*
 * Starts sign-up as a coroutine in viewModelScope and exposes a shared flow for sign-up error
 * text, which outside code can both emit to and collect.
 */
package com.dradarex.android.ui.sign_up

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.tordanor.fastadd.data.prefs.PrefsSource
import com.dradarex.android.domain.repository.MainRepository
import com.dradarex.android.ui.base.BaseSignViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.signup.SignUpRequest

@HiltViewModel
class SignUpViewModel @Inject constructor(
    app: Application,
    repository: MainRepository,
    prefsSource: PrefsSource
) : BaseSignViewModel(app, repository, prefsSource) {

    /**
     * Built with no replay or extra buffer, so an emit suspends until current collectors take it,
     * and an emit with no collectors is lost.
     */
    private val signUpErrorFlow = MutableSharedFlow<String?>()
    val signUpError: MutableSharedFlow<String?> get() = signUpErrorFlow

    /**
     * Returns at once; SignUpRequest runs with this view model, user name and password.
     */
    fun requestSignUp(userName: String, password: String) {
        viewModelScope.launch(block = SignUpRequest(this, userName, password))
    }
}
