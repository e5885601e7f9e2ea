/*
 * Adds dependency injection and a component-aware Context to BaseFragment for
 * SelectSeasonTvFragment. When first attached, it wraps the host context and creates a
 * FragmentComponentManager on demand. It then injects the fragment one time through
 * SelectSeasonTvFragment_GeneratedInjector. Later calls to getContext, onGetLayoutInflater and the
 * default view model factory reuse that component.
 */
package com.dradarex.android.ui.tv_shows;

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

public abstract class Hilt_SelectSeasonTvFragment<T extends BaseViewModel> extends BaseFragment<T> implements GeneratedComponentManagerHolder {
  /**
   * Kept after detach. onAttach uses its activity to reject a second, different host.
   */
  public ContextWrapper contextWrapper;

  /**
   * Copied from the host context together with the wrapper; false before any attach, so getContext
   * yields null then.
   */
  public boolean contextFixDisabled;

  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Keeps injection to one call per instance, however many of the onAttach overloads run.
   */
  public boolean injected = false;

  /**
   * Private here, so only this class's attach and getContext paths create the wrapper, and only
   * the first call does any work.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking over a volatile field: the lock is taken only while the manager is
    // still missing, and the recheck prevents building it twice.
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return fragmentComponentManager;
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Fails when a fragment that already holds a wrapper is attached to another activity, which
    // would leave a stale context.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      // The cast to SelectSeasonTvFragment holds only if that is the instance's runtime class.
      injected = true;
      ((SelectSeasonTvFragment_GeneratedInjector) generatedComponent()).injectSelectSeasonTvFragment(UnsafeCasts.<SelectSeasonTvFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((SelectSeasonTvFragment_GeneratedInjector) generatedComponent()).injectSelectSeasonTvFragment(UnsafeCasts.<SelectSeasonTvFragment>unsafeCast(this));
    }
  }

  public Hilt_SelectSeasonTvFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // A null super context means the fragment is detached. Null is returned unless the host
    // disabled the fix, in which case the old wrapper comes back.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with this cloned inflater get a context backed by the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
