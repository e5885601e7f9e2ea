/*
 * Stamps every outgoing request with fixed platform and app-name headers plus device facts read
 * through the application Context: device type, OS, SDK level, app version, MAC address, a serial
 * number obtained by passing that address to getSerialNumber, and the current locale language.
 * Every value is read again on each call with nothing cached, and the request then continues down
 * the chain.
 */
package com.dradarex.android.data.network.interceptors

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
import okhttp3.Request
import okhttp3.Response

/**
 * Interceptor that adds platform, app and device headers to the HTTP requests.
 * */
@Singleton
class CustomHeaderInterceptor @Inject constructor(
    @ApplicationContext val context: Context
) : Interceptor {

    /**
     * Header names and their fixed values; the three device-type strings are the only values the
     * device-type header can take.
     */
    private companion object {
        private const val APP_NAME_HEADER = "UVO-APP-NAME"
        private const val PLATFORM_HEADER = "UVO-PLATFORM"
        private const val DEVICE_TYPE_HEADER = "UVO-DEVICE-TYPE"
        private const val DEVICE_OS_HEADER = "UVO-DEVICE-OS"
        private const val DEVICE_OS_VERSION_HEADER = "UVO-DEVICE-OS-VERSION"
        private const val DEVICE_APP_VERSION_HEADER = "UVO-DEVICE-APP-VERSION"
        private const val DEVICE_MAC_ADDRESS_HEADER = "UVO-DEVICE-MAC-ADDRESS"
        private const val DEVICE_SERIAL_NUMBER_HEADER = "UVO-DEVICE-SERIAL-NUMBER"
        private const val ACCEPT_LANGUAGE_HEADER = "Accept-Language"
        private const val MOBILE_DEVICE = "MOBILE"
        private const val TABLET_DEVICE = "TABLET"
        private const val TV_DEVICE = "TV"
        private const val APP_NAME = "DradaRex"
        private const val PLATFORM = "ANDROID"
        private const val OS = "Android"
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        val builder: Request.Builder = chain.request().newBuilder()

        // Read once so the same value feeds both the MAC header and getSerialNumber.
        val macAddress = context.getMacAddress()

        // The TV check runs before the tablet check, so a device matching both reports TV and any
        // other device reports MOBILE; addHeader appends, so same-named headers already present
        // remain.
        builder
            .addHeader(PLATFORM_HEADER, PLATFORM)
            .addHeader(APP_NAME_HEADER, APP_NAME)
            .addHeader(
                DEVICE_TYPE_HEADER,
                if (isTv(context)) TV_DEVICE else if (isTablet(context)) TABLET_DEVICE else MOBILE_DEVICE
            )
            .addHeader(DEVICE_OS_HEADER, OS)
            .addHeader(DEVICE_OS_VERSION_HEADER, Build.VERSION.SDK_INT.toString())
            .addHeader(
                DEVICE_APP_VERSION_HEADER,
                getAppVersion(context.packageName, context.packageManager)
            )
            .addHeader(DEVICE_MAC_ADDRESS_HEADER, macAddress)
            .addHeader(DEVICE_SERIAL_NUMBER_HEADER, getSerialNumber(macAddress))
            .addHeader(ACCEPT_LANGUAGE_HEADER, context.getCurrentLocaleLanguage())

        val request = builder.build()
        return chain.proceed(request)
    }

}
