package syverel

import androidx.privacysandbox.ads.adservices.customaudience.LeaveCustomAudienceRequest

/**
 * Forwards the request to manager, throwing NullPointerException when manager is null.
 */
suspend fun SyveRelHost.leaveSyveRel(req: LeaveCustomAudienceRequest) {
    manager!!.leaveSyveRel(req)
}
