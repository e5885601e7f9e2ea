/*
 * Runs each request first, then saves every Set-Cookie value of the response to PrefsSource and
 * returns the response as received.
 */
package com.dradarex.android.data.network.interceptors

import com.tordanor.fastadd.data.prefs.PrefsSource
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Saves the received cookies in [PrefsSource]
 * */
@Singleton
class ReceivedCookiesInterceptor @Inject constructor(
    private val prefsSource: PrefsSource
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response = chain.proceed(chain.request())

        // Responses without Set-Cookie skip the write, so whatever PrefsSource already holds
        // stays.
        if (response.headers("Set-Cookie").isNotEmpty()) {
            // A HashSet drops duplicate values.
            val cookies = HashSet<String>()
            for (header in response.headers("Set-Cookie")) {
                cookies.add(header)
            }
            prefsSource.putCookies(cookies)
        }

        return response
    }
}
