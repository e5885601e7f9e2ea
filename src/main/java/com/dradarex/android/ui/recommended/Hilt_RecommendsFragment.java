/*
 * Base for RecommendsFragment that ties it into Hilt. On attach it wraps the host context, checks
 * that the fragment is not being attached to a different activity, and injects the fragment once
 * through the fragment component. The component manager is built lazily and shared by
 * generatedComponent, which the injection cast depends on. getContext and onGetLayoutInflater hand
 * out context wrappers tied to this fragment. Subclasses pass their layout id through the
 * constructor, and ViewModels asked for through the default factory go through Hilt's fragment
 * factory.
 */
package com.dradarex.android.ui.recommended;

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

public abstract class Hilt_RecommendsFragment<T extends BaseViewModel> extends BaseFragment<T> implements GeneratedComponentManagerHolder {

    /**
     * Built once by initContextWrapper from the host context and kept afterwards;
     * onAttach(Activity) compares its activity with the new host to catch an attach to a different
     * activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read from the host context at the same time as contextWrapper; when true, getContext returns
     * the wrapper even after the host context is gone.
     */
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    /**
     * Volatile so that the unlocked first check in componentManager sees a fully built manager
     * that another thread published.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    /**
     * Set before injecting, so the fragment is injected at most once even when both onAttach
     * overloads run for the same attach.
     */
    public boolean injected = false;

    public final void initContextWrapper() {
        // Only the first call builds anything; later calls keep the first wrapper and flag, so
        // both reflect the first host context.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from each building one.
        if (this.fragmentComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.fragmentComponentManager;
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper exists only after an earlier attach; if its activity is not the one attaching
        // now, the fragment was kept across hosts and the checkState below throws
        // IllegalStateException.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Whichever overload runs first performs the injection, and the other one skips it.
        if (!this.injected) {
            this.injected = true;
            ((RecommendsFragment_GeneratedInjector) generatedComponent())
                    .injectRecommendsFragment((RecommendsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((RecommendsFragment_GeneratedInjector) generatedComponent())
                    .injectRecommendsFragment((RecommendsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    public Hilt_RecommendsFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With the host context gone, return null as a plain fragment would, unless the flag is
        // set. For example, after detach with the flag false, callers get null rather than the old
        // wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed as the delegate, so ViewModels that Hilt does not know are
        // still built by it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a wrapper tied to this fragment, so views inflated through it
        // can reach this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
