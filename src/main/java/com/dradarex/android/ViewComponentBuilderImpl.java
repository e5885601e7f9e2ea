/*
 * Requires a non-null View before build() and then returns a new empty view component; the parent
 * components passed to the constructor are not stored.
 */
package com.dradarex.android;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewComponentBuilderImpl implements ViewComponentBuilder {
  public View view;

  public ViewComponentBuilderImpl(SingletonCImpl singletonCImpl,
      ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
  }

  @Override
  public ViewComponentBuilder view(View view) {
    // Null throws a NullPointerException here; returning this allows chaining into build().
    this.view = Preconditions.checkNotNull(view);
    return this;
  }

  @Override
  public ViewComponent build() {
    // Throws IllegalStateException if view(...) was never called.
    Preconditions.checkBuilderRequirement(view, View.class);
    return new ViewCImpl();
  }
}
