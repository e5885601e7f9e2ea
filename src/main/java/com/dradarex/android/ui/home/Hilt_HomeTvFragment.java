/*
 * Base class for HomeTvFragment that runs Hilt injection on attach and wraps its Context. The
 * manager for the fragment's component is created lazily under a lock, and generatedComponent()
 * exposes the component from it. The first onAttach of either overload casts the component to
 * HomeTvFragment_GeneratedInjector and injects the fragment. getContext() and
 * onGetLayoutInflater() supply wrapped contexts, and view-model creation goes through Hilt's
 * fragment factory.
 */
package com.dradarex.android.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.dradarex.android.ui.base.BaseFragment;
import com.dradarex.android.ui.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HomeTvFragment<T extends BaseViewModel> extends BaseFragment<T> implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * Volatile, paired with the lock below, so the manager is created once and is seen fully built
   * by any thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Decides whether getContext() gives null or the kept wrapper once the base context is null.
   */
  public boolean fragmentContextFixDisabled;

  /**
   * Guards injection: both onAttach overloads check it, so the injector runs at most once per
   * instance.
   */
  public boolean injected = false;

  /**
   * Creates the wrapper and reads the flag only on the first call; later calls keep the same
   * wrapper.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
          }
        }
    }
    return componentManager;
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrappedContext = contextWrapper;
    // Fails if an earlier wrapper points at another activity, because the old wrapper must not
    // outlive its activity.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((HomeTvFragment_GeneratedInjector) generatedComponent()).injectHomeTvFragment(UnsafeCasts.<HomeTvFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((HomeTvFragment_GeneratedInjector) generatedComponent()).injectHomeTvFragment(UnsafeCasts.<HomeTvFragment>unsafeCast(this));
    }
  }

  public Hilt_HomeTvFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: after detach with the flag false, super.getContext() is null and callers get null
    // instead of the stale wrapper.
    if (super.getContext() == null && !fragmentContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt view models are built by Hilt, while others use the
    // default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive the wrapped context, so their lookups reach this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
