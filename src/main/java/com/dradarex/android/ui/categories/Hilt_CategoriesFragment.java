/*
 * Base fragment that hooks Hilt injection into CategoriesFragment's lifecycle. The first attach
 * builds a context wrapper bound to this fragment and injects through the entry point obtained
 * from a lazily created component manager. The wrapped context is then returned by getContext and
 * used by the layout inflater, and view model creation is routed through Hilt's default factory.
 * Reattaching to a different activity is rejected.
 */
package com.dradarex.android.ui.categories;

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

public abstract class Hilt_CategoriesFragment<T extends BaseViewModel> extends BaseFragment<T> implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so whichever onAttach overload runs first injects and the other skips.
   */
  public boolean injected = false;

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Passes when no wrapper exists yet, or when the existing wrapper's activity is the one now
    // attaching; otherwise checkState throws.
    boolean sameActivity = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
    Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! "
              + "Hilt Fragments should not be retained.");
    initializeContext();
    if (!injected) {
      injected = true;
      CategoriesFragment_GeneratedInjector injector = (CategoriesFragment_GeneratedInjector) generatedComponent();
      CategoriesFragment fragment = UnsafeCasts.unsafeCast(this);
      injector.injectCategoriesFragment(fragment);
    }
  }

  public final void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Computed only alongside the first wrapper; later calls leave both fields unchanged.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
    initializeContext();
    if (!injected) {
      injected = true;
      CategoriesFragment_GeneratedInjector injector = (CategoriesFragment_GeneratedInjector) generatedComponent();
      CategoriesFragment fragment = UnsafeCasts.unsafeCast(this);
      injector.injectCategoriesFragment(fragment);
    }
  }

  @Override
  public Context getContext() {
    // Example: once detached, super.getContext() is null; unless the fix is disabled, callers get
    // null instead of the stale wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapped context, so views it inflates can reach this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt builds view models whose names are in the key set, such as those the HiltModules
    // classes add; others fall back to the default factory passed in here.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checking again under the lock keeps concurrent first callers from each creating a
        // manager; the volatile field publishes the single instance safely.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public Hilt_CategoriesFragment(int contentLayoutId) {
    super(contentLayoutId);
  }
}
