/*
 * Suspends on the holder's manager to report an impression; a null manager throws
 * NullPointerException.
 */
package almemex

import androidx.privacysandbox.ads.adservices.adselection.ReportImpressionRequest

internal suspend fun AlmeMexHolder.ReportImpressionCoroutine(reportImpressionRequest: ReportImpressionRequest) {
    this.manager!!.reportImpression(reportImpressionRequest)
}
