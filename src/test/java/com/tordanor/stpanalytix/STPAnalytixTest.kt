/*
 * Makes Robolectric report an internet-capable active network and checks that one session-start
 * event reaches the local BackendServer. The event arrives as a body posted under /analytics, in
 * the form of an INSERT row that carries the event name and values from the user info.
 */
package com.tordanor.stpanalytix

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.dradarex.android.AppRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** UVO analytics events posted to the backend stand-in's analytics address (what Remote Config android_listenerDomain names). */
@RunWith(AppRunner::class)
class STPAnalytixTest {
    private val server = BackendServer()
    private lateinit var base: String

    @Before fun start() {
        base = server.start()
        val context = RuntimeEnvironment.getApplication()
        // Sets a fixed ANDROID_ID so any code reading the device id gets the same value in every
        // run.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // An online device: its active network has internet access.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }
    @After fun stop() = server.stop()

    @Test fun sessionStartReachesTheAnalyticsServer() {
        // The server records the body of every request whose path starts with /analytics, so this
        // URL lands in server.analytics.
        STPAnalytixUVO.initialize(RuntimeEnvironment.getApplication(), "$base/analytics",
            "devices", "key", "app", "v.2.5", "uvo")
        STPAnalytixUVO.userInfo = UserInfoUVO("10.0.0.1", "", "UA", "Kyiv", "50.4", "30.5", "guid-1", "", "", "", "UK")
        STPAnalytixUVO.sendSessionStartEvent("")

        // Checked right after the send with no waiting, so the test relies on the post being
        // complete by the time sendSessionStartEvent returns.
        assertEquals(1, server.analytics.size)
        val row = server.analytics[0]
        // Passing the row as the message prints the whole body if the assertion fails.
        assertTrue(row, row.startsWith("INSERT INTO uvo_values VALUES ("))
        assertTrue(row, row.contains("'session_start'") && row.contains("'guid-1'") && row.contains("'UK'"))
    }
}
