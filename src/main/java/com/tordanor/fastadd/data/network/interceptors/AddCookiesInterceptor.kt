/*
 * Attaches every cookie string saved in PrefsSource to each outgoing request, one Cookie header
 * per stored value, so values saved by ReceivedCookiesInterceptor are sent back on later calls.
 */
package com.tordanor.fastadd.data.network.interceptors

import com.tordanor.fastadd.data.prefs.PrefsSource
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class AddCookiesInterceptor @Inject constructor(
    private val prefsSource: PrefsSource
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()

        prefsSource.cookies.forEach {
            builder.addHeader("Cookie", it)
        }

        return chain.proceed(builder.build())
    }
}
