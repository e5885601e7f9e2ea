/*
 * Base for CreatorFragment that wires it into Hilt. It lazily creates a FragmentComponentManager,
 * injects the fragment once, and hands out a Context and LayoutInflater wrapped for the component.
 * Both onAttach overloads call ensureContextWrapper and then inject if the shared injected flag is
 * still false, so whichever overload runs first does the work. The Activity overload also rejects
 * reattachment to a different activity. getDefaultViewModelProviderFactory is overridden so Hilt
 * view models can be resolved.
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

public abstract class Hilt_CreatorFragment extends BaseCreatorFragment implements GeneratedComponentManagerHolder {
  /**
   * Built once from the first non-null-checked attach context and reused for the fragment's life;
   * getContext returns this instead of the raw context.
   */
  public ContextWrapper contextWrapper;

  public boolean fragmentGetContextFixDisabled;

  /**
   * volatile, paired with lock, gives double-checked lazy creation in componentManager(), so
   * concurrent callers all see a single manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  /**
   * Set before calling the injector so a second onAttach skips injection; nothing here resets it.
   */
  public boolean injected = false;

  public Hilt_CreatorFragment(int contentLayoutId) {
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
    // A first attach has no wrapper yet and passes. A later attach passes only if the wrapped
    // context resolves to the same activity, so a retained fragment moved to a new activity fails
    // the check.
    boolean hasWrappedContext = wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity;
    Preconditions.checkState(hasWrappedContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((CreatorFragment_GeneratedInjector) generatedComponent()).injectCreatorFragment(UnsafeCasts.<CreatorFragment>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((CreatorFragment_GeneratedInjector) generatedComponent()).injectCreatorFragment(UnsafeCasts.<CreatorFragment>unsafeCast(this));
    }
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Both fields are set together, only while no wrapper exists, so later calls keep the first
      // context's wrapper and flag.
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // When the fix is enabled (flag false) and the fragment is detached, this returns null rather
    // than the stale wrapper; otherwise it returns the cached wrapper, creating it now if absent.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone uses a context wrapper tied to this fragment, so views inflated through it reach
    // the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models come from the component; other ViewModel classes fall back to the
    // superclass's default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
