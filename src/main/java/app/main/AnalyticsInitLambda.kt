/*
 * Sets up the analytics library once a user profile result arrives, copies two profile fields into
 * its user info, then tells the activity's view model that remote config is fetched.
 */
package app.main

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.tordanor.stpanalytix.STPAnalytixUVO
import com.dradarex.android.R
import com.dradarex.android.data.models.UserProfilePayload
import com.dradarex.android.ui.main.BaseActivity

class AnalyticsInitLambda(

    private val activity: BaseActivity,
    private val baseUrl: String,

) : (UserProfilePayload?) -> Unit {

    override fun invoke(payload: UserProfilePayload?) {
        // Only a SUCCESS status from Play Services selects the Google app name; any other status
        // selects the Amazon app name.
        val app = if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS){
            activity.getString(R.string.google_app_name)
        } else {
            activity.getString(R.string.amazon_app_name)
        }
        val appVersion = "v.2.5"
        val tenantName = "uvo"
        STPAnalytixUVO.initialize(
            context = activity.applicationContext,
            baseUrl = baseUrl,
            user = "devices",
            password = "ANALYTICS_KEY_PLACEHOLDER",
            appName = app,
            accountCode = appVersion,
            contentProviderId = tenantName
        )
        // A null payload or null field stores an empty string; if userInfo is null after
        // initialize, both assignments are skipped.
        STPAnalytixUVO.userInfo?.contentUserAccountNumber = payload?.birthday ?: "" // Birthday
        STPAnalytixUVO.userInfo?.contentUserProfileId = payload?.gender ?: ""        // Gender
        activity.viewModel.setRemoteConfigFetched()
    }

}
