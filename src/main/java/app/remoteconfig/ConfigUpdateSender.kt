/*
 * Runnable that pushes one remote config update into a producer's channel, blocking its thread
 * until the channel accepts it or closes.
 */
package app.remoteconfig

import com.google.firebase.remoteconfig.ConfigUpdate
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

private class ConfigUpdateSender(
    private val scope: ProducerScope<ConfigUpdate>,
    private val update: ConfigUpdate,
) : Runnable {
    override fun run() {
        scope.trySendBlocking(update)
    }
}
