/*
 * Saves every Set-Cookie header value from each response into PrefsSource, where
 * AddCookiesInterceptor reads them back for later requests.
 */
package com.tordanor.fastadd.data.network.interceptors

import com.tordanor.fastadd.data.prefs.PrefsSource
import java.util.HashSet
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class ReceivedCookiesInterceptor @Inject constructor(
    private val prefsSource: PrefsSource
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())

        // Responses without Set-Cookie leave the stored cookies untouched; otherwise the whole
        // stored set is replaced, so any cookie missing from this response is dropped.
        if (!originalResponse.headers("Set-Cookie").isEmpty()) {
            val cookies = HashSet<String>()

            for (header in originalResponse.headers("Set-Cookie")) {
                cookies.add(header)
            }

            prefsSource.putCookies(cookies)
        }

        return originalResponse
    }
}
