/*
 * Base activity that gives FastAddActivity Hilt injection: when a context becomes available it
 * injects once through an activity component manager, created lazily under a lock. View-model
 * creation goes through Hilt's factory, which wraps the platform default.
 */
package com.tordanor.fastadd.ui.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FastAddActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_FastAddActivity() {
    // Injection waits for the context-available callback instead of running in the constructor.
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The field is volatile, so after the first build readers skip the lock, while the lock makes
    // sure only one manager is created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    // The flag makes later calls do nothing, so fields are injected at most once per instance.
    if (!injected) {
      injected = true;
      ((FastAddActivity_GeneratedInjector) generatedComponent()).injectFastAddActivity(UnsafeCasts.<FastAddActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
