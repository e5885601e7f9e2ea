/*
 * Hooks Hilt into the TV profile fragment's lifecycle. Attaching wraps the host context, creates
 * the fragment component on first use and injects the fragment's fields a single time through
 * ProfileTvFragment_GeneratedInjector. getContext and the layout inflater expose the wrapped
 * context so lookups find that component, and the default view model factory is wrapped so Hilt
 * view models can be created. Each onAttach overload calls ensureContextWrapper before any wrapper
 * is handed out.
 */
package com.dradarex.android.ui.logout.profile;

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

// GENERATED CODE - DO NOT MODIFY BY HAND
public abstract class Hilt_ProfileTvFragment<T extends BaseViewModel> extends BaseFragment<T> implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  /**
   * volatile so that threads reading the field outside the lock in componentManager see a
   * completely built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_ProfileTvFragment(int layoutResID) {
    super(layoutResID);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked creation: the first null test avoids locking after setup, and the second
    // keeps two racing threads from building two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  // Lazily wraps the host context for Hilt injection.
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Set alongside the first wrapper; before that it is false, so getContext yields null while
      // the fragment has no host.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Reattaching is accepted only to the same activity the current wrapper was built for; any
    // other activity trips this check, since the wrapper would point at the old host.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();

    // Setting the flag first means repeat attaches, or both overloads firing for one attach,
    // inject a single time.
    if (!injected) {
      injected = true;
      ((ProfileTvFragment_GeneratedInjector) generatedComponent()).injectProfileTvFragment(UnsafeCasts.<ProfileTvFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();

    if (!injected) {
      injected = true;
      ((ProfileTvFragment_GeneratedInjector) generatedComponent()).injectProfileTvFragment(UnsafeCasts.<ProfileTvFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Example: once detached, super.getContext() is null; with the flag false the result is null,
    // and with it true the earlier wrapper comes back.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapped context, so views inflated here can reach this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
