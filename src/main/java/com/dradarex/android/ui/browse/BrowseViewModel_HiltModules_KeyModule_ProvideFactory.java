/*
 * Supplies the BrowseViewModel key string to Dagger as a Factory; get delegates to the static
 * provide, which calls the module method and checks its result.
 */
package com.dradarex.android.ui.browse;

import app.browse.BrowseFactories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BrowseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BrowseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return BrowseFactories.browseViewModelKeyFactory;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method returns null, so no null key is ever
    // handed out.
    return Preconditions.checkNotNullFromProvides(BrowseViewModel_HiltModules.KeyModule.provide());
  }
}
