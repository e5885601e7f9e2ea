/*
 * Base class for HomeFragment that runs Hilt field injection on attach and wraps the fragment's
 * Context so lookups go through the fragment's component. componentManager() lazily creates the
 * manager, and generatedComponent() reads the component from it. Either onAttach overload casts
 * that component to HomeFragment_GeneratedInjector and injects the fragment once. getContext() and
 * onGetLayoutInflater() hand out wrapped contexts, and the default view-model factory is routed
 * through Hilt.
 */
package com.dradarex.android.ui.home;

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

public abstract class Hilt_HomeFragment<T extends BaseViewModel> extends BaseFragment<T> implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * Volatile so that the double-checked creation in componentManager() makes a fully built manager
   * visible to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Taken from the host context when the wrapper is first made; getContext() reads it after the
   * base context is gone.
   */
  public boolean fragmentContextFixDisabled;

  /**
   * Set before the injector call so that, when both onAttach overloads run for one attachment, the
   * second one does not inject again.
   */
  public boolean injected = false;

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
          }
        }
    }
    return componentManager;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrappedContext = contextWrapper;
    // A wrapper left from an earlier attach must belong to this same activity; attaching to a
    // different activity fails here instead of reusing the old wrapper.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((HomeFragment_GeneratedInjector) generatedComponent()).injectHomeFragment(UnsafeCasts.<HomeFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((HomeFragment_GeneratedInjector) generatedComponent()).injectHomeFragment(UnsafeCasts.<HomeFragment>unsafeCast(this));
    }
  }

  public Hilt_HomeFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no base context this returns null, unless the fix flag is disabled, in which case the
    // wrapper made earlier is returned.
    if (super.getContext() == null && !fragmentContextFixDisabled) {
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
    // The inflater is cloned around a wrapped context so that views this fragment inflates also
    // resolve through its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
