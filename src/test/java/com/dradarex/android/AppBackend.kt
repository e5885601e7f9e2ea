/*
 * These helpers are shared by the app tests. One pair starts and stops a BackendServer and points
 * the app's endpoints at it through system properties. until polls a value while draining the
 * Robolectric main looper.
 */
package com.dradarex.android

import android.os.Looper
import android.provider.Settings
import backend.BackendServer
import com.tordanor.fastadd.FastAdd
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the backend stand-in for a new app process and points the app at it: FastAdd parses its script again, the
 * device has its id, and the API and remote config are served from the returned address.
 */
fun BackendServer.startForApp(): String {
    // FastAdd.screens is static and outlives each app instance in the JVM, so without clearing it
    // a test would see screens left from the previous test.
    FastAdd.screens.clear()
    val base = start()
    // A fixed ANDROID_ID gives every run the same device id, so requests keyed on it behave the
    // same from test to test.
    Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    System.setProperty("dradarex.baseUrl", base)
    System.setProperty("firebase.remoteconfig.url", "$base/remote-config")
    return base
}

/** Stops the stand-in and clears the addresses that [startForApp] set. */
fun BackendServer.stopForApp() {
    stop()
    listOf("dradarex.baseUrl", "firebase.remoteconfig.url").forEach(System::clearProperty)
}

/** Runs the main looper (where viewModelScope resumes) until the value is there, failing after about 4 s. */
fun <T> until(what: String, value: () -> T?): T {
    // Each of the 400 rounds drains the looper and then sleeps 10 ms, so 400 × 10 ms = 4000 ms of
    // sleep gives the limit. A null result means not ready yet; any non-null value ends the wait
    // and is returned.
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        Thread.sleep(10)
    }
    // fail throws an AssertionError; the extra throw only gives the block a Nothing ending, so it
    // needs no value of T.
    fail("timed out waiting for $what"); throw AssertionError()
}
