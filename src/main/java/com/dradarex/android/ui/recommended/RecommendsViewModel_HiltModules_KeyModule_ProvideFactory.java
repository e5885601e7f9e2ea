/*
 * Factory that hands out the RecommendsViewModel key string from KeyModule; get and the static
 * provide return the same string.
 */
package com.dradarex.android.ui.recommended;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import recommendedholders.RecommendsKeyFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RecommendsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RecommendsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the object held in RecommendsKeyFactoryHolder.INSTANCE instead of building a new
    // factory.
    return RecommendsKeyFactoryHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if provide returns null; the fixed
    // string passes through unchanged.
    return Preconditions.checkNotNullFromProvides(RecommendsViewModel_HiltModules.KeyModule.provide());
  }
}
