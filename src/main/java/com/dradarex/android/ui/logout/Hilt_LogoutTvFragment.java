/*
 * Connects the logout TV fragment to Hilt's fragment component. Attaching wraps the host context
 * once and injects LogoutTvFragment a single time through LogoutTvFragment_GeneratedInjector.
 * componentManager() creates its FragmentComponentManager lazily under a lock, and
 * generatedComponent() reads the component from it. getContext and the layout inflater expose the
 * wrapped context, and ViewModel creation uses Hilt's fragment factory. The fragment must be
 * attached before its context or component is used.
 */
package com.dradarex.android.ui.logout;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.dradarex.android.ui.base.BaseFragment;
import com.dradarex.android.ui.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LogoutTvFragment<T extends BaseViewModel> extends BaseFragment<T> implements GeneratedComponentManagerHolder {
  /**
   * Wrapped host context; stays null until first attach or getContext, then is kept.
   */
  public ContextWrapper componentContext;

  /**
   * Controls whether getContext still hands out the wrapper after the superclass context becomes
   * null.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile field read without the lock in componentManager(), so publication of the manager is
   * visible to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * One-shot flag, so injection runs once per fragment instance.
   */
  public boolean injected = false;

  @NonNull
  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Second null check inside the lock keeps two threads from each creating a manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Reattaching to another activity makes this false and the check throws, since the wrapper
    // still points at the old activity.
    boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(componentContext) == activity;
    Preconditions.checkState(
        sameActivity,
        "onAttach called multiple times with different Context! " + 
        "Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((LogoutTvFragment_GeneratedInjector) this.generatedComponent()).injectLogoutTvFragment(UnsafeCasts.<LogoutTvFragment>unsafeCast(this));
    }
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // Goes to super.getContext() because the overridden getContext calls this method.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: detached with the fix enabled, the superclass context is null, so this returns
    // null.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  @CallSuper
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      // Set first so the injector call cannot run again on a later attach.
      injected = true;
      ((LogoutTvFragment_GeneratedInjector) this.generatedComponent()).injectLogoutTvFragment(UnsafeCasts.<LogoutTvFragment>unsafeCast(this));
    }
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @NonNull
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloned inflater carries a context tied to this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public Hilt_LogoutTvFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }
}
