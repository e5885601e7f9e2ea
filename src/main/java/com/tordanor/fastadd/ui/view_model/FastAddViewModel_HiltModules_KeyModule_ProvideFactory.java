/*
 * Dagger factory for KeyModule's key string. create() returns the single
 * ProvideFactoryHolder.INSTANCE, and each get() returns the string after a non-null check.
 */
package com.tordanor.fastadd.ui.view_model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import holder.ProvideFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FastAddViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FastAddViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return ProvideFactoryHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FastAddViewModel_HiltModules.KeyModule.provide());
  }

}
