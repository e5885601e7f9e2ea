/*
 * Base class for TvQrCodeFragment that binds it to Hilt's fragment component. Attaching creates a
 * context wrapper for this fragment, obtains the component from a lazily made
 * FragmentComponentManager, and injects the fragment once via TvQrCodeFragment_GeneratedInjector.
 * getContext and onGetLayoutInflater reuse the wrapper, and view models come from Hilt's fragment
 * factory.
 */
package com.dradarex.android.ui.qr_code;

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

public abstract class Hilt_TvQrCodeFragment<T extends BaseViewModel> extends BaseFragment<T> implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * Copied from the library flag when the wrapper is first built; it decides whether getContext
   * returns null or the wrapper after detach.
   */
  public boolean contextFixDisabled;

  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Flipped to true before injecting, so a repeated onAttach on the same instance skips injection.
   */
  public boolean injected = false;

  public Hilt_TvQrCodeFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first null check avoids locking on later calls; the second check, under the lock, stops
    // two threads from each creating a manager.
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return fragmentComponentManager;
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Checks that a wrapper kept from a previous attach still resolves to the activity now
    // attaching, and fails otherwise.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((TvQrCodeFragment_GeneratedInjector) generatedComponent()).injectTvQrCodeFragment(UnsafeCasts.<TvQrCodeFragment>unsafeCast(this));
    }
  }

  public final void ensureContextWrapper() {
    // Only the first call creates the wrapper and reads the flag; afterwards both values stay
    // fixed for this instance.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((TvQrCodeFragment_GeneratedInjector) generatedComponent()).injectTvQrCodeFragment(UnsafeCasts.<TvQrCodeFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: once detached with the fix enabled, super.getContext() is null and this returns
    // null; with the fix disabled, it returns the existing wrapper instead.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here receive a context wrapped around this fragment, which lets them reach
    // its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
