/*
 * Connects a logout-confirmation TV fragment to Hilt's fragment-level component. On attach it
 * builds a context wrapper around the host context and injects the concrete
 * LogoutConfirmTvFragment once, through the LogoutConfirmTvFragment_GeneratedInjector entry point.
 * componentManager() lazily creates the FragmentComponentManager that generatedComponent() reads.
 * getContext and onGetLayoutInflater hand out wrapped contexts so lookups and inflated views reach
 * the component. The default ViewModel factory is routed through Hilt. Attach must come first,
 * since the wrapper is built from the context the superclass holds once attached.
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

public abstract class Hilt_LogoutConfirmTvFragment<T extends BaseViewModel> extends BaseFragment<T> implements GeneratedComponentManagerHolder {
  /**
   * Wrapper around the host context; null until the first attach or getContext call creates it,
   * then reused for the fragment's lifetime.
   */
  public ContextWrapper componentContext;

  /**
   * Read once, together with the wrapper; while false, getContext reports null after the fragment
   * loses its host instead of returning the cached wrapper.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile, so the unlocked null check in componentManager() sees either null or a fully built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Stops a second injection when both onAttach overloads run or the fragment attaches again.
   */
  public boolean injected = false;

  @NonNull
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while the manager is unset, and the inner
    // check keeps two racing threads from building two managers.
    if (componentManager == null) {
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
    // True on first attach (no wrapper yet) or when the wrapper's activity is this activity;
    // attaching to a different activity fails the state check below.
    boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(componentContext) == activity;
    Preconditions.checkState(
        sameActivity,
        "onAttach called multiple times with different Context! " + 
        "Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      // Set before injecting, so injection runs at most once per instance.
      injected = true;
      ((LogoutConfirmTvFragment_GeneratedInjector) this.generatedComponent()).injectLogoutConfirmTvFragment(UnsafeCasts.<LogoutConfirmTvFragment>unsafeCast(this));
    }
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // Uses super.getContext() rather than this.getContext(), because the override calls back
      // into this method.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: after detach the superclass returns null; with the fix enabled this returns null,
    // with it disabled the cached wrapper is returned.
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
      injected = true;
      ((LogoutConfirmTvFragment_GeneratedInjector) this.generatedComponent()).injectLogoutConfirmTvFragment(UnsafeCasts.<LogoutConfirmTvFragment>unsafeCast(this));
    }
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt-managed view models can be built from this fragment, with
    // the superclass factory passed along.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @NonNull
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater into a context tied to this fragment so inflated views see the
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public Hilt_LogoutConfirmTvFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  public final Object generatedComponent() {
    // The component is built lazily by the manager on first request.
    return this.componentManager().generatedComponent();
  }
}
