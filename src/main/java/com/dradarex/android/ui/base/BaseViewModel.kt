/*
 * Base Hilt view model that gives screens a repository, preference reads and writes, and a
 * user-profile load. getUserGuid asks the repository for the user GUID, uses UserGuid.empty() when
 * it returns no data, and passes the result to getUserProfile. getUserProfile then runs
 * AnalyticsUserInfoCoroutine in a second viewModelScope coroutine. Both coroutines are cancelled
 * when the view model is cleared.
 */
package com.dradarex.android.ui.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.async.AnalyticsUserInfoCoroutine
import com.tordanor.fastadd.data.prefs.PrefsSource
import com.dradarex.android.data.models.UserGuid
import com.dradarex.android.domain.repository.MainRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
open class BaseViewModel @Inject constructor(
    val app: Application,
    val repository: MainRepository,
    val prefsSource: PrefsSource,
) : AndroidViewModel(app) {

    val rowItemsBlurred = mutableMapOf<Int, MutableList<Boolean>>()

    fun getUserGuid(onSuccess: () -> Unit = {}) {
        viewModelScope.launch {
            // A missing GUID does not stop the chain: the profile step still runs with the empty
            // value and the same callback.
            val userGuid = repository.getUserGuid().data ?: UserGuid.empty()
            getUserProfile(userGuid, onSuccess)
        }
    }

    fun getUserProfile(userGuid: UserGuid, onSuccess: () -> Unit) {
        viewModelScope.launch {
            AnalyticsUserInfoCoroutine(this@BaseViewModel, userGuid, onSuccess)(this)
        }
    }

    fun getStringFromPrefs(key: String): String {
        return prefsSource.getString(key)
    }

    fun saveStringToPrefs(key: String, value: String) {
        prefsSource.putString(key, value)
    }

    /** First letter of the first name plus first letter of the last name, or the second letter of the first name. */
    fun getUserInitials(): String {
        val firstName = prefsSource.getString("firstName")
        val lastName = prefsSource.getString("lastName")
        // Example: firstName "anna" with lastName "" gives "AN", with lastName "lee" gives "AL",
        // and empty names give "".
        return "${firstName.getOrNull(0)?.toString()?.uppercase(Locale.ROOT) ?: ""}${
            lastName.getOrNull(0)?.toString()?.uppercase(Locale.ROOT) ?: firstName.getOrNull(
                1)?.toString()?.uppercase(Locale.ROOT) ?: ""
        }"
    }
    fun isUserSignedIn(): Boolean {
        return prefsSource.isUserSignedIn
    }
}
