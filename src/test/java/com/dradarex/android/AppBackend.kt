package com.dradarex.android

import android.provider.Settings
import backend.BackendServer
import com.tordanor.fastadd.FastAdd
import org.robolectric.RuntimeEnvironment

/**
 * Starts the backend stand-in for a new app process and points the app at it: FastAdd parses its script again, the
 * device has its id, and the API and remote config are served from the returned address.
 */
fun BackendServer.startForApp(): String {
    FastAdd.screens.clear()
    val base = start()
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
