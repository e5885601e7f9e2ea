/*
 * Dagger factory for the EpgViewModel key string; get() and provide() both return the value from
 * EpgViewModel_HiltModules.KeyModule.provide after a not-null check.
 */
package com.dradarex.android.ui.player.epg;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import epg.EpgKeyHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EpgViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EpgViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the shared instance held in EpgKeyHolder.INSTANCE instead of allocating a new
    // factory for each call.
    return EpgKeyHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EpgViewModel_HiltModules.KeyModule.provide());
  }
}
