/*
 * Fragment base that gives a subclass Hilt injection and Hilt view models. Attaching wraps the
 * host context, creates the FragmentComponentManager the first time it is needed, and injects once
 * through CategoryFragment_GeneratedInjector. The wrapped context is then handed out by getContext
 * and used for layout inflation, so views reach the fragment's component. View models go through
 * Hilt's factory before the default one.
 */
package com.dradarex.android.ui.grid;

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

public abstract class Hilt_CategoryFragment<T extends BaseViewModel> extends BaseFragment<T> implements GeneratedComponentManagerHolder {
  /**
   * Made by the first ensureContextWrapper call and kept for the life of the object, since nothing
   * here resets it.
   */
  public ContextWrapper contextWrapper;

  /**
   * Defaults to false before the first ensureContextWrapper call and decides getContext's
   * behaviour once the fragment is detached.
   */
  public boolean contextFixDisabled;

  /**
   * volatile makes the lock-free null check in componentManager safe to read from another thread.
   */
  public volatile FragmentComponentManager cachedComponentManager;

  public final Object lock = new Object();

  /**
   * Prevents double injection: super.onAttach(context) calls the onAttach(Activity) override when
   * there is an activity, so both overrides reach this check in one attach.
   */
  public boolean injected = false;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Takes the lock only while the manager is null and checks again inside it, so only one
    // manager is ever assigned.
    if (cachedComponentManager == null) {
      synchronized (lock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = new FragmentComponentManager(/*fragment=*/ this);
        }
      }
    }
    return cachedComponentManager;
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A wrapper left from a previous attach must point to the same activity; otherwise this throws
    // IllegalStateException.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    // Runs before injection so the injected members can use the wrapped context.
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((CategoryFragment_GeneratedInjector) generatedComponent()).injectCategoryFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((CategoryFragment_GeneratedInjector) generatedComponent()).injectCategoryFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a fragment wrapper gives inflated views the fragment's component
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /*fragment=*/ this));
  }

  public Hilt_CategoryFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // When detached, super.getContext is null; this returns null unless the fix is disabled, in
    // which case the retained wrapper is returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory handles view models in its key set and falls back to the default
    // factory for the rest.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
