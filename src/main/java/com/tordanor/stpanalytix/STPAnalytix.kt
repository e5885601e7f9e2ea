/*
 * Builds one row of analytics values from stored device and app details plus per-platform user
 * info, and posts it as plain text to a configured HTTP endpoint. initialize must succeed before
 * anything is sent, because it fills the shared fields that sendEvent reads. sendEvent picks its
 * user info source by request type: STPAnalytixUVO for UVOValues and STPAnalytixNORA for every
 * other type. It then quotes and escapes each value into a comma-separated list, adds the slots
 * for that type, and passes the text to sendRequest, which blocks the caller until the server
 * answers. Exceptions are logged rather than thrown to callers.
 */
package com.tordanor.stpanalytix

import android.content.Context
import android.os.Build
import com.tordanor.stpanalytix.exceptions.NoNetworkException
import com.tordanor.stpanalytix.exceptions.NotInitializedException
import com.tordanor.stpanalytix.exceptions.UserInfoNotInitializedException
import com.tordanor.stpanalytix.logs.Logger
import com.tordanor.stpanalytix.models.EventRequestType
import com.tordanor.stpanalytix.models.EventRequestType.NORAPlayer
import com.tordanor.stpanalytix.models.EventRequestType.NORAValues
import com.tordanor.stpanalytix.models.EventRequestType.UVOSTBInfo
import com.tordanor.stpanalytix.models.EventRequestType.UVOValues
import com.tordanor.stpanalytix.utils.getAppVersion
import com.tordanor.stpanalytix.utils.getCurrentDateTime
import com.tordanor.stpanalytix.utils.getMacAddress
import com.tordanor.stpanalytix.utils.getNetworkType
import com.tordanor.stpanalytix.utils.getSerialNumber
import com.tordanor.stpanalytix.utils.getSessionId
import com.tordanor.stpanalytix.utils.isNetworkAvailable
import java.net.URLEncoder
import java.nio.charset.Charset
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

object STPAnalytix {
    private var appName: String = "";
    private var accountCode: String = "";
    private var packageName: String = ""

    private var appVersion: String = ""
    /**
     * Read once from Build when the object is first used, so these never change during the
     * process.
     */
    private val osVersion: String = Build.VERSION.RELEASE
    private val deviceModel: String = Build.MODEL
    /**
     * The manufacturer is capitalised and joined to the model, so manufacturer "samsung" with
     * model "SM-T1" gives "Samsung SM-T1".
     */
    private val deviceName =
        Build.MANUFACTURER.replaceFirstChar { it.uppercase() } + ' ' + Build.MODEL

    private var macAddress: String = "";
    private var serialNumber: String = "";
    private var deviceType: String = "";

    private var baseUrl: String = "";
    private var username: String = "";
    private var password: String = "";
    private var resultOverflowMode: String = "";
    /**
     * This field is lateinit, and sendEvent reads it only after checking initialized, so a failed
     * initialize cannot reach an unset context from there.
     */
    private lateinit var appContext: Context;
    private var sessionId: String = "";

    /**
     * Set only as the last step of initialize, so it stays false if any earlier step throws.
     */
    private var initialized = false;

    /**
     * Created on the first request and then reused for all later events.
     */
    val okHttpClient by lazy { OkHttpClient() }

    fun initialize(
        context: Context,
        baseUrl: String,
        user: String,
        password: String,
        resultOverflowMode: String,
        appName: String,
        accountCode: String,
        deviceType: String
    ) {
        // The steps run in order, and fields assigned before a failing step keep their new values
        // even though initialized stays false.
        try {
            this.appContext = context;
            packageName = appContext.packageName;
            appVersion = getAppVersion(packageName, appContext.packageManager);
            macAddress = getMacAddress(appContext);
            serialNumber = getSerialNumber(macAddress);
            this.baseUrl = baseUrl;
            username = user;
            this.password = password;
            this.resultOverflowMode = resultOverflowMode;
            sessionId = getSessionId(context.contentResolver);
            this.appName = appName;
            this.accountCode = accountCode;
            // An empty device type falls back to "Android"; any other value is stored unchanged.
            this.deviceType = deviceType.ifEmpty { "Android" }
            initialized = true;
        } catch (e: Exception) {
            // Only this fixed text is logged; the caught exception's own message is dropped.
            Logger.log("Error while initializing library!")
        }
    }

    // Makes a value safe to place inside a single-quoted query literal
    private fun Any?.sqlEscaped(): String =
        toString().replace("\\", "\\\\").replace("'", "\\'")

    /**
     * Adds the event type and then exactly 9 quoted slots. Slot 8 always holds the session id, so
     * only parameters 0 to 7 are used and any beyond index 7 are dropped. For example, two
     * parameters fill slots 0 and 1, slots 2 to 7 become '', and slot 8 becomes the session id.
     */
    private fun StringBuilder.appendNoraParams(
        eventType: String?,
        parameters: List<String?> = emptyList(),
    ) {
        append(",'${eventType.sqlEscaped()}'")
        for (i in 0..8) {
            append(
                if (i == 8) {
                    ",'${sessionId.sqlEscaped()}'"
                } else if (i < parameters.size) {
                    ",'${parameters[i].sqlEscaped()}'"
                } else {
                    ",''"
                }
            );
        }
    }

    /**
     * Adds the event type and then exactly 20 quoted slots. Slot 8 is the session id and slot 15
     * is the language, so parameters at those indices are overwritten and any past index 19 are
     * dropped. The session_start call fills 7 parameters, so its error lands in slot 6.
     */
    private fun StringBuilder.appendUvoParams(
        eventType: String?,
        parameters: List<String?> = emptyList(),
        lang: String
    ) {
        append(",'${eventType.sqlEscaped()}'")
        for (i in 0..19) {
            append(
                if (i == 8) {
                    ",'${sessionId.sqlEscaped()}'"
                } else if (i == 15) {
                    ",'${lang.sqlEscaped()}'"
                } else if (i < parameters.size) {
                    ",'${parameters[i].sqlEscaped()}'"
                } else {
                    ",''"
                }
            )
        }
    }

    private fun sendRequest(content: String, eventType: String?) {
        val body = content.toRequestBody("text/plain".toMediaType())
        // The user name and password are URL-encoded, but baseUrl and resultOverflowMode are
        // inserted exactly as given.
        val url =
            "$baseUrl?user=${URLEncoder.encode(username, "UTF-8")}&max_result_rows=1000&max_result_bytes=10000000&result_overflow_mode=$resultOverflowMode&password=${URLEncoder.encode(password, "UTF-8")}"
        val request = Request.Builder().url(url)
            .header("content-type", "text/plain")
            .post(body)
            .build();

        // The call blocks the calling thread until the response arrives. A network failure throws
        // out of here to the catch in sendEvent.
        runBlocking(Dispatchers.IO) {
            okHttpClient.newCall(request).execute().use {
                // The status code is only logged in debug builds. A non-success status neither
                // throws nor retries, and use closes the response either way.
                if (BuildConfig.DEBUG) {
                    Logger.log(
                        "Event name is $eventType, and its response result: \n" +
                                "Status is: ${it.code}, event is: $content\n"
                    )
                }
            }
        };
    }

    fun sendEvent(
        requestType: EventRequestType,
        eventType: String? = "",
        parameters: List<String?> = emptyList()
    ) {
        // Checks run in a fixed order: library initialized, then user info for the chosen
        // platform, then network. The first failure throws, and the catch at the end of this
        // method logs that exception's message.
        try {
            if (!initialized) {
                throw NotInitializedException();
            }

            // Only UVOValues needs STPAnalytixUVO user info. NORAValues, NORAPlayer and UVOSTBInfo
            // all require STPAnalytixNORA user info.
            if (requestType == UVOValues) {
                if (STPAnalytixUVO.userInfo == null) {
                    throw UserInfoNotInitializedException();
                }
            } else {
                if (STPAnalytixNORA.userInfo == null) {
                    throw UserInfoNotInitializedException();
                }
            }

            if (!appContext.isNetworkAvailable()) {
                throw NoNetworkException();
            }

            // Each call gets a new upper-case UUID, so two identical events still produce
            // different request ids.
            val requestId = UUID.randomUUID().toString().uppercase()
            val currentDateTime = getCurrentDateTime();
            val networkType: String = getNetworkType(appContext)
            // For UVO, the location combines country, city and coordinates into one text value;
            // NORA supplies a ready-made network location.
            val locationInfo =
                if (requestType == UVOValues) {
                    "${STPAnalytixUVO.userInfo?.country}, ${STPAnalytixUVO.userInfo?.city}, latitude=${STPAnalytixUVO.userInfo?.latitude}, longitude=${STPAnalytixUVO.userInfo?.longitude}"
                } else {
                    STPAnalytixNORA.userInfo?.networkLocation
                };

            val networkIp =
                if (requestType == UVOValues) {
                    STPAnalytixUVO.userInfo?.networkIp
                } else {
                    STPAnalytixNORA.userInfo?.networkIp
                };

            val networkIsp =
                if (requestType == UVOValues) {
                    STPAnalytixUVO.userInfo?.networkIsp
                } else {
                    STPAnalytixNORA.userInfo?.networkIsp
                };

            val contentUserSubscriberId =
                if (requestType == UVOValues) {
                    STPAnalytixUVO.userInfo?.contentUserSubscriberId
                } else {
                    STPAnalytixNORA.userInfo?.contentUserSubscriberId
                };

            // Unlike the other values, the UVO device id and content provider id come straight
            // from STPAnalytixUVO, not from its userInfo.
            val deviceId =
                if (requestType == UVOValues) {
                    STPAnalytixUVO.deviceId
                } else {
                    STPAnalytixNORA.userInfo?.deviceId
                };

            val contentProviderId =
                if (requestType == UVOValues) {
                    STPAnalytixUVO.contentProviderId
                } else {
                    STPAnalytixNORA.userInfo?.contentProviderId
                };

            val contentUserAccountNumber =
                if (requestType == UVOValues) {
                    STPAnalytixUVO.userInfo?.contentUserAccountNumber
                } else {
                    STPAnalytixNORA.userInfo?.contentUserAccountNumber
                };

            val contentUserProfileId =
                if (requestType == UVOValues) {
                    STPAnalytixUVO.userInfo?.contentUserProfileId
                } else {
                    STPAnalytixNORA.userInfo?.contentUserProfileId
                };

            val contentUserProfileName =
                if (requestType == UVOValues) {
                    // An empty UVO profile name is replaced by the subscriber id, but a null name
                    // skips run and stays null.
                    STPAnalytixUVO.userInfo?.contentUserProfileName?.run {
                        return@run if (isNullOrEmpty()) {
                            contentUserSubscriberId
                        } else {
                            this;
                        }
                    }
                } else {
                    STPAnalytixNORA.userInfo?.contentUserProfileName
                };

            // The query is requestType.request followed by a parenthesised list. This list begins
            // with 22 common values in a fixed order, and the type-specific slots are appended
            // after them, so the order must match what the receiving side expects.
            val sbResult = StringBuilder(requestType.request + " (")
            sbResult.append("'${requestId.sqlEscaped()}'")
                .append(",'${currentDateTime.sqlEscaped()}'")
                .append(",'${accountCode.sqlEscaped()}'")
                .append(",'${appVersion.sqlEscaped()}'")
                .append(",'${appName.sqlEscaped()}'")
                .append(",'${packageName.sqlEscaped()}'")
                .append(",'${osVersion.sqlEscaped()}'")
                .append(",'${deviceModel.sqlEscaped()}'")
                .append(",'${deviceName.sqlEscaped()}'")
                .append(",'${deviceType.sqlEscaped()}'")
                .append(",'${deviceId.sqlEscaped()}'")
                .append(",'${macAddress.sqlEscaped()}'")
                .append(",'${serialNumber.sqlEscaped()}'")
                .append(",'${networkIp.sqlEscaped()}'")
                .append(",'${networkIsp.sqlEscaped()}'")
                .append(",'${networkType.sqlEscaped()}'")
                .append(",'${locationInfo.sqlEscaped()}'")
                .append(",'${contentProviderId.sqlEscaped()}'")
                .append(",'${contentUserSubscriberId.sqlEscaped()}'")
                .append(",'${contentUserAccountNumber.sqlEscaped()}'")
                .append(",'${contentUserProfileId.sqlEscaped()}'")
                .append(",'${contentUserProfileName.sqlEscaped()}'");
            // NORA types add 10 more values and UVOValues adds 21. UVOSTBInfo adds none, so its
            // query holds only the 22 common values.
            when (requestType) {
                NORAValues, NORAPlayer -> {
                    sbResult.appendNoraParams(eventType, parameters);
                }

                UVOValues -> {
                    sbResult.appendUvoParams(
                        eventType,
                        parameters,
                        lang = STPAnalytixUVO.userInfo?.primaryLanguageIso ?: ""
                    );
                }

                UVOSTBInfo -> {}
            }
            val query = sbResult.append(")").toString();

            // The query is converted to UTF-8 bytes and decoded back before being posted with the
            // event type, which is used only for logging.
            sendRequest(String(query.toByteArray(Charsets.UTF_8), Charset.forName("utf-8")), eventType);
        } catch (e: Exception) {
            // An exception with a null message is swallowed without any log line.
            e.message?.let { Logger.log(it) }
        }
    }

    fun sendSessionStartEvent(requestType: EventRequestType, error: String) {
        // The error text is placed at parameter index 6; the first six slots are sent empty.
        sendEvent(requestType, "session_start", listOf("", "", "", "", "", "", error))
    }

    fun sendSessionEndEvent(requestType: EventRequestType) {
        // No parameters are given, so every parameter slot is empty apart from the session id and,
        // for UVO, the language.
        sendEvent(requestType, "session_end")
    }

    fun sendSearchEvent(
        requestType: EventRequestType,
        inputString: String,
        searchContentType: String
    ) {
        // The search text and content type fill parameter slots 0 and 1.
        sendEvent(requestType, "search", listOf(inputString, searchContentType))
    }
}
