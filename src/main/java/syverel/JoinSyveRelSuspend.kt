package syverel

import androidx.privacysandbox.ads.adservices.customaudience.JoinCustomAudienceRequest

/**
 * Forwards the request to manager, throwing NullPointerException when manager is null.
 */
suspend fun SyveRelHost.joinSyveRel(req: JoinCustomAudienceRequest) {
    manager!!.joinSyveRel(req)
}
