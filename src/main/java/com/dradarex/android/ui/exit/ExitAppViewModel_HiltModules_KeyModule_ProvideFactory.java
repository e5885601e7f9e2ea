/*
 * Supplies ExitAppViewModel's key string as a Factory of String; get and provide both pass it on
 * from KeyModule.provide.
 */
package com.dradarex.android.ui.exit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import exitkey.ExitKeyFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ExitAppViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the instance held in ExitKeyFactoryHolder.keyModuleProvideFactory instead of building
   * a new factory.
   */
  public static ExitAppViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return ExitKeyFactoryHolder.keyModuleProvideFactory;
  }

  /**
   * checkNotNullFromProvides throws if the provided key is null, so a null never reaches the key
   * set.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ExitAppViewModel_HiltModules.KeyModule.provide());
  }
}
