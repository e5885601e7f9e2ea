/*
 * Hilt base for CreatorTvFragment, layered on BaseCreatorFragment. componentManager() builds a
 * FragmentComponentManager once under double-checked locking, and generatedComponent() reads
 * through it. The first onAttach call, whichever overload, wraps the context and injects the
 * fragment via CreatorTvFragment_GeneratedInjector; the injected flag stops repeats. The Activity
 * overload first verifies that an existing wrapper points at the same activity. Contexts,
 * inflaters and the default view-model factory handed out afterwards are all routed through Hilt.
 */
package com.dradarex.android.ui.creator;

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

public abstract class Hilt_CreatorTvFragment extends BaseCreatorFragment implements GeneratedComponentManagerHolder {
  /**
   * Holds the wrapped context returned by getContext; null until the first attach or getContext
   * call triggers ensureContextWrapper.
   */
  public ContextWrapper contextWrapper;

  public boolean fragmentGetContextFixDisabled;

  /**
   * Lazily initialised; the null check outside the synchronized block avoids locking once the
   * manager exists.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  /**
   * Guard shared by both onAttach overloads; set before the injector call so injection happens
   * once per instance.
   */
  public boolean injected = false;

  public Hilt_CreatorTvFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if(componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  @MainThread
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // A null wrapper means first attach and is accepted; otherwise findActivity on the wrapper
    // must return this exact activity, compared by reference.
    boolean hasWrappedContext = wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity;
    Preconditions.checkState(hasWrappedContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((CreatorTvFragment_GeneratedInjector) generatedComponent()).injectCreatorTvFragment(UnsafeCasts.<CreatorTvFragment>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((CreatorTvFragment_GeneratedInjector) generatedComponent()).injectCreatorTvFragment(UnsafeCasts.<CreatorTvFragment>unsafeCast(this));
    }
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Set only on the call that creates the wrapper, so both values reflect the first context
      // seen.
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null for a detached fragment unless the fix flag is disabled, in which case the
    // cached wrapper keeps being returned.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext leaves the original inflater untouched; the returned copy inflates views with
    // a context tied to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so Hilt-registered view models come from the component, while
    // any others use the default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
