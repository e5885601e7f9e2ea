/*
 * Bridges Remote Config update callbacks into a coroutine channel. Each update is offered with
 * trySend, which does not suspend and drops the update if the channel cannot take it, and errors
 * are ignored. The producer then suspends until the channel closes, after which the unregister
 * action built from the listener registration runs.
 */
package remoteconfig

import app.remoteconfig.ListenerUnregisterAction
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<ConfigUpdate>.ConfigUpdatesProducer(remoteConfig: FirebaseRemoteConfig) {
    val callBack = remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
        override fun onUpdate(configUpdate: ConfigUpdate) {
            trySend(configUpdate)
        }

        override fun onError(error: FirebaseRemoteConfigException) {
            // ignore error
        }
    })
    awaitClose(ListenerUnregisterAction(callBack, 1))
}
