/*
 * Dagger factory for the key-set string of DetailsViewModel; get and provide both return the value
 * of DetailsViewModel_HiltModules.KeyModule.provide.
 */
package com.dradarex.android.ui.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.details.actions.SingletonFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns SingletonFactoryHolder.INSTANCE instead of building a new factory; the class holds no
   * state, so one object can serve every caller.
   */
  public static DetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return SingletonFactoryHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides fails at once if the module method returns null, so a null key never
   * reaches the key set.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DetailsViewModel_HiltModules.KeyModule.provide());
  }
}
