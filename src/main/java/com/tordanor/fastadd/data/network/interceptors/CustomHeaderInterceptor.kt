/*
 * Stamps every outgoing request with a fixed set of client headers: the platform and app name
 * constants, a device type chosen from the context, the OS name and API level, the app version, a
 * MAC address value, a serial number value derived from that MAC value, and the current locale
 * language. intercept builds all of these again on each request from the application context
 * instead of caching them. The interceptor holds only the application context, which lets it live
 * as a singleton without keeping an activity alive.
 */
package com.tordanor.fastadd.data.network.interceptors

import android.content.Context
import android.os.Build
import com.tordanor.fastadd.utils.getAppVersion
import com.tordanor.fastadd.utils.getCurrentLocaleLanguage
import com.tordanor.fastadd.utils.getMacAddress
import com.tordanor.fastadd.utils.getSerialNumber
import com.tordanor.fastadd.utils.isTablet
import com.tordanor.fastadd.utils.isTv
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class CustomHeaderInterceptor @Inject constructor(
    @ApplicationContext val context: Context
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val context = context
        val request = chain.request()
        // This is read once and used both for the MAC header and as the input to getSerialNumber,
        // so the two headers are always computed from the same value.
        val deviceMAC = context.getMacAddress()
        // addHeader appends rather than replaces, so if a request already carries one of these
        // names, such as Accept-Language, the server receives both values.
        val modifiedRequest = request.newBuilder()
            .addHeader(PLATFORM_HEADER, PLATFORM)
            .addHeader(APP_NAME_HEADER, APP_NAME)
            .addHeader(
                DEVICE_TYPE_HEADER,
                when {
                    // TV is tested before tablet, so a context for which both checks pass is
                    // reported as TV; only when neither passes does the type fall back to MOBILE.
                    isTv(context) -> TV_DEVICE
                    isTablet(context) -> TABLET_DEVICE
                    else -> MOBILE_DEVICE
                }
            )
            .addHeader(DEVICE_OS_HEADER, OS)
            .addHeader(DEVICE_OS_VERSION_HEADER, Build.VERSION.SDK_INT.toString())
            .addHeader(
                DEVICE_APP_VERSION_HEADER,
                getAppVersion(context.packageName, context.packageManager)
            )
            .addHeader(DEVICE_MAC_ADDRESS_HEADER, deviceMAC)
            .addHeader(DEVICE_SERIAL_NUMBER_HEADER, getSerialNumber(deviceMAC))
            .addHeader(ACCEPT_LANGUAGE_HEADER, context.getCurrentLocaleLanguage())
            .build()

        return chain.proceed(modifiedRequest)
    }

    /**
     * Header names and values are private to this class, so changing a string here changes only
     * what this interceptor sends.
     */
    private companion object {

        @Deprecated(
            message = "temp solution",
            replaceWith = ReplaceWith(expression = "BuildConfig.PLATFORM")
        )
        const val PLATFORM = "ANDROID"

        @Deprecated(
            message = "temp solution",
            replaceWith = ReplaceWith(expression = "BuildConfig.APP_NAME")
        )
        const val APP_NAME = "DradaRex"

        @Deprecated(
            message = "temp solution",
            replaceWith = ReplaceWith(expression = "R.constant.TV_DEVICE")
        )
        const val TV_DEVICE = "TV"

        @Deprecated(
            message = "temp solution",
            replaceWith = ReplaceWith(expression = "R.constant.TABLET_DEVICE")
        )
        const val TABLET_DEVICE = "TABLET"

        @Deprecated(
            message = "temp solution",
            replaceWith = ReplaceWith(expression = "R.constant.MOBILE_DEVICE")
        )
        const val MOBILE_DEVICE = "MOBILE"

        @Deprecated(
            message = "temp solution",
            replaceWith = ReplaceWith(expression = "BuildConfig.OS")
        )
        /**
         * Sent under the device OS header, while the OS version header next to it carries the
         * numeric API level: SDK_INT 33 is sent as "33", not as a release name.
         */
        const val OS = "Android"

        @Deprecated(
            message = "temp solution",
            replaceWith = ReplaceWith(expression = "R.constant.PLATFORM_HEADER")
        )
        const val PLATFORM_HEADER = "UVO-PLATFORM"

        @Deprecated(
            message = "temp solution",
            replaceWith = ReplaceWith(expression = "R.constant.APP_NAME_HEADER")
        )
        const val APP_NAME_HEADER = "UVO-APP-NAME"

        @Deprecated(
            message = "temp solution",
            replaceWith = ReplaceWith(expression = "R.constant.DEVICE_TYPE_HEADER")
        )
        const val DEVICE_TYPE_HEADER = "UVO-DEVICE-TYPE"

        @Deprecated(
            message = "temp solution",
            replaceWith = ReplaceWith(expression = "R.constant.DEVICE_OS_HEADER")
        )
        const val DEVICE_OS_HEADER = "UVO-DEVICE-OS"

        @Deprecated(
            message = "temp solution",
            replaceWith = ReplaceWith(expression = "R.constant.DEVICE_OS_VERSION_HEADER")
        )
        const val DEVICE_OS_VERSION_HEADER = "UVO-DEVICE-OS-VERSION"

        @Deprecated(
            message = "temp solution",
            replaceWith = ReplaceWith(expression = "R.constant.DEVICE_APP_VERSION_HEADER")
        )
        const val DEVICE_APP_VERSION_HEADER = "UVO-DEVICE-APP-VERSION"

        @Deprecated(
            message = "temp solution",
            replaceWith = ReplaceWith(expression = "R.constant.DEVICE_MAC_ADDRESS_HEADER")
        )
        const val DEVICE_MAC_ADDRESS_HEADER = "UVO-DEVICE-MAC-ADDRESS"

        @Deprecated(
            message = "temp solution",
            replaceWith = ReplaceWith(expression = "R.constant.DEVICE_SERIAL_NUMBER_HEADER")
        )
        const val DEVICE_SERIAL_NUMBER_HEADER = "UVO-DEVICE-SERIAL-NUMBER"

        @Deprecated(
            message = "temp solution",
            replaceWith = ReplaceWith(expression = "R.constant.ACCEPT_LANGUAGE_HEADER")
        )
        const val ACCEPT_LANGUAGE_HEADER = "Accept-Language"
    }
}
