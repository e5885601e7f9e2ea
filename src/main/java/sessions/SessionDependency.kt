/*
 * Holds a Mutex together with a mutable SessionSubscriber slot that defaults to null.
 */
package sessions

import com.google.firebase.sessions.api.SessionSubscriber

import kotlinx.coroutines.sync.Mutex

internal data class Dependency(
    val mutex: Mutex,
    var subscriber: SessionSubscriber? = null
)
