/*
 * Bridges Remote Config update callbacks into a channel: collectUpdates registers a listener built
 * with the config and this producer scope, then suspends until the channel closes and removes the
 * listener, so registration lasts exactly as long as collection.
 */
package app.remoteconfig

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.`RemoteConfigKt$configUpdates$1$registration$1`
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

private class ConfigUpdatesCollector(private val config: FirebaseRemoteConfig) {
    suspend fun ProducerScope<ConfigUpdate>.collectUpdates() {
        val listenerRegistration =
            config.addOnConfigUpdateListener(`RemoteConfigKt$configUpdates$1$registration$1`(config, this))

        // Keep the listener registered until the flow is closed.
        awaitClose { listenerRegistration.remove() }
    }
}
