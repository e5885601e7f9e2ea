/*
 * Base for SignUpTvFragment that connects it to Hilt's fragment component. On attach it wraps the
 * host context, builds a component manager lazily, and injects the fragment once through
 * SignUpTvFragment_GeneratedInjector. getContext hands out the wrapped context, the layout
 * inflater uses it, and view models come from a factory that Hilt wraps around the default one.
 * initContextWrapper has to run before the wrapper is read, so both onAttach overloads and
 * getContext call it first.
 */
package com.dradarex.android.ui.sign_up;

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

public abstract class Hilt_SignUpTvFragment<T extends BaseViewModel> extends BaseFragment<T> implements GeneratedComponentManagerHolder {

    /**
     * Built once from the host context and kept for the fragment's life, because
     * initContextWrapper only assigns it while it is still null.
     */
    public ContextWrapper contextWrapper;
	public boolean fragmentGetContextFixDisabled;

    /**
     * Marked volatile so that a thread which sees a non-null value in componentManager's unlocked
     * check also sees a fully built manager.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
	public final Object componentManagerLock = new Object();

	/**
	 * Set before injection, so members are injected at most once per instance even if onAttach
	 * runs more than once.
	 */
	public boolean injected = false;

    public Hilt_SignUpTvFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

	public final void initContextWrapper() {
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			// Read together with the wrapper; getContext uses it to decide whether a fragment with
			// no host returns null.
			fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	/**
	 * Called when the Fragment is attached to its parent {@link android.app.Activity}; fails if it was
	 * already attached to a different one.
	 */
	@CallSuper
	@MainThread
	@Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach passes because contextWrapper is still null. A later attach to a
        // different Activity fails here, since the kept wrapper still points at the old one.
        Preconditions.checkState(contextWrapper == null ||
                        FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();
		if (!injected) {
			injected = true;
			((SignUpTvFragment_GeneratedInjector) this.generatedComponent()).injectSignUpTvFragment(UnsafeCasts.unsafeCast(this));
		}
    }

	/**
	 * <p>Called when the Fragment is attached to a {@link Context}.
	 */
	@CallSuper
	@Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
			injected = true;
			((SignUpTvFragment_GeneratedInjector) this.generatedComponent()).injectSignUpTvFragment(UnsafeCasts.unsafeCast(this));
		}
    }

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public final FragmentComponentManager componentManager() {
		// The outer check avoids taking the lock once the manager exists. The inner check stops
		// two threads that both saw null from each building a manager.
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
	public Context getContext() {
        // Stays null while the fragment has no host, unless the get-context fix is disabled.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            return null;
        }
		// With the fix disabled, a wrapper built at an earlier attach is still returned after the
		// host is gone.
		initContextWrapper();
		return this.contextWrapper;
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Need to obtain the base LayoutInflater and wrap with a ContextWrapper.
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the fragment's wrapped context instead of the
        // bare host context.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models whose keys Hilt knows are built through Hilt; any others fall back to the
        // default factory passed in.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
