/*
 * Supplies the PutDataViewModel key string to the graph. get() and the static provide() return
 * KeyModule.provide() after a null check. Because the factory carries no state, create() hands
 * back the shared INSTANCE from PutDataViewModelKeyFactoryHolder instead of allocating a new one.
 */
package com.dradarex.android.ui.base;

import app.async.PutDataViewModelKeyFactoryHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PutDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PutDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return PutDataViewModelKeyFactoryHolder.INSTANCE;
  }

  /**
   * A null from the module method would throw NullPointerException. The method shown returns a
   * constant literal, so the check does not trigger with it.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PutDataViewModel_HiltModules.KeyModule.provide());
  }
}
