/*
 * Dagger factory for the KeyModule key string; get and provide both return KeyModule.provide's
 * constant after a non-null check.
 */
package com.dradarex.android.ui.sign_up;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import signup.VerifyKeyFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class VerifyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VerifyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the shared INSTANCE from VerifyKeyFactoryHolder instead of building a new factory.
    return VerifyKeyFactoryHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method ever returns null, since that method is not marked nullable.
    return Preconditions.checkNotNullFromProvides(VerifyViewModel_HiltModules.KeyModule.provide());
  }
}
