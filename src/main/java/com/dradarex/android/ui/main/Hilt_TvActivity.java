/*
 * Injects TvActivity's fields once. The constructor registers a listener that calls inject when a
 * context becomes available, and inject casts this to reach the component and its TvActivity entry
 * point.
 */
package com.dradarex.android.ui.main;


import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

// GENERATED CODE - DO NOT MODIFY BY HAND
public abstract class Hilt_TvActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_TvActivity() {
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((TvActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_TvActivity>unsafeCast(this)).generatedComponent()).injectTvActivity(UnsafeCasts.<TvActivity>unsafeCast(this));
    }
  }
}
