/*
 * Collects a SavedStateHandle and a ViewModelLifecycle, both required, and builds a ViewModel
 * component from the singleton and retained components only. The two setters may be called in
 * either order and each returns this. build() fails until both values have been set.
 */
package com.dradarex.android;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
  public final SingletonCImpl singletonCImpl;

  public final ActivityRetainedCImpl activityRetainedCImpl;

  /**
   * Null until savedStateHandle(...) is called; build() checks it.
   */
  public SavedStateHandle savedStateHandle;

  public ViewModelLifecycle viewModelLifecycle;

  public ViewModelComponentBuilderImpl(SingletonCImpl singletonCImpl,
      ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    // Null throws a NullPointerException here, before build() is ever reached; a second call
    // replaces the earlier handle.
    this.savedStateHandle = Preconditions.checkNotNull(handle);
    return this;
  }

  @Override
  public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
    this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
    return this;
  }

  @Override
  public ViewModelComponent build() {
    // Each missing value throws IllegalStateException naming its class. The handle is checked
    // first, so when both values are missing the error names SavedStateHandle.
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
    return new ViewModelComponentImpl(singletonCImpl, activityRetainedCImpl);
  }
}
