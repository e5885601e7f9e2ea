/*
 * Delegates to NetworkClient.logout with no arguments and returns whatever that call returns.
 */
package app.creators

import com.dradarex.android.data.network.NetworkClient

suspend fun NetworkClient.LogoutCall() = this.logout()
