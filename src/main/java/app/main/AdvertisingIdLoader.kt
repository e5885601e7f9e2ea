/*
 * Reads the device's advertising ID info and turns its limit-ad-tracking flag into two opposite
 * flag strings: tracking not limited gives ("1", "0"), limited gives ("0", "1").
 */
package app.main

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

class AdvertisingIdLoader(private val context: Context) {

    suspend fun load(): Pair<String, String> {
        val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
        val isLimitAdTrackingEnabled = info.isLimitAdTrackingEnabled

        val termsConditions = if (!isLimitAdTrackingEnabled) "1" else "0"
        val privacyPolicy = if (!isLimitAdTrackingEnabled) "0" else "1"

        return Pair(termsConditions, privacyPolicy)
    }
}
