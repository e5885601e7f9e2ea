package com.dradarex.android.data.network.interceptors

import com.tordanor.fastadd.data.prefs.PrefsSource
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Interceptor that adds a HTTP header called [PREF_LANG_ID_HEADER] with the
 * value taken from [PrefsSource]. The value is the language preference of the client.
 * This is not applicable when the user is signed in
 * */
@Singleton
class AddPrimaryLangInterceptor @Inject constructor(
    private val prefsSource: PrefsSource
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder: Request.Builder = chain.request().newBuilder()
        // Signed-in users get no language header, so the stored preference only reaches the server
        // for anonymous requests.
        if(!prefsSource.isUserSignedIn) {
            val langId = prefsSource.getString(PREF_LANG_ID_KEY)
            // An empty stored value means no preference was saved; the header is then left off
            // rather than sent blank.
            if(langId.isNotEmpty()) {
                builder.addHeader(PREF_LANG_ID_HEADER, langId)
            }
        }
        return chain.proceed(builder.build())
    }

    companion object {
        private const val PREF_LANG_ID_KEY = "pref_lang_id"
        private const val PREF_LANG_ID_HEADER = "client-primary-language"
    }
}
