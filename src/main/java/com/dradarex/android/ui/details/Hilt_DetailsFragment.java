/*
 * Gives DetailsFragment a Hilt fragment component and injects it once. On attach,
 * ensureContextWrapper builds a component-aware context. The component, which componentManager
 * creates lazily, is then cast to DetailsFragment_GeneratedInjector to inject the fragment, and
 * the injected flag limits this to once per instance. getContext, the layout inflater and the
 * default ViewModel factory all go through that component afterwards.
 */
package com.dradarex.android.ui.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DetailsFragment extends BaseDetailsFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  /**
   * Volatile together with componentLock gives double-checked locking in componentManager, so only
   * one FragmentComponentManager is created even when threads race.
   */
  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_DetailsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return fragmentComponentManager;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * While the flag is false, a detached fragment returns null as a plain Fragment would. Once the
   * flag is true, the wrapper built at an earlier attach is returned even after detach.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  /**
   * Wraps the default factory so that ViewModels in Hilt's map, such as DetailsViewModel, are
   * built by Hilt and all others by the default factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Fails when a wrapper left from an earlier attach belongs to a different activity, since the
    // wrapper and the injected members were made for that first activity.
    Preconditions.checkState(
        wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // injected is set before injecting, so a later attach through either overload skips a second
    // injection.
    if (!injected) {
      injected = true;
      ((DetailsFragment_GeneratedInjector) generatedComponent()).injectDetailsFragment(UnsafeCasts.<DetailsFragment>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((DetailsFragment_GeneratedInjector) generatedComponent()).injectDetailsFragment(UnsafeCasts.<DetailsFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
