/*
 * Implements Hilt's ActivityComponentBuilder by holding the singleton and activity-retained parent
 * components passed at construction. activity() stores the Activity, and build() then returns a
 * new ActivityCImpl made from the two parents.
 */
package com.dradarex.android;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
  public final SingletonCImpl singletonC;

  public final ActivityRetainedCImpl activityRetainedC;

  public Activity activity;

  public ActivityComponentBuilderImpl(SingletonCImpl singletonC,
      ActivityRetainedCImpl activityRetainedC) {
    this.singletonC = singletonC;
    this.activityRetainedC = activityRetainedC;
  }

  @Override
  public final ActivityComponentBuilder activity(Activity activity) {
    this.activity = Preconditions.checkNotNull(activity);
    return this;
  }

  @Override
  public final ActivityComponent build() {
    // Throws if activity() was never called, so activity() must come before build().
    Preconditions.checkBuilderRequirement(activity, Activity.class);
    return new ActivityCImpl(singletonC, activityRetainedC);
  }
}
