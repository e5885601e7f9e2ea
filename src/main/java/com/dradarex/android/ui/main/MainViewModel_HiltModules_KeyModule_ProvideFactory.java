/*
 * Supplies KeyModule's MainViewModel key as a Factory<String>. get() and provide() both return it
 * after a check that turns a null from the module into an error.
 */
package com.dradarex.android.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mainholders.MainViewModelKeyHolder;

// GENERATED CODE - DO NOT MODIFY BY HAND
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns MainViewModelKeyHolder.INSTANCE rather than constructing a new factory.
   */
  public static MainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return MainViewModelKeyHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MainViewModel_HiltModules.KeyModule.provide());
  }
}
