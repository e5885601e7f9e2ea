/*
 * A FastAddViewModel that backs MainActivity: each load method starts a coroutine in
 * viewModelScope and hands itself to a loader object, which fills the exposed LiveData. It also
 * keeps module availability and the configuration-change flag, which MainActivity reads across
 * recreation. makeApiRequest receives request descriptions as JSON and rewrites the body of a
 * profile POST. It then forwards the request to networkService, storing each response in
 * FastAdd.responses under its URL before running the request's callback or error actions.
 */
package com.dradarex.android.ui.main

import android.content.ContentResolver
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.main.FetchContentByCollectionLambda
import app.main.FetchContentByTagLambda
import app.main.FetchUserProfileLambda
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.data.network.FastAddNetworkService
import com.tordanor.fastadd.data.network.NetworkRequestType
import com.tordanor.fastadd.data.prefs.PrefsSource
import com.tordanor.fastadd.ui.view_model.FastAddViewModel
import com.dradarex.android.data.models.AdParams
import com.dradarex.android.data.models.UserProfilePayload
import com.dradarex.android.domain.models.ContentModel
import com.dradarex.android.domain.repository.MainRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

@HiltViewModel
class MainViewModel @Inject constructor(
    val repository: MainRepository,
    networkService: FastAddNetworkService,
    prefsSource: PrefsSource
) : FastAddViewModel(networkService, prefsSource) {

    /**
     * Each mutable holder is paired with a read-only LiveData view of the same object, which
     * observers use.
     */
    val adParamsLiveData = MutableLiveData<AdParams>()
    val adParams: LiveData<AdParams> = adParamsLiveData

    val loadedCategoryMutableLiveData = MutableLiveData<Pair<String, List<ContentModel>>>()
    val loadedCategory: LiveData<Pair<String, List<ContentModel>>> = loadedCategoryMutableLiveData

    val loadedLanguageMutableLiveData = MutableLiveData<Pair<String, List<ContentModel>>>()
    val loadedLang: LiveData<Pair<String, List<ContentModel>>> = loadedLanguageMutableLiveData

    val userProfileMutableLiveData = MutableLiveData<UserProfilePayload?>()
    val userProfile: LiveData<UserProfilePayload?> = userProfileMutableLiveData

    var isLiveModuleAvailable = false
    var isTvShowsModuleAvailable = false

    /**
     * Lives in the ViewModel because it must survive the activity being recreated on a
     * configuration change.
     */
    var isConfigurationChanged = false

    /**
     * Starts the load and returns at once; the coroutine is cancelled if the ViewModel is cleared.
     */
    fun getAdParams(context: Context, contextResolver: ContentResolver, isGoogleServicesAvailable: Boolean) {
        viewModelScope.launch {
            LoadAdParams(this@MainViewModel, isGoogleServicesAvailable, context, contextResolver).load()
        }
    }

    fun fetchUserProfile() {
        viewModelScope.launch {
            FetchUserProfileLambda(this@MainViewModel)()
        }
    }

    fun initRestApi(baseUrl: String) {
        repository.initRestApi(baseUrl)
    }

    fun loadCategory(id: Long) {
        viewModelScope.launch {
            FetchContentByTagLambda(this@MainViewModel, id)()
        }
    }

    fun loadLanguage(id: Long) {
        viewModelScope.launch {
            FetchContentByCollectionLambda(this@MainViewModel, id)()
        }
    }

    // Reads the advertising id and the limit-ad-tracking flag off the main thread
    private suspend fun getTrackingValues(context: Context) = withContext(Dispatchers.IO) {
        val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
        info.id to info.isLimitAdTrackingEnabled
    }

    /**
     * The request object carries "url", "method", "body", "headers", and the "cA" and "eA" arrays
     * of actions to run on success and on error.
     */
    override fun makeApiRequest(
        request: JSONObject,
        handleAction: (JSONObject, (String, JSONObject) -> Unit) -> Unit,
        handleOtherActions: (String, JSONObject) -> Unit
    ) {
        request.apply {
            var body = optJSONObject("body")
            val url = optString("url")
            // Only a POST to the profile endpoint has its body replaced. When "field" is the
            // string "null", the body becomes {"primaryLanguage":null}. Otherwise the stored
            // language id is used, e.g. "12" gives {"primaryLanguage":{"id":12}}, and toInt throws
            // if the stored value is not an integer.
            if (optString("method") == NetworkRequestType.POST.toString() && url == "/api/web/users/profile") {
                // optString returns "" for a missing key, so a request without "field" takes the
                // language-id branch.
                body = if (optString("field") == "null") {
                    JSONObject().apply {
                        put("primaryLanguage", JSONObject.NULL)
                    }
                } else {
                    JSONObject().put("id", prefsSource.getString(PREF_LANG_ID_KEY).toInt()).let {
                        JSONObject().apply {
                            put("primaryLanguage", it)
                        }
                    }
                }
            }
            val urlTag = optString("url")
            val methodTag = optString("method")
            val headersTag = optJSONArray("headers")
            val callbackAction = optJSONArray("cA")
            val errorAction = optJSONArray("eA")
            return@apply networkService.makeApiRequest(
                urlTag,
                methodTag,
                body?.toString() ?: "",
                headersTag,
                { jsonObject ->
                    synchronized(FastAdd.responses) {
                        FastAdd.responses[urlTag] = jsonObject
                        if (callbackAction != null) {
                            for (i in 0 until callbackAction.length()) {
                                val action = callbackAction.optJSONObject(i)
                                // The !! throws if an element of "cA" is not a JSON object; "eA"
                                // below is treated the same way.
                                handleAction(action!!, handleOtherActions)
                            }
                        }
                    }
                },
                {
                    synchronized(FastAdd.responses) {
                        FastAdd.responses[urlTag] = it
                        if (errorAction != null) {
                            for (i in 0 until errorAction.length()) {
                                val action = errorAction.optJSONObject(i)
                                handleAction(action!!, handleOtherActions)
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Holds an AdvertisingIdClient built on the application context, so the activity context is
     * not referenced by the client.
     */
    class AdvertisingInfo(val context: Context) {

        val advertisingIdClient = AdvertisingIdClient(context.applicationContext)

        suspend fun getAdvertisingId(): String = withContext(Dispatchers.IO) {
            getAdvertisingIdCoroutine()
        }
    }
    companion object {
        /**
         * Preference key for the language id read by makeApiRequest when it builds the profile
         * body.
         */
        const val PREF_LANG_ID_KEY = "pref_lang_id"
        const val ADV_ID_KEY = "advertising_id"
        const val LIMIT_AD_TRACKING_KEY = "limit_ad_tracking"
        const val RECOMMENDED_LIMIT = 36

        const val LIMIT: Int = 37
        const val OFFSET: Int = 0
        const val SORT_BY = "sortOrder"
        const val SORT_ORDER: String = "ASC"
    }
}
