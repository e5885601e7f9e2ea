/*
 * Base for InfoBottomSheetFragment that connects a bottom-sheet dialog fragment to Hilt's fragment
 * component. On attach it wraps the host context, gets the component from a lazily built
 * FragmentComponentManager, and injects the subclass through
 * InfoBottomSheetFragment_GeneratedInjector once per instance. The onAttach overloads share the
 * injected flag, so injection runs at most once whichever overload runs first. getContext and the
 * layout inflater hand out wrapped contexts, and ViewModel creation goes through Hilt's fragment
 * factory.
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

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_InfoBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /** The ContextWrapper for this Fragment. */
  public ContextWrapper contextWrapper;

  /** Whether the getContext fix is disabled. */
  public boolean contextFixDisabled;

  /**
   * Built on the first componentManager call; volatile so the double-checked lock below publishes
   * a fully built manager to other threads.
   */
  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so the second onAttach overload sees it and skips a repeat injection.
   */
  public boolean injected = false;

  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked test avoids the lock once the manager exists; the test inside the lock stops
    // two threads that both saw null from each building one.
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
    // On a repeat attach the existing wrapper must resolve to this same activity, otherwise
    // checkState throws.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((InfoBottomSheetFragment_GeneratedInjector) generatedComponent()).injectInfoBottomSheetFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((InfoBottomSheetFragment_GeneratedInjector) generatedComponent()).injectInfoBottomSheetFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Reads super.getContext rather than the override, because the override calls this method
      // and would recurse while the wrapper is still null.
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
    // With no host context and the fix flag unset, returns null rather than a stale wrapper; with
    // the flag set it returns the wrapper, building it if needed.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a context built from the inflater and this
    // fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory along as the delegate for Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
