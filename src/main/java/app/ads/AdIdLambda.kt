/*
 * Builds a suspend lambda that fetches the advertising ID from the given AdIdManager each time it
 * is run.
 */
package app.ads

import androidx.privacysandbox.ads.adservices.adid.AdId
import androidx.privacysandbox.ads.adservices.adid.AdIdManager
import kotlinx.coroutines.CoroutineScope

internal fun AdIdLambda(adIdManager: AdIdManager): suspend CoroutineScope.() -> AdId = {
    adIdManager.getAdId()
}
