/*
 * Keeps the sign-in screen's state in LiveData and starts the profile-load, post-QR-sign-in and
 * sign-in work as coroutines. Each request method passes this view model to a block launched in
 * viewModelScope, so the work is cancelled when the view model is cleared. Each mutable holder is
 * paired with a read-only LiveData view, but the sign-in and QR holders are public, so code
 * outside the class can also post to them.
 */
package com.dradarex.android.ui.sign_in

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tordanor.fastadd.data.prefs.PrefsSource
import com.dradarex.android.R
import com.dradarex.android.data.models.SearchPayload
import com.dradarex.android.data.models.UserProfilePayload
import com.dradarex.android.data.models.UvoFlowData
import com.dradarex.android.domain.repository.MainRepository
import com.dradarex.android.ui.base.BaseSignViewModel
import com.dradarex.android.utils.showErrorSnackBar
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.signin.LoadLanguagePrefCoroutine
import app.signin.SaveUserProfileCoroutine
import app.signin.SignInRequest

@HiltViewModel
class SignInViewModel @Inject constructor(
    app: Application,
    repository: MainRepository,
    prefsSource: PrefsSource
) : BaseSignViewModel(app, repository, prefsSource) {

    /**
     * Private and not written anywhere in this class, so observers of content get nothing unless a
     * subclass or base-class path sets it.
     */
    private val mutableContent = MutableLiveData<SearchPayload>()
    val content: LiveData<SearchPayload> get() = mutableContent

    /**
     * The sign-in request's state: loading, the signed-in user's profile, or the server's text.
     */
    val mutableSignInResult = MutableLiveData<UvoFlowData<UserProfilePayload>>()
    val signInResult: LiveData<UvoFlowData<UserProfilePayload>> = mutableSignInResult


    /**
     * True or false outcome of a QR sign-in; public, like the sign-in holder, so outside blocks
     * can set it.
     */
    val mutableQrSignInResult = MutableLiveData<Boolean>()
    val qrSignInResult: LiveData<Boolean> = mutableQrSignInResult

    private val mutableOpenProfileScreen = MutableLiveData<Boolean>()
    val openProfileScreen: LiveData<Boolean> = mutableOpenProfileScreen

    /**
     * Launches LoadLanguagePrefCoroutine with this view model as its receiver; the method returns
     * at once, and results arrive through the LiveData above.
     */
    fun getUserProfile() {
        viewModelScope.launch(block = LoadLanguagePrefCoroutine(this))
    }

    fun requestDataAfterQrSignIn() {
        viewModelScope.launch(block = SaveUserProfileCoroutine(this))
    }

    fun requestSignIn(email: String, password: String) {
        viewModelScope.launch(block = SignInRequest(this, email, password))
    }

    /**
     * The activity is passed as both arguments, and the snackbar shows the message as given.
     */
    fun handleApiFailure(activity: Activity, message: String) = showErrorSnackBar(activity, activity, message)

    /**
     * Unlike handleApiFailure, this ignores any server text and always shows the connection_error
     * string.
     */
    fun handleApiError(activity: Activity) =
        showErrorSnackBar(activity, activity, activity.getString(R.string.connection_error))
}
