/*
 * Exposes the CreatorViewModel key string from KeyModule.provide as a Dagger Factory, for the
 * HiltViewModelMap key set.
 */
package com.dradarex.android.ui.creator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import holder.ProvideFactoryInstanceHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CreatorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreatorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the static INSTANCE held by ProvideFactoryInstanceHolder instead of constructing a
    // new factory on each call.
    return ProvideFactoryInstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so get() never yields
    // null.
    return Preconditions.checkNotNullFromProvides(CreatorViewModel_HiltModules.KeyModule.provide());
  }
}
