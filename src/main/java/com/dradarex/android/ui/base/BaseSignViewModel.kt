/*
 * Holds the sign-up flag shared by the sign screens and starts each social login as a coroutine in
 * viewModelScope, which cancels it when the view model is cleared. Each login method wraps its
 * credential in a block object from app.async that gets this view model as an argument. Results
 * are exposed to collectors through signInResultSocial as a success flag with an optional profile.
 */
package com.dradarex.android.ui.base

import android.app.Application
import app.async.AppleLoginCoroutine
import app.async.FacebookLoginCoroutine
import app.async.GoogleLoginCoroutine
import app.async.SocialSignInCoroutine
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

    /**
     * Java callers set this through markSignUp; the JvmName avoids a clash with the setSignUp
     * setter that Kotlin generates for isSignUp.
     */
    var isSignUp = false
    @JvmName("markSignUp")
    fun setSignUp(mSign: Boolean) { isSignUp = mSign }

    /** Sends the sign screens back to sign-in when the session has expired; nothing emits it yet. */
    val tokenExpired = MutableSharedFlow<Boolean>()
    /**
     * Created with default settings and no replay, so a value emitted while nobody is collecting
     * is not kept for later collectors.
     */
    private val signInResultFlow = MutableSharedFlow<Pair<Boolean, UserProfilePayload?>>()
    val signInResultSocial: MutableSharedFlow<Pair<Boolean, UserProfilePayload?>> get() = signInResultFlow

    fun getUserInfo() {
        viewModelScope.launch(block = SocialSignInCoroutine(this))
    }

    fun googleLogin(token: String) {
        viewModelScope.launch(block = GoogleLoginCoroutine(this, token))
    }

    fun facebookLogin(body: FacebookBody) {
        viewModelScope.launch(block = FacebookLoginCoroutine(this, body))
    }

    fun appleLogin(token: String) {
        viewModelScope.launch(block = AppleLoginCoroutine(this, token))
    }

}
