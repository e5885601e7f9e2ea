/*
 * Builds the analytics user record from the network and location data in the given UserGuid plus
 * the profile fetched from the repository, stores it in STPAnalytixUVO.userInfo, and only then
 * calls onComplete. Missing text values fall back to empty strings.
 */
package app.async

import com.tordanor.stpanalytix.STPAnalytixUVO
import com.tordanor.stpanalytix.UserInfoUVO
import com.dradarex.android.data.models.UserGuid
import com.dradarex.android.data.models.UserProfilePayload
import com.dradarex.android.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope

class AnalyticsUserInfoCoroutine(
    private val model: BaseViewModel,
    private val gid: UserGuid,
    private val onComplete: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends on the repository fetch; a null payload leaves every profile-derived field
        // empty, and if the fetch throws, onComplete is never reached.
        val userInfo = model.repository.getUserInfo().data as UserProfilePayload?

        STPAnalytixUVO.userInfo = UserInfoUVO(
            networkIp = gid.ip ?: "",
            networkIsp = "",
            country = gid.location?.country ?: "",
            city = gid.location?.city ?: "",
            latitude = gid.location?.latitude.toString(),
            longitude = gid.location?.longitude.toString(),
            contentUserSubscriberId = gid.userGuid ?: "",
            contentUserAccountNumber = userInfo?.birthday ?: "",
            contentUserProfileId = userInfo?.gender ?: "",
            contentUserProfileName = "",
            primaryLanguageIso = gid.primaryLanguageIso?.uppercase() ?: ""
        )
        // Runs after userInfo has been assigned, so the callback can rely on the record being in
        // place.
        onComplete()
    }

}
