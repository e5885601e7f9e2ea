/*
 * Drives sign-out and profile loading for the settings screen, running each step in viewModelScope
 * and reporting completion through a Boolean LiveData.
 */
package com.dradarex.android.ui.logout

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.tordanor.fastadd.data.prefs.PrefsSource
import com.dradarex.android.domain.repository.MainRepository
import com.dradarex.android.ui.base.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import logout.ClearUserSession
import logout.FetchUserProfile
import logout.PerformLogout

@HiltViewModel
class LogoutViewModel @Inject constructor(
    app: Application, repository: MainRepository, prefsSource: PrefsSource
) :
    BaseViewModel(app, repository, prefsSource) {

    private val logoutSuccessful = MutableLiveData<Boolean>()

    /**
     * Read-only view of the flag; the only value ever posted is true, so observers act on its
     * arrival.
     */
    fun isLogoutSuccessful(): LiveData<Boolean> = logoutSuccessful

    fun logOutUser() {
        viewModelScope.launch {
            // PerformLogout runs before clearUserData, which starts its own coroutine that clears
            // the session and then posts true.
            PerformLogout(this@LogoutViewModel)
            clearUserData()
        }
    }

    fun clearUserData() {
        viewModelScope.launch {
            ClearUserSession(this@LogoutViewModel)
            logoutSuccessful.postValue(true)
        }
    }

    fun getUserInfo() {
        // Does nothing when no user is signed in.
        if (isUserSignedIn()) {
            viewModelScope.launch {
                FetchUserProfile(this@LogoutViewModel)
            }
        }
    }
}
