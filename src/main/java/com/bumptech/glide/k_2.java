/*
 * On reconnection only, has the tracker restart its requests; losing the connection does nothing.
 */
package com.bumptech.glide;

import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.RequestTracker;

/** Restarts requests when connectivity comes back. */
public final class k_2 implements ConnectivityMonitor.ConnectivityListener {
  public final RequestManager b;
  public final RequestTracker a;

  public k_2(RequestManager requestManager, RequestTracker requestTracker) {
    this.b = requestManager;
    this.a = requestTracker;
  }

  @Override
  public void onConnectivityChanged(boolean isConnected) {
    if (isConnected) {
      // Locks the request manager so the restart does not interleave with other code synchronized
      // on it.
      synchronized (b) {
        a.restartRequests();
      }
    }
  }
}
