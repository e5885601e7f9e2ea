/*
 * Reads the device advertising ID on the IO dispatcher by starting the client and taking its info,
 * and returns an empty string when the ID is null or any exception is thrown.
 */
package com.dradarex.android.ui.main

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainViewModel.AdvertisingInfo.getAdvertisingIdCoroutine(): String {
    return withContext(Dispatchers.IO) {
        try {
            this@getAdvertisingIdCoroutine.advertisingIdClient.start()
            val info: AdvertisingIdClient.Info = this@getAdvertisingIdCoroutine.advertisingIdClient.info
            info.id ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
