/*
 * Exposes CategoryViewModel's key string as a Factory of String; get runs provide, which checks
 * the string returned by KeyModule.provide.
 */
package com.dradarex.android.ui.grid;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.ui.categories.CategoryKeyFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CategoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the instance held in CategoryKeyFactoryHolder.keyModuleProvideFactory instead of
   * constructing one.
   */
  public static CategoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return CategoryKeyFactoryHolder.keyModuleProvideFactory;
  }

  /**
   * Throws if KeyModule.provide ever returns null, so the key set never holds a null entry.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CategoryViewModel_HiltModules.KeyModule.provide());
  }
}
