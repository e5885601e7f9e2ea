/*
 * Runs the app's FastAdd JSON actions and links them to navigation, ad setup and deep links.
 * handleAction sends each action by its "aT" code either to handleCall, which runs one "p0"
 * command, or to handleIfCall, which compares two values and feeds the chosen action list back
 * into handleAction. navigate turns a destination code plus typed parameters into a NavController
 * call with a Bundle. For ads, initAdClientParams builds DataHolder.requestPayload.
 * generateNonceForAdRequest then loads a nonce, writes it into that payload, stores the Base64
 * form in DataHolder.adClientParams and only then makes the ad request. State is shared through
 * the DataHolder singleton, FastAdd.variables and the two view models.
 */
package com.dradarex.android.ui.main

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.RecyclerView
import app.main.ActionHandlerRef
import app.main.AnalyticsInitLambda
import app.main.CategoryDeepLinkAction
import app.main.ClearBackStackTask
import app.main.CreatorDeepLinkAction
import app.main.ModulesAvailabilityTask
import app.main.NonceCallback
import app.main.PendingNavigationTask
import app.main.PopBackStackTask
import app.main.ScanQrDeepLinkAction
import app.main.ScreenInfoNavigationTask
import app.main.SignInDeepLinkAction
import app.main.SignUpDeepLinkAction
import app.main.JsonValueReader
import com.google.ads.interactivemedia.pal.ConsentSettings
import com.google.ads.interactivemedia.pal.NonceLoader
import com.google.ads.interactivemedia.pal.NonceRequest
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.ui.base.FastAddActivity
import com.tordanor.fastadd.utils.clearBackStack
import com.tordanor.fastadd.utils.getAppVersion
import com.tordanor.fastadd.utils.isTablet
import com.tordanor.fastadd.utils.isTv
import com.tordanor.stpanalytix.STPAnalytixUVO
import com.tordanor.stpanalytix.UserInfoUVO
import com.dradarex.android.BuildConfig
import com.dradarex.android.R
import com.dradarex.android.data.models.AdParams
import com.dradarex.android.data.models.AdvEntity
import com.dradarex.android.data.models.AppEntity
import com.dradarex.android.data.models.DeviceEntity
import com.dradarex.android.data.models.PageRow
import com.dradarex.android.data.models.PlayerEntity
import com.dradarex.android.data.models.RequestPayload
import com.dradarex.android.data.models.RowContentType
import com.dradarex.android.data.models.RowType
import com.dradarex.android.data.models.SystemEntity
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.domain.models.ContentType
import com.dradarex.android.ui.base.CustomScreenFragment
import com.dradarex.android.ui.base.PutDataViewModel
import com.dradarex.android.utils.Constants
import com.dradarex.android.utils.Logger
import com.dradarex.android.utils.analytics.ScreenRoute
import com.dradarex.android.utils.getHomeNavigationId
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.apache.commons.codec.binary.Base64
import org.json.JSONArray
import org.json.JSONObject

/**
 * Open base for the app's activities, whose open no-op hooks below do nothing unless a subclass
 * overrides them.
 */
open class BaseActivity : FastAddActivity() {
    /**
     * VERSION_LETTER is put before the installed app version, and the two PLAYER_ values go into
     * every PlayerEntity built by initAdClientParams.
     */
    companion object {
        const val LIVE_MODULE = "live"
        const val MAX_RANDOM_VALUE = 100000000
        const val PLAYER_INVIEW = "1"
        const val PLAYER_INVIEWPERC = "100"
        const val TV_SHOWS_MODULE = "tvshows"
        const val VERSION_LETTER = "v"
    }

    /**
     * Supplies the TV focus colour data that createList hands to list items.
     */
    internal val putDataViewModel by viewModels<PutDataViewModel>()
    /**
     * Holds the REST API set up by initFastAdd, runs serverAPIRequest calls and loads the user
     * profile that starts analytics.
     */
    val mainViewModel by viewModels<MainViewModel>()

    /**
     * Set by handleDeeplink to the action chosen for the last intent's link, or null when the link
     * needs nothing deferred; this class only stores it and never runs it.
     */
    var deeplinkAction: (() -> Unit)? = null

    /**
     * Any missing utm_* query parameter is sent as an empty string, so a link ending in
     * ?utm_source=mail sends utmSource "mail" and four empty values; the third event argument is
     * always empty.
     */
    internal fun sendPageOpenEvent(uri: Uri, screen: String, group: String, label: String) {
        val utm_source = uri.getQueryParameter("utm_source") ?: ""
        val utm_medium = uri.getQueryParameter("utm_medium") ?: ""
        val utm_campaign = uri.getQueryParameter("utm_campaign") ?: ""
        val utm_term = uri.getQueryParameter("utm_term") ?: ""
        val utm_content = uri.getQueryParameter("utm_content") ?: ""
        STPAnalytixUVO.sendPageOpenEvent(
            screen,
            group,
            "",
            label,
            utmSource = utm_source,
            utmMedium = utm_medium,
            utmCampaign = utm_campaign,
            utmTerm = utm_term,
            utmContent = utm_content
        )
    }

    internal fun navigate(resId: Int, bundle: Bundle?) {
        getNavController().navigate(resId, bundle)
    }

    /**
     * Builds a nonce request for the given content, and both its success and its failure lead to
     * makeRequestAfterNonce, so makeRequest runs in either case. DataHolder.urlForRequest must
     * already be set by initFastAdd, and the payload already built by initAdClientParams.
     */
    @SuppressLint("HardwareIds")
    fun generateNonceForAdRequest(contentId: Long, makeRequest: () -> Unit, contentType: ContentType) {
        // Consent settings here forbid storage on the device.
        val consentSettings = ConsentSettings.builder().allowStorage(false).build()
        val nonceLoader = NonceLoader(this, consentSettings)
        val supportedFrameworks = hashSetOf(2,7,9)
        // The content path joined to the request URL; for example, contentId 42 gives "movie/42"
        // for Movies, "live/42/play" for Channels and "tvshow/42" for TvShows.
        val cxenseKey = when (contentType){
            ContentType.Movies -> "movie/${contentId}"
            ContentType.Channels -> "live/${contentId}/play"
            ContentType.TvShows -> "tvshow/${contentId}"
        }
        // The ppid stays empty until a setUserInfo action has filled STPAnalytixUVO.userInfo. The
        // session id is the current time in milliseconds followed by the device's ANDROID_ID, so
        // it changes on every call.
        val nonceRequest = NonceRequest.builder()
            .descriptionURL("${DataHolder.urlForRequest}/$cxenseKey")
            .iconsSupported(true)
            .omidVersion("1.0.0")
            .omidPartnerVersion("1.2.3")
            .omidPartnerName("aniview")
            .playerType("HTML5")
            .playerVersion("3.0.0")
            .ppid(STPAnalytixUVO.userInfo?.contentUserSubscriberId ?: "").sessionId(System.currentTimeMillis().toString() + Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID))
            .supportedApiFrameworks(supportedFrameworks)
            .willAdAutoPlay(true).willAdPlayMuted(false)
            .build()

        // One listener handles both the loaded and the failed nonce request
        val nonceCallback = NonceCallback { nonce -> makeRequestAfterNonce(nonce, makeRequest) }
        nonceLoader.loadNonceManager(nonceRequest)
            .addOnSuccessListener(nonceCallback)
            .addOnFailureListener(nonceCallback)
    }

    // Stores the nonce in the request payload and keeps the payload Base64-encoded as ad client params
    private fun makeRequestAfterNonce(nonce: String, makeRequest: () -> Unit) {
        // If initAdClientParams has not run, requestPayload is null and the safe call stores no
        // nonce anywhere.
        DataHolder.requestPayload?.gPalKey = nonce
        val payloadJson = Json.encodeToString(DataHolder.requestPayload)
        // The whole payload, nonce included, is serialised to JSON, and its UTF-8 bytes are
        // Base64-encoded into a plain string.
        val encoded = Base64.encodeBase64(payloadJson.toByteArray(Charsets.UTF_8))
        DataHolder.adClientParams = String(encoded, Charsets.UTF_8)
        // Runs only after adClientParams holds the new value, so the request reads the encoded
        // payload that includes this nonce.
        makeRequest()
    }

    /**
     * Only the "call" and "ifCall" values of "aT" are handled here; any other value, or a missing
     * "aT", does nothing.
     */
    override fun handleAction(action: JSONObject, handleOtherActions: (String, JSONObject) -> Unit) {
        when (action.optString("aT")) {
            "call" -> handleCall(action, handleOtherActions)
            "ifCall" -> {
                handleIfCall(action, handleOtherActions)
            }
        }
    }

    /**
     * FastAdd.getSpecificValue turns the destination into a short code, and the when maps each
     * code to a navigation id; a code that is not listed gives 0.
     */
    override fun navigate(destination: String, params: JSONArray?) {
        val nh = getNavController()
        val destinationId = when (FastAdd.getSpecificValue(destination)) {
            "SIn" -> R.id.navigation_sign_in
            "Hm" -> getHomeNavigationId(this)
            "Br" -> R.id.navigation_browse
            "Spl" -> R.id.navigation_splash
            "Vrf" -> R.id.navigation_verify
            "SUp" -> R.id.navigation_sign_up
            "Lan" -> R.id.navigation_languages
            "MInf" -> R.id.navigation_movie_info
            "Cat" -> R.id.navigation_categories
            "All" -> R.id.navigation_all_content
            "Lg" -> R.id.navigation_logout
            "Qr" -> R.id.navigation_scan_qr_code
            "Pr" -> R.id.navigation_profile
            "SInT" -> R.id.navigation_sign_in_tablet
            "Cr" -> R.id.navigation_creator
            "CrInf" -> R.id.navigation_creator_info
            "Pl" -> R.id.navigation_player
            "ChL" -> R.id.navigation_choose_language
            "Sch" -> R.id.navigation_search

            "Det" -> R.id.navigation_details
            "ChLTv" -> R.id.navigation_choose_language_tv
            "CatTv" -> R.id.navigation_categories_tv
            "LgTv" -> R.id.navigation_logout_tv
            "PrTv" -> R.id.navigation_profile_tv
            "PlTv" -> R.id.navigation_player_tv
            "SInTv" -> R.id.navigation_sign_in_tv
            "SUpTv" -> R.id.navigation_sign_up_tv
            "LgCTv" -> R.id.navigation_logout_confirm_tv
            "VrfTv" -> R.id.navigation_verify_tv
            "QrTv" -> R.id.navigation_tv_qr_code
            "LanTv" -> R.id.navigation_languages
            "SSIn" -> R.id.navigation_suggestion_sign_in
            "Rec" -> R.id.navigation_recommended
            "Key" -> R.id.navigation_keyboard
            "List" -> R.id.navigation_favorites
            else -> 0
        }

        // Without params the destination opens with no arguments; otherwise each element of params
        // adds one typed entry to the Bundle.
        if (params == null) nh.navigate(destinationId)
        else {
            val b = bundleOf()
            for (i in 0 until params.length()) {
                val jsonObject = params.optJSONObject(i)
                val key = jsonObject.optString("p1")

                val type = jsonObject.optString("p3")
                // Each parameter object gives its key in "p1" and its type in "p3", and getValue
                // resolves the value as text.
                val value = getValue(jsonObject)

                // For example, key "id", type "long" and value "42" give putLong("id", 42L). Types
                // other than int, str and long are skipped, and an "int" or "long" value that is
                // not numeric makes toInt or toLong throw.
                when (type) {
                    "int" -> b.putInt(key, value.toInt())
                    "str" -> b.putString(key, value)
                    "long" -> b.putLong(key, value.toLong())
                }
            }
            nh.navigate(destinationId, b)
        }
    }

    /**
     * Passes everything on to FastAddActivity.createList unchanged, adding only the focus-colour
     * callback.
     */
    fun createList(
        recyclerView: RecyclerView,
        isGrid: Boolean,
        action: JSONObject,
        onItemSelected: () -> Unit,
        onShowOverlay: () -> Unit = {},
        onHideOverlay: () -> Unit = {},
        upFocusId: Int = 0
    ) {
        // Supplies the TV focus colours that list items put into their views.
        super.createList(
            recyclerView,
            isGrid,
            action,
            onItemSelected,
            { context, hasFocus -> putDataViewModel.putTvColorData(context, hasFocus = hasFocus) },
            onShowOverlay,
            onHideOverlay,
            upFocusId
        )
    }

    /**
     * Whatever fragment the caller passes is replaced by a new CustomScreenFragment, so every new
     * screen opened here is that type.
     */
    override fun openNewScreen(action: JSONObject, fragment: Fragment, bundle: Bundle) {
        val customFragment = CustomScreenFragment()
        super.openNewScreen(action, customFragment, bundle)
    }

    /**
     * Runs one command chosen by the "p0" string; any command not listed goes to
     * handleOtherActions with the whole action.
     */
    private fun handleCall(action: JSONObject, handleOtherActions: (String, JSONObject) -> Unit) {
        when (action.optString("p0")) {
            "newScreen" -> {
                // The task classes run in lifecycleScope, so a task still running when the
                // activity is destroyed is cancelled.
                lifecycleScope.launch {
                    ScreenInfoNavigationTask(this@BaseActivity, action).run()
                }
            }

            "delay" -> {
                FastAdd.delay(action)
            }
            "clearBS" -> {
                lifecycleScope.launch {
                    ClearBackStackTask(this@BaseActivity).run()
                }
            }
            "popBS" -> {
                lifecycleScope.launch {
                    PopBackStackTask(this@BaseActivity).run()
                }
            }
            "save" -> {
                // A non-empty "p2" is stored as it stands under the integer id "i"; otherwise the
                // "p1" value object is resolved, and if "p1" is missing nothing is stored. For
                // example, i = 3 with p2 "abc" sets FastAdd.variables[3] = "abc".
                val value = action.optString("p2")
                val id = action.optInt("i")
                if (value.isEmpty()) {
                    val json = action.optJSONObject("p1")
                    json?.let {
                        val value2 = getValue(it)
                        FastAdd.variables[id] = value2
                    }
                }
                else FastAdd.variables[id] = value
            }
            "saveLocal" -> {
                // Like "save", but it writes to preferences under the "vt" key, and a missing "p1"
                // stores an empty string there instead of leaving the preference as it was.
                val value = action.optString("p2")
                val key = action.optString("vt")

                if (value.isEmpty()) {
                    val json = action.optJSONObject("p1")
                    json?.let {
                        val value2 = getValue(it)
                        getViewModel().saveStringToPrefs(value2, key)
                    } ?: getViewModel().saveStringToPrefs("", key)
                }
                else getViewModel().saveStringToPrefs(value, key)
            }
            "navigate" -> {
                lifecycleScope.launch {
                    PendingNavigationTask(this@BaseActivity, action).run()
                }
            }
            "changeSignStatus" -> {
                // optBoolean returns false when "p1" is missing, so such an action marks the user
                // as not signed in.
                getViewModel().changeSignStatus(action.optBoolean("p1"))
            }
            "landscapeMode" -> {
                // These three commands set a fixed orientation or hand the choice back to the
                // system.
                requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
            }
            "portraitMode" -> {
                requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
            }
            "unspecifiedMode" -> {
                requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
            }
            "serverAPIRequest" -> {
                // Nothing is requested when "p1" is not an object; the view model receives
                // handleOtherActions so it can run further actions when the request answers.
                val param2 = action.optJSONObject("p1")
                param2?.let {
                    mainViewModel.makeApiRequest(
                        it,
                        ActionHandlerRef(this),
                        handleOtherActions
                    )
                }

            }
            "openLink" -> {
                action.optJSONObject("p1")?.let {
                    FastAdd.openLink(this, it, JsonValueReader(this, 1))
                }
            }
            "setQr" -> action.optJSONObject("p1")?.let {
                // String.toBoolean gives true only for "true" in any letter case, so any other
                // resolved value turns the QR login flag off.
                DataHolder.isQrCodeLoginEnabled = FastAdd.getValueFromResponse(it).toString().toBoolean()
            }
            "setCook" -> getViewModel().setCookies(emptySet())
            "sendSStart" -> {
                // No event is sent unless custom analytics tracking is on; a missing "p1" sends an
                // empty session value.
                if (DataHolder.isTrackCustomAnalytics) {
                    val params = action.optJSONObject("p1")
                    val param1 = params?.let {
                        getValue(it)
                    } ?: ""
                    STPAnalytixUVO.sendSessionStartEvent(param1)
                }
            }
            "finishApp" -> {
                // Ends the app's process through FastAdd rather than finishing this activity.
                FastAdd.killProcess()
            }
            "setUtlPath" -> {
                FastAdd.addUrlPath(action, JsonValueReader(this, 0))
            }
            "setAvailableModules" -> {
                lifecycleScope.launch {
                    ModulesAvailabilityTask(this@BaseActivity, action).run()
                }
            }
            "setUserInfo" -> {
                // "p1" must hold at least seven value objects in fixed positions: 0 subscriber id,
                // 1 IP, 2 country, 3 city, 4 latitude, 5 longitude and 6 language, which is
                // upper-cased. The ISP, account and profile fields are always empty.
                action.optJSONArray("p1")?.let { userInfoArray ->
                    val param7 = getValue(userInfoArray.optJSONObject(6)).uppercase()
                    val param1 = getValue(userInfoArray.optJSONObject(0))
                    val param2 = getValue(userInfoArray.optJSONObject(1))
                    val param3 = getValue(userInfoArray.optJSONObject(2))
                    val param4 = getValue(userInfoArray.optJSONObject(3))
                    val param5 = getValue(userInfoArray.optJSONObject(4))
                    val param6 = getValue(userInfoArray.optJSONObject(5))
                    // The subscriber id set here later becomes the ppid of each nonce request.
                    STPAnalytixUVO.userInfo = UserInfoUVO(
                        networkIp = param2,
                        networkIsp = "",
                        country = param3,
                        city = param4,
                        latitude = param5,
                        longitude = param6,
                        contentUserSubscriberId = param1,
                        contentUserAccountNumber = "",
                        contentUserProfileId = "",
                        contentUserProfileName = "",
                        primaryLanguageIso = param7
                    )
                }

            }
            "setFacebook" -> action.optJSONObject("p1")?.let {
                // Same rule as "setQr": only a value of "true", in any letter case, turns the flag
                // on.
                DataHolder.isFacebookEnabled = FastAdd.getValueFromResponse(it).toString().toBoolean()
            }
            "setGoogle" -> action.optJSONObject("p1")?.let {
                DataHolder.isGoogleEnabled = FastAdd.getValueFromResponse(it).toString().toBoolean()
            }
            "setApple" -> action.optJSONObject("p1")?.let {
                DataHolder.isAppleEnabled = FastAdd.getValueFromResponse(it).toString().toBoolean()
            }
            else -> {
                // Lets the caller handle commands this class does not know.
                handleOtherActions(action.optString("p0"), action)
            }
        }
    }

    /**
     * Does nothing when "p0", "firstValue" or "secondValue" is missing; otherwise it compares the
     * two resolved values and runs "p1" if the comparison holds, "p2" if it does not.
     */
    private fun handleIfCall(action: JSONObject, handleOtherActions: (String, JSONObject) -> Unit) {
        val ifParams = action.optJSONObject("p0") ?: return
        val firstJson = ifParams.optJSONObject("firstValue")
        val secondJson = ifParams.optJSONObject("secondValue")
        if (firstJson == null || secondJson == null) return

        // Both sides are resolved to text first, then converted according to "type".
        val fV = getValue(firstJson)
        val sV = getValue(secondJson)
        val type = ifParams.optString("type")
        val cond = ifParams.optString("condition")

        val result = when (type) {
            "int" -> {
                // Both values must be whole numbers in text, because toInt throws otherwise; an
                // unknown condition counts as false.
                val firstValue = fV.toInt()
                val secondValue = sV.toInt()

                when (cond) {
                    "<" -> firstValue < secondValue
                    ">" -> firstValue > secondValue
                    "<=" -> firstValue <= secondValue
                    ">=" -> firstValue >= secondValue
                    "==" -> firstValue == secondValue
                    "!=" -> firstValue != secondValue
                    else -> false
                }

            }
            "str" -> {
                // Strings compare by character code, so "3" < "10" is false here even though 3 <
                // 10 is true as "int".
                when (cond) {
                    "<" -> fV < sV
                    ">" -> fV > sV
                    "<=" -> fV <= sV
                    ">=" -> fV >= sV
                    "==" -> fV == sV
                    "!=" -> fV != sV
                    else -> false
                }

            }
            "bool" -> {
                // Only "==" is supported for booleans, and any other condition counts as false;
                // text other than "true", in any letter case, reads as false.
                val firstValue = fV.toBoolean()
                val secondValue = sV.toBoolean()
                if (cond == "==") {
                    firstValue == secondValue

                } else {
                    false
                }
            }
            else -> {
                false
            }
        }
        var jsonArray: JSONArray? = null
        // A missing list for the chosen side means nothing runs.
        jsonArray = if (result) {
            action.optJSONArray("p1")
        } else {
            action.optJSONArray("p2")
        }

        jsonArray?.let {
            for (i in 0 until it.length()) {
                val json = it.optJSONObject(i)
                // Each entry goes back through handleAction, so branches may hold further "call"
                // or "ifCall" actions, nested to any depth.
                handleAction(json, handleOtherActions)
            }
        }
    }

    /**
     * Hook a subclass can override to show or hide the live and TV-show sections.
     */
    open fun changeModulesAvailability(isLiveModuleAvailable: Boolean, isTvShowsModuleAvailable: Boolean) {}

    /** Shows the signed-in user's logo; only the TV layout has one. */
    open fun setProfileVisibility(isVisible: Boolean) {}

    /** No layout has a view for a finished purchase, so this shows nothing. */
    open fun setPurchaseFinishedVisibility(isVisible: Boolean) {}

    /**
     * Collects app, device, player and clock details into a new DataHolder.requestPayload,
     * replacing any earlier one; the nonce is added to it later by makeRequestAfterNonce.
     */
    fun initAdClientParams(adParams: AdParams) {
        val adId = adParams.aid

        val appVers = "$VERSION_LETTER${getAppVersion(packageName, packageManager)}"
        val platform = getString(R.string.platform)

        // Upper-cases only the first letter of the manufacturer name, so "samsung" becomes
        // "Samsung"; an empty name stays empty and skips substring.
        val manufacturer = Build.MANUFACTURER.let {
            if (it.isNotEmpty()) {
                "${it.substring(0, 1).uppercase()}${it.substring(1)}"
            }else it
        }

        // The date is written as yyyy-MM-dd and the time as HH-mm-ss, with hyphens, using the
        // device's current time zone.
        @SuppressLint("SimpleDateFormat")
        val sdf = SimpleDateFormat("yyyy-MM-dd").format(Date())
        @SuppressLint("SimpleDateFormat")
        val stf = SimpleDateFormat("HH-mm-ss").format(Date())


        val advEntity = AdvEntity(adId, adParams.idType, adParams.doTrack, adParams.doNotTrack)

        // When Google Play services report SUCCESS, the app entity uses the package name and
        // google_play_url; otherwise it uses the amazon_store_identifier and amazon_url string
        // resources.
        val bundle = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
        val isGoogle = (bundle == ConnectionResult.SUCCESS)

        val appEntity = AppEntity(
            adParams.name,
            if (isGoogle) packageName else getString(R.string.amazon_store_identifier),
            appVers,
            getString(if (isGoogle) R.string.google_play_url else R.string.amazon_url),
            advEntity
        )

        val deviceEntity =
            DeviceEntity("$manufacturer ${Build.MODEL}", manufacturer)
        val playerEntity =
            PlayerEntity(PLAYER_INVIEW, PLAYER_INVIEWPERC)
        val systemEntity = SystemEntity(sdf, stf)
        // nextInt's bound is exclusive, so the id lies between 0 and 99,999,999.
        val id = Random().nextInt(MAX_RANDOM_VALUE)

        DataHolder.requestPayload = RequestPayload(
            id,
            platform,
            appEntity,
            deviceEntity,
            playerEntity,
            null,
            systemEntity,
            ""
        )
    }

    /**
     * Final, so every activity based on this class runs link handling for intents delivered while
     * it is open.
     */
    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleDeeplink(intent)
    }

    fun handleDeeplink(intent: Intent) {
        // Cleared first, so an intent with no data, or with a path that matches nothing, leaves no
        // stale action from an earlier link.
        deeplinkAction = null
        intent.data?.also {
            val isTv = isTv(this)
            val path = it.path
            // Paths match exactly for the QR, root, sign-up and sign-in links and by prefix for
            // category, language and creator links; the first matching case wins.
            deeplinkAction = when {
                path == "/api/web/auth/qr/navigate" -> {
                    ScanQrDeepLinkAction(it, this@BaseActivity)
                }
                path == "/" -> {
                    // The root path only records a Home page-open event with its utm parameters
                    // and leaves no deferred action.
                    sendPageOpenEvent(it, ScreenRoute.Home.route, "", "") //send analytics event
                    null
                }
                path == "/sign-up" -> {
                    SignUpDeepLinkAction(it, this@BaseActivity, isTv)
                }
                path == "/sign-in" -> {
                    SignInDeepLinkAction(it, this@BaseActivity, isTv)
                }
                path?.startsWith("/category/") == true -> {
                    // Category and language links share one action class, which receives 0 for a
                    // category and 1 for a language.
                    CategoryDeepLinkAction(it, this@BaseActivity, 0)
                }
                path?.startsWith("/language/") == true -> {
                    CategoryDeepLinkAction(it, this@BaseActivity, 1)
                }
                path?.startsWith("/creator/") == true -> {
                    CreatorDeepLinkAction(it, this@BaseActivity, isTv)
                }
                else -> null
            }
        }

    }

    /**
     * Reads the FastAdd script (Remote Config's android_screens, else the one App gave FastAdd),
     * points the REST API and image paths at its "url" and runs the start script 000000.
     */
    fun initFastAdd() {
        // The parsed "url" is stored before the start script runs, and the nonce descriptionURL
        // reads it later.
        val url = FastAdd.parseString(getConfigString(Constants.SCREENS_KEY))
        DataHolder.urlForRequest = url
        mainViewModel.initRestApi(url)
        handleActions(Constants.MAIN_ID)
    }

    /**
     * The observer is tied to this activity's lifecycle and is attached before the fetch starts,
     * so the fetched profile reaches it.
     */
    fun initializeAnalytics(url: String) {
        Logger.log("Analytics Url = $url")
        mainViewModel.userProfile.observe(this, AnalyticsInitLambda(this, url))
        mainViewModel.fetchUserProfile()
    }

    /**
     * The row goes through DataHolder.pageRow rather than a Bundle, so it is set before
     * navigating; its id is always 0, its content type is always Movie, and the given id becomes
     * rowEntityId.
     */
    fun openCategoryScreen(id: Long, title: String, rowType: RowType) {
        DataHolder.pageRow = PageRow(
            id = 0,
            title = title,
            rowContentType = RowContentType.Movie,
            rowEntityType = rowType,
            rowEntityId = id
        )
        getNavController().navigate(R.id.navigation_category)
    }

    fun openFragmentFromBottomNavigationView(
        navController: NavController,
        navigationResId: Int
    ) {
        val isTablet = isTablet(this)
        val isTv = isTv(this)

        // Favorites need a signed-in user; otherwise a sign-in screen opens with "fragment_id" set
        // to the favorites destination.
        if (navigationResId == R.id.navigation_favorites && !getViewModel().isUserSignedIn()) {
            val b = bundleOf("fragment_id" to R.id.navigation_favorites)
            // TV is checked before tablet, so a device that counts as both gets the suggestion
            // sign-in screen.
            val id = if (isTv) {
                R.id.navigation_suggestion_sign_in
            } else if (isTablet) {
                R.id.navigation_sign_in_tablet
            } else {
                R.id.navigation_sign_in
            }
            navController.navigate(id, b)
        } else {
            // The back stack is cleared before the fade navigation, so each bottom-bar tab starts
            // a fresh stack.
            clearBackStack(navController)
            navController.navigate(
                navigationResId,
                null,
                NavOptions.Builder()
                    .setEnterAnim(android.R.anim.fade_in)
                    .setExitAnim(android.R.anim.fade_out)
                    .build()
            )
        }
    }

}
