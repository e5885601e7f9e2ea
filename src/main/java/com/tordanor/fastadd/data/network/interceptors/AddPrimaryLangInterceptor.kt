/*
 * Adds a client-primary-language header carrying the stored language id, but only to requests made
 * while the user is signed out; requests made while signed in pass through unchanged.
 */
package com.tordanor.fastadd.data.network.interceptors

import com.tordanor.fastadd.data.prefs.PrefsSource
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class AddPrimaryLangInterceptor @Inject constructor(
    private val prefsSource: PrefsSource
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val modifiedRequest = chain.request().newBuilder()

        if (!prefsSource.isUserSignedIn) {
            val primaryLang = prefsSource.getString(PREF_LANG_ID_KEY)
            // getString returns an empty string when the key was never stored, so an unset
            // language adds no header; a stored value "2" would be sent as
            // client-primary-language: 2.
            if (primaryLang.isNotEmpty()) {
                modifiedRequest.addHeader(PREF_LANG_ID_HEADER, primaryLang)
            }
        }

        return chain.proceed(modifiedRequest.build())
    }

    private companion object {

        @Deprecated(
            message = "temp solution",
            replaceWith = ReplaceWith(expression = "R.constant.PREF_LANG_ID_KEY")
        )
        const val PREF_LANG_ID_KEY = "pref_lang_id"

        @Deprecated(
            message = "temp solution",
            replaceWith = ReplaceWith(expression = "R.constant.PREF_LANG_ID_HEADER")
        )
        const val PREF_LANG_ID_HEADER = "client-primary-language"
    }
}
