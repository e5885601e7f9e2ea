/*
 * Fragment base that connects a subclass to Hilt. When attached, it wraps the host context,
 * creates a FragmentComponentManager only when first needed, and injects the fragment once through
 * FavoritesFragment_GeneratedInjector. getContext and onGetLayoutInflater return the wrapped
 * context, so inflated views and context lookups reach the fragment's component.
 * getDefaultViewModelProviderFactory puts Hilt's view model factory in front of the default one.
 */
package com.dradarex.android.ui.favourites;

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

public abstract class Hilt_FavoritesFragment<T extends BaseViewModel> extends BaseFragment<T> implements GeneratedComponentManagerHolder {
  /**
   * Created by the first ensureContextWrapper call and never cleared in this class, so later
   * attaches reuse it.
   */
  public ContextWrapper contextWrapper;

  /**
   * Stays false until ensureContextWrapper first runs; getContext reads it to decide what to
   * return after detachment.
   */
  public boolean contextFixDisabled;

  /**
   * volatile so the unlocked check in componentManager sees a fully built manager on any thread.
   */
  public volatile FragmentComponentManager cachedComponentManager;

  public final Object lock = new Object();

  /**
   * Needed because Fragment.onAttach(Context) calls onAttach(Activity) when the host has an
   * activity, so both overrides run during one attach and only the first may inject.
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
    // Double-checked locking: the lock is taken only while the manager is still null, and the
    // second check stops two threads from each building one.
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
    // If a wrapper already exists from an earlier attach, it must belong to this same activity;
    // attaching to a different activity afterward throws IllegalStateException.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    // The wrapper is created before injection so that injected members can see the wrapped
    // context.
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((FavoritesFragment_GeneratedInjector) generatedComponent()).injectFavoritesFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((FavoritesFragment_GeneratedInjector) generatedComponent()).injectFavoritesFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a context tied to the fragment's component rather than
    // only to the activity.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /*fragment=*/ this));
  }

  public Hilt_FavoritesFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // After detachment super.getContext is null. With the fix active this returns null; with it
    // disabled it returns the old wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt build view models listed in its key set and falls back to the default factory for
    // all others.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
