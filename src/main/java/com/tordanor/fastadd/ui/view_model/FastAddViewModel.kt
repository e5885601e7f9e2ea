/*
 * Wraps PrefsSource for sign-in state, cookies and stored strings, and hands API requests to
 * FastAdd.makeApiRequest along with the network service's request function. The remote-config flag
 * has no value until setRemoteConfigFetched sets it to true, and nothing here sets it back. That
 * setter assigns LiveData.value, so it must run on the main thread. Subclasses can replace
 * getUserInitials and makeApiRequest.
 */
package com.tordanor.fastadd.ui.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.data.network.FastAddNetworkService
import com.tordanor.fastadd.data.prefs.PrefsSource
import dagger.hilt.android.lifecycle.HiltViewModel
import org.json.JSONObject
import javax.inject.Inject

@HiltViewModel open class FastAddViewModel @Inject constructor(
    protected val networkService: FastAddNetworkService,
    protected val prefsSource: PrefsSource
) : ViewModel() {

    private val remoteConfigFetched = MutableLiveData<Boolean>()
    val isRemoteConfigFetched: LiveData<Boolean> = remoteConfigFetched

    fun changeSignStatus(status: Boolean) {
        prefsSource.changeSignStatus(status)
    }

    fun setCookies(cookies: Set<String>) {
        prefsSource.putCookies(cookies)
    }

    fun isUserSignedIn(): Boolean {
        return prefsSource.isUserSignedIn
    }

    /**
     * Takes the value first, then passes the arguments to putString in key, value order.
     */
    fun saveStringToPrefs(value: String, key: String) {
        prefsSource.putString(key, value)
    }

    fun getStringFromPrefs(key: String): String {
        return prefsSource.getString(key)
    }

    fun setRemoteConfigFetched() {
        remoteConfigFetched.value = true
    }

    /**
     * Uppercases the first letters: "anna" and "smith" give "AS", "anna" with an empty last name
     * gives "AN", and two empty names give "".
     */
    open fun getUserInitials(): String {
        val firstName = prefsSource.getString("firstName")
        val lastName = prefsSource.getString("lastName")

        // Without a last name, the second letter of the first name is used
        return firstName.getOrNull(0)?.uppercase()
            .orEmpty() + (lastName.getOrNull(0)?.uppercase() ?: firstName.getOrNull(1)?.uppercase())
            .orEmpty()
    }

    open fun makeApiRequest(
        data: JSONObject,
        handleAction: (data: JSONObject, action: (String, JSONObject) -> Unit) -> Unit,
        handleOtherActions: (String, JSONObject) -> Unit
    ) {
        // The bound reference makes FastAdd send the request through this view model's
        // networkService.
        FastAdd.makeApiRequest(data, networkService::makeApiRequest, handleAction, handleOtherActions)
    }
}
