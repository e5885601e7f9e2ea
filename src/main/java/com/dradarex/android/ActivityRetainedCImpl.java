/*
 * Retained-scope component that creates activity component builders and exposes one lifecycle
 * object, which is created on first request and then kept for as long as this component exists.
 */
package com.dradarex.android;

import di.factories.ActivityRetainedLifecycleFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
  public final SingletonCImpl singletonCImpl;

  public final ActivityRetainedCImpl activityRetainedCImpl = this;

  public Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

  public ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
    // DoubleCheck memoizes: the factory runs on the first get(), and every later call returns that
    // same lifecycle object.
    this.activityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleFactory());
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    // New builder on each call; every activity component it builds shares this retained component
    // and therefore the same lifecycle object.
    return new ActivityComponentBuilderImpl(singletonCImpl, activityRetainedCImpl);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return activityRetainedLifecycleProvider.get();
  }
}
