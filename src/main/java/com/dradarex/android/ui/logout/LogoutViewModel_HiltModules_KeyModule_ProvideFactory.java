/*
 * Dagger factory for the KeyModule binding that returns the LogoutViewModel key string, either
 * through get() or the static provide().
 */
package com.dradarex.android.ui.logout;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import factories.KeyModuleProvideFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LogoutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LogoutViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the instance held by KeyModuleProvideFactoryHolder instead of constructing a new
    // one.
    return KeyModuleProvideFactoryHolder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null key from KeyModule.provide() before it reaches the key set.
    return Preconditions.checkNotNullFromProvides(LogoutViewModel_HiltModules.KeyModule.provide());
  }
}
