/*
 * Base for LiveFragment, a BaseFragment typed by a BaseViewModel, that connects it to Hilt's
 * fragment component. The first onAttach wraps the host context, gets the component from a lazily
 * built FragmentComponentManager, and injects the subclass once through
 * LiveFragment_GeneratedInjector. Both onAttach overloads share the injected flag, so whichever
 * runs first does the injection. getContext and the layout inflater return wrapped contexts, and
 * the default ViewModel factory goes through Hilt's fragment factory.
 */
package com.dradarex.android.ui.live;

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

public abstract class Hilt_LiveFragment<T extends BaseViewModel> extends BaseFragment<T> implements GeneratedComponentManagerHolder {
  /** The ContextWrapper for this Fragment. */
  public ContextWrapper contextWrapper;

  /** Whether the getContext fix is disabled. */
  public boolean contextFixDisabled;

  /**
   * Stays null until componentManager first runs; volatile so the double-checked lock hands other
   * threads a completely built manager.
   */
  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Raised before the inject call so a later onAttach overload does not inject again.
   */
  public boolean injected = false;

  /**
   * Passes the layout resource id to BaseFragment unchanged.
   */
  public Hilt_LiveFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first test skips locking once the manager exists; the second, under the lock, keeps two
    // racing threads from both creating one.
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return fragmentComponentManager;
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // If a wrapper already exists, the activity it resolves to must be the one now attaching,
    // otherwise checkState throws.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((LiveFragment_GeneratedInjector) generatedComponent()).injectLiveFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((LiveFragment_GeneratedInjector) generatedComponent()).injectLiveFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Uses super.getContext, not this class's override, because the override calls
      // ensureContextWrapper and would loop while the wrapper is still null.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // A detached fragment with the fix flag unset returns null; with the flag set the wrapper is
    // returned, and it is created here if missing.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a context built from the inflater and this fragment, so inflated views see
    // that context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is given the superclass factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
