/*
 * Adds each cookie string stored in PrefsSource to every outgoing request as a separate Cookie
 * header, then forwards the rebuilt request.
 */
package com.dradarex.android.data.network.interceptors

import com.tordanor.fastadd.data.prefs.PrefsSource
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Adds the stored cookies to each request
 * */
@Singleton
class AddCookiesInterceptor @Inject constructor(
    private val prefsSource: PrefsSource
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder: Request.Builder = chain.request().newBuilder()
        // addHeader appends, so Cookie headers already on the request stay; an empty store adds
        // none.
        for (cookie in prefsSource.cookies) {
            builder.addHeader("Cookie", cookie)
        }
        return chain.proceed(builder.build())
    }
}
