/*
 * Injects a LanguagesFragment subclass through Hilt on first attach and routes its context, layout
 * inflater and default view-model factory through a fragment component. The component manager is
 * created lazily under a lock and supplies the component whose injector fills the fragment's
 * fields. Both onAttach overloads wrap the host context once and inject once, guarded by the
 * injected flag. getContext and onGetLayoutInflater hand out that wrapped context, so callers and
 * inflated views reach the same component.
 */
package com.dradarex.android.ui.languages;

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

/** Hilt base class that injects {@link LanguagesFragment} when it is attached. */
public abstract class Hilt_LanguagesFragment<T extends BaseViewModel> extends BaseFragment<T>
    implements GeneratedComponentManagerHolder {
  /**
   * Wrapped host context, made once by ensureContextWrapper and returned by getContext afterwards;
   * null until the first attach or context request.
   */
  public ContextWrapper componentContext;
  /**
   * Read once when the wrapper is made; while false, getContext returns null whenever the fragment
   * has no host context.
   */
  public boolean disableGetContextFix;
  /**
   * volatile so the unlocked null check in componentManager sees a fully set reference made by
   * another thread.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  /**
   * Set before injecting so a second onAttach call, from either overload, does not inject the
   * fields again.
   */
  public boolean injected = false;

  public Hilt_LanguagesFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /** Returns the generated component. */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked: the lock is taken only while the manager is still null, and the inner check
    // stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Throws if a wrapper already exists whose activity is not the one now attaching, as when the
    // fragment instance outlives its activity.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      final LanguagesFragment_GeneratedInjector injector =
          ((LanguagesFragment_GeneratedInjector) this.generatedComponent());
      // The cast holds only when the concrete class is LanguagesFragment, the type the injector
      // expects.
      LanguagesFragment fragmentInstance = UnsafeCasts.unsafeCast(this);
      injector.injectLanguagesFragment(fragmentInstance);
    }
  }

  private void ensureContextWrapper() {
    if (componentContext == null) {
      // super.getContext is used because this class's getContext calls ensureContextWrapper, so
      // calling the override here would recurse.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Without a host context, return null unless the get-context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      final LanguagesFragment_GeneratedInjector injector =
          ((LanguagesFragment_GeneratedInjector) this.generatedComponent());
      LanguagesFragment fragmentInstance = UnsafeCasts.unsafeCast(this);
      injector.injectLanguagesFragment(fragmentInstance);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper around it, so views inflated for this fragment get a
    // context tied to its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory passed in stays the fallback for view models that Hilt does not
    // register.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
