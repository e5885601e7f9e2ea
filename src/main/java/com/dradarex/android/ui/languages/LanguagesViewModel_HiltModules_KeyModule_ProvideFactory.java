/*
 * Factory for the KeyModule key string: get and provide both return KeyModule.provide(), checked
 * not null, and create returns the shared instance held by KeyProvideHolder.
 */
package com.dradarex.android.ui.languages;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import languagesholder.KeyProvideHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LanguagesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LanguagesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return KeyProvideHolder.INSTANCE;
  }

  public static String provide() {
    // Fails at once if the module method returns null, instead of passing null into the key set.
    return Preconditions.checkNotNullFromProvides(LanguagesViewModel_HiltModules.KeyModule.provide());
  }
}
