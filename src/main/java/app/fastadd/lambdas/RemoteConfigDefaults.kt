/*
 * Shared Remote Config settings block that sets the minimum fetch interval to one hour (3600
 * seconds).
 */
package app.fastadd.lambdas

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object RemoteConfigDefaults {

    val DEFAULTS: FirebaseRemoteConfigSettings.Builder.() -> Unit = {
        setMinimumFetchIntervalInSeconds(3600)
    }
}
