/*
 * Gives a tablet sign-in fragment on BaseSignFragment its dependencies by injecting through
 * SignInTabletFragment_GeneratedInjector on first attach. A lazily created
 * FragmentComponentManager supplies both the component and the context wrappers. getContext and
 * onGetLayoutInflater return those wrappers, and the default ViewModel factory is routed through
 * DefaultViewModelFactories. The wrapper exists only after ensureContextWrapper runs, normally
 * from onAttach.
 */
package com.dradarex.android.ui.sign_in;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.dradarex.android.ui.base.BaseSignFragment;
import com.dradarex.android.ui.base.BaseSignViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SignInTabletFragment<T extends BaseSignViewModel> extends BaseSignFragment<T> implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;

    /**
     * Volatile because componentManager reads it without the lock; without this, another thread
     * could see a partly constructed manager.
     */
    public volatile FragmentComponentManager fragmentComponentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Guards the inject call, so that the Activity and Context attach callbacks together inject at
     * most once.
     */
    public boolean injected = false;

    /**
     * Fixed at wrapper creation from FragmentGetContextFix, and it decides whether getContext
     * returns null after detach.
     */
    public boolean contextFixDisabled;

    public Hilt_SignInTabletFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Fast path without locking once the manager exists; the check inside the lock keeps a
        // second thread from building a duplicate.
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
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with IllegalStateException-style checking if the existing wrapper belongs to
        // another activity, so one instance cannot serve two hosts.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((SignInTabletFragment_GeneratedInjector) generatedComponent())
                    .injectSignInTabletFragment(UnsafeCasts.<SignInTabletFragment>unsafeCast(this));
        }
    }

    public final void ensureContextWrapper() {
        // Runs only on the first call; the base context captured here stays in the wrapper for the
        // fragment's life.
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
            contextFixDisabled =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(
                            super.getContext());
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((SignInTabletFragment_GeneratedInjector) generatedComponent())
                    .injectSignInTabletFragment(UnsafeCasts.<SignInTabletFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // A null base context means the fragment is detached; unless the fix is disabled, null is
        // returned rather than the stale wrapper.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a fragment-bound wrapper, so views inflated here can resolve
        // through this fragment's component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
    }
}
