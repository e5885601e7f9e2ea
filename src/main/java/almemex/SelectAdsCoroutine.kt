/*
 * Suspends on the holder's manager to run ad selection and returns its outcome; a null manager
 * throws NullPointerException.
 */
package almemex

import androidx.privacysandbox.ads.adservices.adselection.AdSelectionConfig
import androidx.privacysandbox.ads.adservices.adselection.AdSelectionOutcome

internal suspend fun AlmeMexHolder.SelectAdsCoroutine(config: AdSelectionConfig): AdSelectionOutcome = this.manager!!.selectAds(config)
