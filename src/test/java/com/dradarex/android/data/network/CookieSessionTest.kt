/*
 * Checks that the two cookie interceptors, sharing one PrefsSource, carry a session cookie from
 * one response into the next request. The server is a JDK HttpServer that records each request's
 * Cookie header.
 */
package com.dradarex.android.data.network

import android.content.Context
import com.dradarex.android.data.network.interceptors.AddCookiesInterceptor
import com.dradarex.android.data.network.interceptors.ReceivedCookiesInterceptor
import com.sun.net.httpserver.HttpServer
import com.tordanor.fastadd.data.prefs.PrefsSource
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.dradarex.android.AppRunner
import org.robolectric.RuntimeEnvironment

/** The session cookie a response sets is stored and sent back with the next request. */
@RunWith(AppRunner::class)
class CookieSessionTest {
    @Test
    fun storedCookieGoesBackWithTheNextRequest() {
        val seen = mutableListOf<String?>()
        // Port 0 lets the system pick a free loopback port, which is read back later from
        // server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            seen += ex.requestHeaders.getFirst("Cookie")
            if (ex.requestURI.path == "/signin") ex.responseHeaders.add("Set-Cookie", "session=abc")
            // A length of -1 sends the 200 with no body.
            ex.sendResponseHeaders(200, -1); ex.close()
        }
        server.start()
        try {
            val context = RuntimeEnvironment.getApplication()
            val prefs = PrefsSource(context.getSharedPreferences("test", Context.MODE_PRIVATE))
            // Both interceptors get the same prefs: the receiving one stores the cookie there and
            // the adding one reads it back, which is how the cookie reaches the second call.
            val client = OkHttpClient.Builder()
                .addInterceptor(AddCookiesInterceptor(prefs))
                .addInterceptor(ReceivedCookiesInterceptor(prefs))
                .build()
            val base = "http://127.0.0.1:${server.address.port}"
            client.newCall(Request.Builder().url("$base/signin").build()).execute().close()
            client.newCall(Request.Builder().url("$base/users/current").build()).execute().close()
            // The calls are synchronous, so seen first holds the sign-in sent with no cookie, then
            // the second call carrying the stored one.
            assertEquals(listOf(null, "session=abc"), seen)
        } finally {
            server.stop(0)
        }
    }
}
