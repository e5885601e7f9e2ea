/*
 * Wraps FavoritesViewModel's Hilt key as a Factory of String; every get call runs provide, which
 * returns the string from KeyModule.provide.
 */
package com.dradarex.android.ui.favourites;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.favourites.FavoritesViewModelFactories;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FavoritesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the instance stored in FavoritesViewModelFactories.keyModuleProvideFactory; no new
   * factory is made here.
   */
  public static FavoritesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return FavoritesViewModelFactories.keyModuleProvideFactory;
  }

  /**
   * The non-null check makes a null key fail here with an exception instead of entering the key
   * set.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FavoritesViewModel_HiltModules.KeyModule.provide());
  }
}
