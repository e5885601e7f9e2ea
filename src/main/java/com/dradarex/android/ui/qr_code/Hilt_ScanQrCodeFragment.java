/*
 * Base class for ScanQrCodeFragment that attaches it to Hilt's fragment component. The first
 * onAttach wraps the host context, and a lazily built FragmentComponentManager supplies the
 * component that injects the fragment through ScanQrCodeFragment_GeneratedInjector. The wrapper is
 * then handed out by getContext and the inflater, and the default view model factory is routed
 * through Hilt.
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

public abstract class Hilt_ScanQrCodeFragment<T extends BaseViewModel> extends BaseFragment<T> implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * When true, getContext still returns the wrapper once super.getContext() has become null; the
   * value is captured together with the wrapper.
   */
  public boolean contextFixDisabled;

  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before injection, so a second onAttach call (both overloads can run for one attach) does
   * not inject again.
   */
  public boolean injected = false;

  public Hilt_ScanQrCodeFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile read plus the second check inside the lock ensure that only one manager is ever
    // assigned, even under concurrent calls.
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
    // A wrapper left from an earlier attach must point at this same activity; otherwise the check
    // fails, because the fragment would keep a component from the old host.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((ScanQrCodeFragment_GeneratedInjector) generatedComponent()).injectScanQrCodeFragment(UnsafeCasts.<ScanQrCodeFragment>unsafeCast(this));
    }
  }

  public final void ensureContextWrapper() {
    // The wrapper is built once and reused; later attaches to the same activity keep the first
    // wrapper and the first flag value.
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
      ((ScanQrCodeFragment_GeneratedInjector) generatedComponent()).injectScanQrCodeFragment(UnsafeCasts.<ScanQrCodeFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null only when the fragment has no context and the fix is enabled; otherwise it
    // returns the wrapper, creating it if needed.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
