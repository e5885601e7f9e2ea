/*
 * Builds the app's OkHttp client through OkHttpModule with its four interceptors and points
 * NetworkClient at a port nothing listens on. getUserInfo must then return a
 * ResultWrapper.NetworkError result.
 */
package com.dradarex.android.data.network

import android.content.Context
import android.provider.Settings
import com.dradarex.android.AppRunner
import com.dradarex.android.data.network.interceptors.AddCookiesInterceptor
import com.dradarex.android.data.network.interceptors.AddPrimaryLangInterceptor
import com.dradarex.android.data.network.interceptors.CustomHeaderInterceptor
import com.dradarex.android.data.network.interceptors.ReceivedCookiesInterceptor
import com.dradarex.android.di.OkHttpModule
import com.tordanor.fastadd.data.prefs.PrefsSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The app's NetworkClient, on its OkHttp client, when the server can't be reached. */
@RunWith(AppRunner::class)
class NetworkClientTest {
    @Test
    fun noServerGivesANetworkError() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // A device has an ANDROID_ID; the app's headers are built from it.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val prefs = PrefsSource(context.getSharedPreferences("offline", Context.MODE_PRIVATE))
        val http = OkHttpModule().provideHttpClient(CustomHeaderInterceptor(context), AddCookiesInterceptor(prefs),
            AddPrimaryLangInterceptor(prefs), ReceivedCookiesInterceptor(prefs), context)
        // Binding port 0 finds a free port, and use closes the socket at once, so a connection
        // there is refused.
        val port = java.net.ServerSocket(0).use { it.localPort }
        val client = NetworkClient(http, Dispatchers.IO).apply { initRestApi("http://127.0.0.1:$port") }
        assertTrue(client.getUserInfo() is ResultWrapper.NetworkError)
    }
}
