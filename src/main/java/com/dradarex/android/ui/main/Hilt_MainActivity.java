/*
 * Injects MainActivity at most once, when it first gets a context: inject() casts the activity to
 * a component holder, takes its component as the MainActivity injector and passes the activity in.
 */
package com.dradarex.android.ui.main;


import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

// GENERATED CODE - DO NOT MODIFY BY HAND
public abstract class Hilt_MainActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_MainActivity() {
    // Injection is deferred until the activity has a context, through the registered listener.
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final void inject() {
    // The injected flag keeps repeated calls from injecting twice.
    if (!injected) {
      // Set before injecting, so an injection that throws is not tried again.
      injected = true;
      ((MainActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_MainActivity>unsafeCast(this)).generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
    }
  }
}
